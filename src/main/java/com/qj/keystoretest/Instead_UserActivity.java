/*
 * Shows a user's profile screen: the name and avatar come from the launching intent, the counts
 * and scores come from the server, and tiles open related screens. onCreate binds the views,
 * attaches click handling and reads the stored user id. It then reads the intent extras, draws the
 * header, and finally sends the request that needs that id. The reply arrives through the
 * ICallBackListener methods: onSuccess fills four text views from the returned bean, and failures
 * either show the server message or only log.
 */
package com.qj.keystoretest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Instead_TuanDataBean;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 用户中心
 */
public class Instead_UserActivity extends SwipeBackActivity implements View.OnClickListener,ICallBackListener {
    @Bind(R.id.my_friends)
    LinearLayout my_friends;
    @Bind(R.id.my_dollars)
    LinearLayout my_dollars;
    @Bind(R.id.two_code)
    LinearLayout two_code;
    @Bind(R.id.myName)
    TextView myName;
    @Bind(R.id.image_me)
    CircleImageView image_me;
    @Bind(R.id.dollar_number)
    TextView dollar_number;
    @Bind(R.id.friend_counts)
    TextView friend_counts;
    @Bind(R.id.mouth_person)
    TextView mouth_person;//个人口碑分
    @Bind(R.id.mouth_group)
    TextView mouth_group;//团队口碑分
    @Bind(R.id.ranking)
    TextView rank;
    @Bind(R.id.back_arrows)
    ImageView back_arrows;

    /**
     * Read from shared preferences in initViews; it is empty when nothing is stored, and is then
     * sent as an empty uid.
     */
    private String use_id;
    private String use_nickname;
    private String money;//零钱数
    private String me_images;
    private String me_nicknames;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.instead_user_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Order matters here: views are bound before initViews attaches listeners, and initViews
        // must run before loadData because the request reads use_id. getIntentData must also come
        // before Update_headDatas, which displays those extras.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        getIntentData();
        Update_headDatas();
        loadData();
    }

    private void getIntentData() {
        Intent in = getIntent();
        money = in.getStringExtra("money");
        me_images = in.getStringExtra("me_images");
        me_nicknames = in.getStringExtra("me_nicknames");
    }

    private void Update_headDatas(){
        myName.setText(me_nicknames);
        // The avatar has three cases. Null or empty shows the default drawable. A value containing
        // a particular avatar host is already a full URL and is loaded as is. Anything else is
        // treated as a path and appended to a fixed server base.
        if (TextUtils.isEmpty(me_images)){
            image_me.setImageResource(R.drawable.default_picture);
        }else if(me_images.contains("wx.qlogo.cn")){
            httoImg(this,image_me,me_images);
        }else{
            httoImg(this,image_me,"http://203.0.113.1/"+me_images);
        }
    }

    /**
     * Picasso shows the default drawable while loading and on failure, and fit() scales the image
     * to the view's measured size.
     */
    public void httoImg(Context context, ImageView imageView, String imageUrl){
        Picasso.with(context)
                .load(imageUrl)
                .error(R.drawable.default_picture)
                .placeholder(R.drawable.default_picture)
                .fit()
                .into(imageView);
    }

    /**
     * 初始化控件
     */
    protected void initViews(Bundle savedInstanceState) {
        // The empty-string default makes the String cast hold when the key is missing, giving an
        // empty id instead of null.
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        use_nickname = (String) SharePrenfencesUtil.get(this, "use_name", "");
        my_friends.setOnClickListener(this);
        my_dollars.setOnClickListener(this);
        two_code.setOnClickListener(this);
        rank.setOnClickListener(this);
        back_arrows.setOnClickListener(this);
    }

    /**
     * 数据初始化
     */
    protected void loadData() {
        Get_TuanData();
    }
    /**
     * 获取用户中心数据
     * **/
    private void Get_TuanData(){
        RetrofitHelper retrofitHelper= RetrofitHelper.getInstance();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String,String> options=new HashMap<>();
        options.put("uid",use_id);
        RequestServes requestSerives=retrofit.create(RequestServes.class);
        Observable<root> observable=requestSerives.tuan(options);
        // The only parameter is the user id. The reply is decoded as Instead_TuanDataBean and
        // handed back to this activity's callbacks along with the request URL.
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.gettuanUrl(), Instead_TuanDataBean.class);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.my_friends:
                Intent_jump(My_FriendsActivity.class);
                break;
            case R.id.my_dollars:
                Intent in = new Intent(this,My_ScholarshipActivity.class);
                startActivity(in);
                break;
            case R.id.ranking:
                Intent_jump(My_ScholarRanking_Activity.class);
                break;
            case R.id.two_code:
                Intent is = new Intent(this,Two_dimensionCode_Activity.class);
                // Passes the raw intent value, without the server base that Update_headDatas adds
                // to relative paths.
                is.putExtra("image_url",me_images);
                startActivity(is);
                break;
            case R.id.back_arrows://返回
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }

    }

    @Override
    public void onSuccess(Object obj, root root, String url) {
        // The cast matches the bean class passed to sendRequest in Get_TuanData.
        Instead_TuanDataBean data = (Instead_TuanDataBean)obj;
        // Concatenating with an empty string turns each value into text before it is shown.
        friend_counts.setText(""+data.getCount());
        dollar_number.setText(""+data.getZwallet());
        mouth_person.setText(""+data.getGe());
        mouth_group.setText(""+data.getTuan());
    }

    @Override
    public void onFaild(root root, String url) {
        toast(root.getMessage());
    }

    @Override
    public void onError(String url) {
        Log.e("Instead_Activity","onError");
    }

    @Override
    public void onCompleted(String url) {

    }
}
