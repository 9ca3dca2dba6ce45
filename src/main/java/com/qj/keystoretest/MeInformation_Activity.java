/*
 * Shows and edits the user's profile. The nickname and avatar arrive in the launching intent, the
 * name is changed through Change_NamePage_Activity, and a new avatar comes from the camera or the
 * gallery. Results return through onActivityResult by request code: 10 for the name, 102 for a
 * photo, 103 for a picked image. A new avatar is stored in the bitmap field, shown,
 * JPEG-compressed, Base64-encoded and posted with the stored user id, and its path is broadcast as
 * "should_update_image.action". tempFile is kept in the saved instance state so a camera result
 * can still find its file after the activity is recreated.
 */
package com.qj.keystoretest;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Whether_SingedBean;
import com.qj.keystoretest.utils.DialogUtil;
import com.qj.keystoretest.utils.Photoutils;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class MeInformation_Activity extends SwipeBackActivity implements View.OnClickListener, ICallBackListener {
    @Bind(R.id.change_name)
    RelativeLayout change;
    @Bind(R.id.user_name)
    TextView us;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.head)
    CircleImageView ima;
    @Bind(R.id.default_picture)
    RelativeLayout defa;
    @Bind(R.id.information_relatives)
    RelativeLayout information_relatives;
    private String changed_name;
    /**
     * Avatar chooser dialog; it stays null until the avatar row is first tapped, which is why
     * onActivityResult checks for null before dismissing it.
     */
    private AlertDialog dialog;
    /**
     * The avatar currently shown. Update_PhotoHead uploads whatever this holds, and onDestroy
     * recycles it.
     */
    private Bitmap bitmap;
    /**
     * tempFile is the camera's output file, created in myImageDir just before the capture intent
     * starts.
     */
    private File tempFile, myImageDir;
    private Uri uri;
    /**
     * absolutePath holds the path of the latest picture and is what the update broadcast carries;
     * use_id is sent as the upload's uid.
     */
    private String absolutePath,use_nickname,use_id;
    private Uri newUri;
    /**
     * True when the intent's image string is a server path or URL rather than a local file path.
     */
    private boolean imageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meinformation_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "个人信息");
        // Camera permission is requested on every start with code 102. Its answer comes back
        // through onRequestPermissionsResult, not onActivityResult, so it does not clash with the
        // camera request that also uses 102.
        permission_Camera();   //动态获取相机权限
        // Restored before any result can arrive: if the activity was recreated while the camera
        // was open, request 102 in onActivityResult reads tempFile and needs this path.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        use_nickname = (String) SharePrenfencesUtil.get(MeInformation_Activity.this, "use_name", "");
        use_id = (String) SharePrenfencesUtil.get(MeInformation_Activity.this, "use_id", "");
        initViews(savedInstanceState);
        update_name();
    }

    //动态获取相机权限
    private void permission_Camera() {
        AndPermission.with(MeInformation_Activity.this).requestCode(102)
                .permission("android.permission.CAMERA")   //权限直接写
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // Shows AndPermission's own rationale dialog before the request is
                        // repeated.
                        AndPermission.rationaleDialog(MeInformation_Activity.this, rationale).show();
                    }
                }).send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system's answer to AndPermission, which then calls onSucceed or onFailed on
        // listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    //结果回调
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 102) {
                Log.e("Me_Information", "权限申请成功");
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(MeInformation_Activity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(MeInformation_Activity.this, 102)
                        .setTitle("相机权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置").show();
            }
        }
    };

    //更新名字和头像
    private void update_name() {
        // Three cases. An empty image string shows the bundled default. When image_tag is false,
        // the string is a local file path and is decoded. When it is true, the image is loaded
        // over the network, using the string as-is if it contains a particular host and otherwise
        // prefixing a fixed server base. Any exception is caught and dropped, so a failure only
        // skips the steps after it.
        try {
            String str_image = getIntent().getStringExtra("me_images");
            String nicknames = getIntent().getStringExtra("me_nicknames");
            imageTag = getIntent().getBooleanExtra("image_tag", false);
            // The nickname is set first, so it still shows if the image steps below throw.
            us.setText(nicknames);
            if (TextUtils.isEmpty(str_image)) {
                ima.setImageResource(R.drawable.default_picture);
            } else if (!imageTag) {
                    // decodeFile returns null for a missing or undecodable file, which leaves the
                    // view empty.
                    bitmap = CreateBitmap(str_image);
                    ima.setImageBitmap(bitmap);
                } else {
                    if (str_image.contains("wx.qlogo.cn")){
                        httoImg(MeInformation_Activity.this,ima,str_image);
                    }else {
                        httoImg(MeInformation_Activity.this,ima,"http://203.0.113.10/"+str_image);
                    }
                }
        } catch (Exception w) {
        }
    }

    //加载网络头像
    public void httoImg(Context context, ImageView iv, String url){
        // The default picture shows while loading and replaces the image if the load fails; fit()
        // scales the image to the view's measured size.
        Picasso.with(context)
                .load(url)
                .error(R.drawable.default_picture)
                .placeholder(R.drawable.default_picture)
                .fit()
                .into(iv);
    }


    protected void initViews(Bundle savedInstanceState) {
        // Only the avatar row and the name row react to taps, and both go to onClick.
        defa.setOnClickListener(this);
        change.setOnClickListener(this);
    }

    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_name:
                Intent intent = new Intent(MeInformation_Activity.this, Change_NamePage_Activity.class);
                // The current name goes out as extra "str"; the edited name comes back on request
                // 10 as extra "sts".
                intent.putExtra("str", us.getText().toString());
                startActivityForResult(intent, 10);
                break;
            case R.id.default_picture:
                CreateDilog_picture();
                break;
        }
    }

    //创建Dialog相对应
    private void CreateDilog_picture() {
        // Option 1 takes a photo, 2 picks an image from the gallery, 3 closes the dialog. Options
        // 1 and 2 leave the dialog open until a successful result dismisses it in
        // onActivityResult.
        dialog = DialogUtil.showMypicture(MeInformation_Activity.this, new DialogUtil.OnCallSendBuddyDialog() {
            @Override
            public void Onclick(int type) {
                switch (type) {
                    case 1:
                        try {
                            Intent capture = new Intent();
                            capture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            myImageDir = new File("/sdcard/myHeadImage/");
                            if (!myImageDir.exists()) {
                                myImageDir.mkdirs();
                            }
                            try {
                                // The file name is the current time in milliseconds, a random part
                                // and ".jpg". If creation fails, tempFile keeps its earlier value,
                                // which may be null.
                                tempFile = File.createTempFile(System.currentTimeMillis() + "", ".jpg", myImageDir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // From Marshmallow on, the camera gets a FileProvider content Uri
                            // whose authority "<package>.provider" must match the provider
                            // declared in the manifest. Older versions get a plain file Uri.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String basePackName = getPackageName();
                                String authority = basePackName + ".provider";
                                uri = FileProvider.getUriForFile(MeInformation_Activity.this, authority, tempFile);
                            } else {
                                uri = Uri.fromFile(tempFile);
                            }
                            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // EXTRA_OUTPUT makes the camera write the full-size photo into
                            // tempFile instead of returning a thumbnail, so request 102 reads the
                            // file rather than the result intent.
                            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(capture, 102);
                        } catch (Exception a) {
                            toast("抱歉,当前相机的权限您已经拒绝，请重新赋予其权限");
                        }
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Any image type is accepted; the chosen item returns on request 103.
                        intent.setType("image/*");
                        startActivityForResult(intent, 103);
                        break;
                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });

    }

    //创建一个Bitmap绑定
    public Bitmap CreateBitmap(String urls) {
        // Decodes the whole file at full size and returns null when the path cannot be decoded.
        return BitmapFactory.decodeFile(urls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The returned name replaces the shown one only when it is non-empty; for example, an
            // empty "sts" keeps the old name.
            case 10:
                if (resultCode == RESULT_OK) {
                    changed_name = data.getStringExtra("sts");
                    if (changed_name.length() > 0) {
                        us.setText(changed_name);
                    }
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // The decode must come before Update_PhotoHead, because the upload encodes the
                    // bitmap field. The order is show, close the chooser, upload, then broadcast
                    // the path.
                    absolutePath = tempFile.getAbsolutePath();
                    bitmap = CreateBitmap(absolutePath);
                    ima.setImageBitmap(bitmap);
                    if (dialog != null) dialog.dismiss();
                    Update_PhotoHead();     //将图片传到服务器
                    Intent in = new Intent("should_update_image.action");
                    in.putExtra("update_images", absolutePath);
                    sendBroadcast(in);
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Photoutils.getPath turns the picked Uri into a path string. The branches
                        // below differ by SDK level in how they reach the file and decode it.
                        newUri = Uri.parse(Photoutils.getPath(MeInformation_Activity.this, data.getData()));
                        // Nougat and later: the path is wrapped in a FileProvider content Uri and
                        // decoded through Photoutils rather than by path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File file = new File(newUri.getPath());
                            absolutePath =file.getAbsolutePath();
                            newUri = FileProvider.getUriForFile(MeInformation_Activity.this, getPackageName() + ".provider", file);
                            bitmap = Photoutils.getBitmapFromUri(newUri, MeInformation_Activity.this);
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(this, data.getData())) {
                            newUri = data.getData();
                            String[] projection = {"_data"};
                            Cursor cursor = null;
                            String wholeID = DocumentsContract.getDocumentId(newUri);
                            String id = wholeID.substring(wholeID.indexOf(":") + 1);
                            String sel = MediaStore.Images.Media._ID + "=?";
                            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, sel, new String[]{id}, null);
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            if (cursor.moveToFirst()) {
                                absolutePath = cursor.getString(columnIndex);
                                bitmap = CreateBitmap(absolutePath);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } else {
                            // Otherwise the picked Uri itself is queried for its _data column. If
                            // no row comes back, bitmap and absolutePath keep their earlier
                            // values.
                            newUri = data.getData();
                            String[] projection = {"_data"};
                            ContentResolver con = getContentResolver();
                            Cursor query = con.query(newUri, projection, null, null, null);
                            if (query != null) {
                                if (query.moveToFirst()) {
                                    int index = query.getColumnIndexOrThrow("_data");
                                    absolutePath = query.getString(index);
                                    bitmap = CreateBitmap(absolutePath);
                                }
                                query.close();
                            }
                        }
                        // Same finishing steps as the camera case: show, close the chooser,
                        // upload, broadcast the path.
                        ima.setImageBitmap(bitmap);
                        if (dialog != null) dialog.dismiss();
                        Update_PhotoHead();
                        Intent in = new Intent("should_update_image.action");
                        in.putExtra("update_images", absolutePath);
                        sendBroadcast(in);
                    }
                }
                break;
        }
    }

    //更改用户头像
    private void Update_PhotoHead() {
        // If bitmap is null or cannot be encoded, the exception is caught, a toast is shown and
        // nothing is sent.
        String base64_image;
        try {
            base64_image = Bitmap2StrByBase64(bitmap);
        } catch (Exception a) {
            toast("抱歉，您选择的图片有误，请重新选择");
            return;
        }
        // The map carries the uid and img options for useredit. The reply returns to this
        // activity's ICallBackListener methods, tagged with the useredit URL.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("img", base64_image);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.useredit(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getusereditUrl(), Whether_SingedBean.class);
    }

    //将图片转成64位 对其进行压缩
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Quality 40 of 100 trades detail for a smaller payload. Base64.DEFAULT also inserts line
        // breaks, so the encoded string spans several lines.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is stored; onCreate rebuilds the File from it.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the shown bitmap is recycled and cleared. A recycled
        // bitmap can no longer be drawn, so this must stay at the end of the activity's life.
        ButterKnife.unbind(this);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onSuccess(Object data, root entity, String url) {
        Log.e("修改头像","提交服务器成功");
    }

    @Override
    public void onFaild(root entity, String url) {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
