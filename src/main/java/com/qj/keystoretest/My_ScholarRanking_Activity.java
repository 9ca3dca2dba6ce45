/*
 * Scholarship ranking screen. onCreate binds the views, sets the title in initViews, creates the
 * loading dialog and then calls loadData, which sends the request through RetrofitHelper with this
 * activity as ICallBackListener. onSuccess fills the list with a new ScholarRanking_Adapter, and
 * onFaild and onError show the None_ranking layout; all three close the loading dialog. The
 * dialog is created before loadData so that the callbacks have one to close.
 */
package com.qj.keystoretest;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.ScholarRanking_Bean;
import com.qj.keystoretest.adapter.ScholarRanking_Adapter;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

//奖学金的排行榜
public class My_ScholarRanking_Activity extends SwipeBackActivity implements ICallBackListener {
    @Bind(R.id.money_rankList)
    ListView money_rankList;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.None_ranking)
    LinearLayout None_ranking;
    private ScholarRanking_Adapter adapter;
    //创建一个加载弹出框对象,首先是空值
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_scholarranking_activity);
        //先判断安卓版本是否是4.4或以上版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //如果4.4以上版本让状态栏变色
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        // Binding comes after setContentView and before initViews, which needs text_title_bar and
        // btn_backward_bar.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        //创建加载弹出框提示对象实例
        loadingDialog = WeiboDialogUtils.createLoadingDialog(My_ScholarRanking_Activity.this, "加载中...");
        // loadData runs last, after loadingDialog has been assigned.
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        show_back(text_title_bar, btn_backward_bar, "奖学金排行");
    }

    protected void loadData() {
        //得到奖学金排行榜的信息
        GetRanking();
    }

    /*
    *得到奖学金排行榜
    */
    private void GetRanking() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //获得Retrofit的对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        // The map stays empty, so the ranking call sends no parameters.
        Map<String, String> map = new HashMap<>();
        //返回接口动态代理对象
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //调用奖学金排行接口
        Observable<root> observable = requestSerives.jiang(map);
        //调用父类请求访问
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getjiangUrl(), ScholarRanking_Bean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关掉注入view
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object result, root root, String path) {
        // Show the list and hide the empty layout; onFaild sets the opposite, so exactly one of
        // them is visible after a response.
        None_ranking.setVisibility(View.GONE);
        money_rankList.setVisibility(View.VISIBLE);
        // This unchecked cast holds only if the result is a List of ScholarRanking_Bean, the class
        // passed to sendRequest. The adapter field keeps the newest adapter.
        List<ScholarRanking_Bean> rankingBeans = (List<ScholarRanking_Bean>) result;
        adapter = new ScholarRanking_Adapter(My_ScholarRanking_Activity.this, rankingBeans);
        money_rankList.setAdapter(adapter);
        //关闭弹出加载弹出框提示
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Empty; onCompleted leaves the views and the dialog unchanged.
     */
    @Override
    public void onCompleted(String path) {

    }

    @Override
    public void onError(String path) {
        None_ranking.setVisibility(View.VISIBLE);
        money_rankList.setVisibility(View.GONE);
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onFaild(root root, String path) {
        // Same as the success path but reversed: the empty layout is shown and the ranking list is
        // hidden.
        None_ranking.setVisibility(View.VISIBLE);
        money_rankList.setVisibility(View.GONE);
        //关闭弹出加载弹出框提示
        WeiboDialogUtils.closeDialog(loadingDialog);
    }
}
