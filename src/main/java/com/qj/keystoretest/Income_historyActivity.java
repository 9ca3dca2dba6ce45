/*
 * Shows a user's income history as a list fetched from the server. onCreate sets up the layout,
 * binds the views, reads the stored user id and starts one request, with this activity as the
 * listener for the helper's callbacks. A successful reply is wrapped in a new adapter and shown in
 * the list. A failure or an error swaps the list for the empty placeholder. onSuccess, onFaild and
 * onError each close the loading dialog created in onCreate.
 */
package com.qj.keystoretest;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.qj.keystoretest.ShiTi_Bean.Income_historyBean;
import com.qj.keystoretest.adapter.Income_historyAdapter;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Income_historyActivity extends SwipeBackActivity implements ICallBackListener {

    @Bind(R.id.income_lis)
    ListView income_lis;
    @Bind(R.id.empty_image)
    LinearLayout empty_image;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.title_layout_bar)
    RelativeLayout title_layout_bar;
    /**
     * Read from preferences in onCreate, and an empty string when no id has been stored; it is
     * sent as is in the request.
     */
    private String use_id;
    private Dialog dialog;
    private Income_historyAdapter ada;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_history_activity);
        // Binding must come after setContentView and before any bound field is used, since
        // show_back below needs the title views.
        ButterKnife.bind(this);
        // The status bar tint is applied only above KitKat, that is from API level 21 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);
        }
        show_back(text_title_bar, btn_backward, "收益历史");
        dialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        // use_id has to be set before initViews, because the request built there reads it.
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        initViews(savedInstanceState);
    }


    protected void initViews(Bundle savedInstanceState) {
        Get_IncomeDatas();
    }


    private void Get_IncomeDatas() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //设置参数
        Map<String, String> options = new HashMap<>();
        // The server receives the user id under the key "uid".
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.bonus(options);
        // Passes this activity as the callback, the bonus URL so callbacks can tell requests
        // apart, and the bean class the reply is parsed into.
        retrofitHelper.sendRequest(observable, Income_historyActivity.this, ServerUrlConstants.getbonusUrl(), Income_historyBean.class);

    }

    protected void loadData() {

    }



    @Override
    public void onSuccess(Object data, root response, String serverUrl) {
        income_lis.setVisibility(View.VISIBLE);
        empty_image.setVisibility(View.GONE);
        // The cast expects the helper to hand back a list of Income_historyBean for this request;
        // every success builds a fresh adapter.
        List<Income_historyBean> been=(List<Income_historyBean>) data;
        ada=new Income_historyAdapter(been,Income_historyActivity.this);
        income_lis.setAdapter(ada);
        WeiboDialogUtils.closeDialog(dialog);
    }

    @Override
    public void onFaild(root response, String serverUrl) {
        // Failure and error paths both show the same placeholder, hide the list and close the
        // dialog.
        empty_image.setVisibility(View.VISIBLE);
        income_lis.setVisibility(View.GONE);
        WeiboDialogUtils.closeDialog(dialog);
    }

    @Override
    public void onCompleted(String serverUrl) {

    }

    @Override
    public void onError(String serverUrl) {
        Log.e("Income_history","onError");
        empty_image.setVisibility(View.VISIBLE);
        income_lis.setVisibility(View.GONE);
        WeiboDialogUtils.closeDialog(dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
