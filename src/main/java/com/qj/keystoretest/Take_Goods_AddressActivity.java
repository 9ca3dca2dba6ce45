/*
 * Lists the user's delivery addresses and lets each one be edited, deleted or made the default.
 * loadData queries the list by uid. onSuccess tells replies apart by the URL given to sendRequest:
 * a delete reply reloads the list, a default reply shows a toast, and any other reply is bound to
 * the ListView as the list. Item actions arrive through GetItemData and build_address, because
 * initViews registers this activity with the Share_utils singleton and onDestroy removes it.
 * receiveingLogBeans and log_bean carry state from the list reply to later item actions.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Receiveing_log_Bean;
import com.qj.keystoretest.adapter.Receiveing_log_Adapter;
import com.qj.keystoretest.call_back.Build_defaultAdr_CallBack;
import com.qj.keystoretest.call_back.Change_Address_CallBack;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Take_Goods_AddressActivity extends BaseActivity implements View.OnClickListener,
        ICallBackListener, Change_Address_CallBack, Build_defaultAdr_CallBack {
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.address_details)
    ListView address_details;
    @Bind(R.id.btn_add_address)
    Button add_address;
    private Receiveing_log_Adapter ada;
    private String use_id;
    /**
     * The list from the last successful query. GetItemData indexes into it, so positions must
     * match the adapter built from it. It is null until the first query succeeds.
     */
    private List<Receiveing_log_Bean> receiveingLogBeans;
    /**
     * Entry chosen by the latest GetItemData. Delete_Address reads its id.
     */
    private Receiveing_log_Bean log_bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.take_goods_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "收货信息");
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        add_address.setOnClickListener(this);
        // From here on, item actions in the list reach this activity through the singleton, until
        // onDestroy removes it.
        Share_utils.getInstance().setChange_address_callBack(this);
        Share_utils.getInstance().setBuild_defaultAdr_callBack(this);
    }

    @Override
    protected void loadData() {
        Query_Address();
    }

    private void Query_Address() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //通过调用单例获取,Retrofit实例
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.select_receipt(options);
        // The element type for parsing. onSuccess casts the resulting data to a List of this type.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getselect_receiptUrl(), Receiveing_log_Bean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
                // The edit screen opens with no extras, for a new entry, and this screen closes at
                // once.
                Intent_jump(Edit_TakeGoods_MessageActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        // Only the delete and default URLs are checked, so the list query and any other URL fall
        // into the last branch.
        if (url.equals(ServerUrlConstants.getdelete_receiptUrl())) {
            toast("删除地址成功");
            // Reloads the list after a delete so the view and receiveingLogBeans match the server
            // again.
            Query_Address();
        } else if (url.equals(ServerUrlConstants.getmo_receiptUrl())) {
            toast("设置默认收货地址成功");
        } else {
            // Unchecked cast that relies on the list query reply having been parsed as a List.
            receiveingLogBeans = (List<Receiveing_log_Bean>) data;
            ada = new Receiveing_log_Adapter(this, receiveingLogBeans);
            address_details.setAdapter(ada);
        }
    }

    @Override
    public void onFaild(root r, String url) {
        if (url.equals(ServerUrlConstants.getdelete_receiptUrl())) {
            toast("删除收货地址+onFaild");
        } else if (url.equals(ServerUrlConstants.getmo_receiptUrl())) {
            Log.e("TAG", "设置默认收货地址+onFaild");
        }
    }

    @Override
    public void onCompleted(String url) {
    }

    @Override
    public void onError(String url) {
        if (url.equals(ServerUrlConstants.getdelete_receiptUrl())) {
            toast("getdelete_receiptUrl+onError");
        }
    }

    @Override
    public void GetItemData(int count, boolean kind) {
        // count is a position in receiveingLogBeans. kind true opens the edit screen for that
        // entry, and false deletes it.
        log_bean = receiveingLogBeans.get(count);
        if (kind) {
            Intent in = new Intent(this, Edit_TakeGoods_MessageActivity.class);
            // Sends the entry's id and fields, plus intent_log set to true, to the edit screen,
            // then closes this one.
            in.putExtra("address_id", log_bean.getId());
            in.putExtra("name", log_bean.getName());
            in.putExtra("phone", log_bean.getPhone());
            in.putExtra("province", log_bean.getProvince());
            in.putExtra("address", log_bean.getAdr());
            in.putExtra("intent_log", true);
            startActivity(in);
            finish();
        } else {
            Delete_Address();
        }
    }

    private void Delete_Address() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //通过调用单例获取,Retrofit实例
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        // log_bean was set by the GetItemData call just before this.
        options.put("id", log_bean.getId());
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.delete_receipt(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getdelete_receiptUrl(), String.class);
    }

    @Override
    public void build_address(String address_id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //通过调用单例获取,Retrofit实例
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("id", address_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.mo_receipt(options);
        // On success only a toast is shown. The list is not reloaded after setting the default.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getmo_receiptUrl(), String.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to this activity that initViews registered with the singleton.
        Share_utils.getInstance().remove_change_address_callBack();
        Share_utils.getInstance().remove_build_defaultAdr_callBack();
    }
}
