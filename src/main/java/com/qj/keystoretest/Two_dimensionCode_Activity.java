/*
 * Shows the user's avatar and a code image fetched from the server. initViews sets the title and
 * loads the avatar from the image_url extra. loadData sends the stored user id through
 * RetrofitHelper, passing this activity as the ICallBackListener. The result then arrives in a
 * callback: onSuccess loads the returned img path into code_image, onFaild shows the server's
 * message, and onError only logs.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonElement;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我的二维码:头像与服务器生成的二维码图片
 */
public class Two_dimensionCode_Activity extends BaseActivity implements ICallBackListener {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;
    @Bind(R.id.image_me)
    CircleImageView image_me;
    @Bind(R.id.code_image)
    ImageView code_image;

    @Override
    protected int getLayoutResource() {
        return R.layout.two_dimensioncode_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        show_back(text_title_bar, btn_backward_bar, "二维码");
        String image_url = getIntent().getStringExtra("image_url");
        // An empty or missing extra falls back to the bundled default picture without any network
        // request.
        if (TextUtils.isEmpty(image_url)) {
            image_me.setImageResource(R.drawable.default_picture);
        } else if (image_url.contains("wx.qlogo.cn")) {
            Picasso.with(this).load(image_url).error(R.drawable.default_picture).into(image_me);
        } else {
            Picasso.with(this).load("http://203.0.113.1/" + image_url).error(R.drawable.default_picture).into(image_me);
        }
    }

    /**
     * 请求二维码
     */
    @Override
    protected void loadData() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        // The uid comes from shared preferences under use_id and is an empty string when nothing
        // has been stored.
        options.put("uid", (String) SharePrenfencesUtil.get(this, "use_id", ""));
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.scerweima2(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getscerweima2Url(), null);
    }

    @Override
    public void onSuccess(Object obj, root root, String url) {
        // Expects obj to be a JSON object with a string img field. Any other shape makes this line
        // throw before anything is shown. The path is appended to a different host than the one
        // used for the avatar.
        String img = ((JsonElement) obj).getAsJsonObject().get("img").getAsString();
        Picasso.with(this).load("http://203.0.113.10/" + img).into(code_image);
    }

    @Override
    public void onFaild(root root, String url) {
        toast(root.getMessage());
    }

    @Override
    public void onError(String url) {
        // Only logs, so the user sees no message and code_image stays empty.
        Log.e("Two_dimensionCode", "onError");
    }

    @Override
    public void onCompleted(String url) {

    }
}
