/*
 * Shows the about page. onCreate inflates the layout, binds the views and sets the title bar, then
 * requests the about text through RetrofitHelper. The result comes back through the
 * ICallBackListener methods on this activity. onSuccess prefixes the returned content and puts it
 * in content_web, while onFaild shows the server message as a toast. Views are unbound in
 * onDestroy.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.AboutLessonsBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 关于有学页面
 */
public class AboutUs_Activity extends SwipeBackActivity implements ICallBackListener {

    @Bind(R.id.btn_backward_bar)
    Button btn_backward;


    @Bind(R.id.text_title_bar)
    TextView text_title_bar;

    @Bind(R.id.content_web)
    TextView content_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activity);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);// 最后一个参数控制状态栏字体颜色
        }
        // Binding has to follow setContentView so the ids resolve, and precede show_back, which
        // receives the bound title and back button.
        ButterKnife.bind(this);
        show_back(text_title_bar, btn_backward, "关于有学");
        initViews(savedInstanceState);

    }

    protected void initViews(Bundle savedInstanceState) {
        About_LessonMessages();
    }



    private void About_LessonMessages() {

        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        // 创建请求服务接口
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        // The request carries an empty parameter map.
        Observable<root> observable = requestSerives.us(options);
        // 发送请求
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getusUrl(), AboutLessonsBean.class);
    }

    protected void loadData() {
        toast("未获取到数据");
    }

    @Override
    public void onSuccess(Object result, root root, String url) {
        // The cast holds because sendRequest was given AboutLessonsBean.class as the result type.
        AboutLessonsBean bean = (AboutLessonsBean) result;
        String content = bean.getContent();
        content_web.setText("有疑问请咨询"+content);


    }

    @Override
    public void onFaild(root root, String url) {
        toast(root.getMessage());
    }

    @Override
    public void onError(String url) {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
