/*
 * Shows the user's points. The total passed in the intent extra "gradle" is animated into
 * gradle_show, and the points detail list is fetched from the server with the user id from shared
 * preferences. Replies arrive through the ICallBackListener methods and are matched by URL. A
 * detail list fills gradle_list through GradleDetails_Adapter, while a failure hides the list and
 * shows the empty-state layout. The loading dialog is closed on detail success, detail failure or
 * any error.
 */
package com.qj.keystoretest;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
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
import com.qj.keystoretest.ShiTi_Bean.GradleDetails_Bean;
import com.qj.keystoretest.ShiTi_Bean.IntegralData_Bean;
import com.qj.keystoretest.adapter.GradleDetails_Adapter;
import com.qj.keystoretest.utils.NumAnim;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Me_GradleDetailsActivity extends SwipeBackActivity implements View.OnClickListener, ICallBackListener {

    @Bind(R.id.gradle_list)
    ListView gradle_list;
    @Bind(R.id.gradle_change)
    TextView gradle_change;
    @Bind(R.id.gradle_show)
    TextView gradle_show;
    @Bind(R.id.none_gradle_relative)
    RelativeLayout gradle_relative;
    private Dialog loadingDialog;
    private String use_id, gradle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden. Above KitKat the status bar is tinted; otherwise the window
        // goes full screen.
        getSupportActionBar().hide();
        setContentView(R.layout.me_gradledetails_activity);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.right_greens), true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Binding comes before initViews and loadData, which use the bound views. initViews must
        // in turn run before loadData, which reads gradle and use_id.
        ButterKnife.bind(this);
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        initViews(savedInstanceState);
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        gradle = getIntent().getStringExtra("gradle");
        // Falls back to an empty string when no id is stored, and that empty id is sent as uid.
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        gradle_change.setOnClickListener(this);
        gradle_list.setVerticalScrollBarEnabled(false);

    }

    protected void loadData() {
        // parseFloat needs "gradle" to be a numeric string. A missing extra, or text such as
        // "abc", throws here and stops onCreate.
        NumAnim.startAnim(gradle_show, Float.parseFloat(gradle));
        Get_gradleData();       //积分详情
    }


    // 获取积分总数
    private void Get_gradleCount() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<String, String>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.integral_dui(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getintegral_duiUrl(), IntegralData_Bean.class);
    }

    // 获取积分数据
    private void Get_gradleData() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<String, String>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ji_xq(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getji_xqUrl(), GradleDetails_Bean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gradle_change:
                break;
        }

    }

    @Override
    public void onSuccess(Object data, root entity, String url) {
        // The cast assumes data is a list of GradleDetails_Bean for the details URL. The list then
        // replaces the empty-state layout.
        if (url.equals(ServerUrlConstants.getji_xqUrl())) {
            gradle_list.setVisibility(View.VISIBLE);
            gradle_relative.setVisibility(View.GONE);
            List<GradleDetails_Bean> bean = (List<GradleDetails_Bean>) data;
            GradleDetails_Adapter gd = new GradleDetails_Adapter(bean, this);
            gradle_list.setAdapter(gd);
            WeiboDialogUtils.closeDialog(loadingDialog);
        } else if(url.equals(ServerUrlConstants.getintegral_duiUrl())){
            IntegralData_Bean bean = (IntegralData_Bean) data;
        }
    }

    @Override
    public void onFaild(root entity, String url) {
        // A failure on the details URL swaps in the empty-state layout; a failure on any other URL
        // only shows the server's message.
        if (url.equals(ServerUrlConstants.getji_xqUrl())) {
            gradle_list.setVisibility(View.GONE);
            gradle_relative.setVisibility(View.VISIBLE);
            WeiboDialogUtils.closeDialog(loadingDialog);
        }else {
            toast(entity.getMessage());
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        // Closes the dialog for any URL but leaves the list and empty-state views as they were.
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

}
