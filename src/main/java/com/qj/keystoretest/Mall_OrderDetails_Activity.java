/*
 * Shows the user's product orders in a list and lets each row cancel its order or go on to
 * payment. initViews reads the stored ids and the State flag and registers this activity with
 * Share_utils. loadData then either requests the order list or shows the empty placeholder. The
 * results come back through onSuccess, onFaild and onError, which tell the list request from the
 * cancel request by the URL each was sent with. Row buttons reach go_btn_Listener, and onDestroy
 * removes the registration.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;
import com.qj.keystoretest.adapter.Mall_OrderDetailsAdapter;
import com.qj.keystoretest.call_back.OrderDetails_BtnCallBack;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Mall_OrderDetails_Activity extends BaseActivity implements ICallBackListener, OrderDetails_BtnCallBack, View.OnClickListener {

    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward_bar;
    @Bind(R.id.search_lis)
    ListView search_lis;
    @Bind(R.id.order_image)
    ImageView order_image;
    @Bind(R.id.mall_btn_goLogging)
    Button goLogging;
    @Bind(R.id.none_order)
    TextView none_order;

    /**
     * Read once in initViews from preferences with an empty-string default; it is sent as uid in
     * both the list and the cancel request.
     */
    private String use_id;
    private String commit_id;
    /**
     * With the stored default of false, loadData sends no request at all.
     */
    private boolean state ;
    private Mall_OrderDetailsAdapter adapter;
    /**
     * Kept so item clicks can look up the tapped row by position; it is replaced on every
     * successful list load.
     */
    private List<Mall_OrderDetails_Bean> detailsBeans;
    /**
     * Order number of the last row button pressed; it is written before Dismiss_Order runs,
     * because that method takes no arguments and reads it here.
     */
    private String important_order;

    @Override
    protected int getLayoutResource() {
        return R.layout.mall_orderdetails_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar colour is set only when SDK_INT is above KITKAT.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar,btn_backward_bar,"我的订单");
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        commit_id = (String) SharePrenfencesUtil.get(this, "commit_id", "");
        state = (boolean) SharePrenfencesUtil.get(this, "State", false);
        // Without this registration the row buttons could not reach go_btn_Listener; onDestroy
        // undoes it.
        Share_utils.getInstance().setOrderDetails_btnCallBack(this);
        goLogging.setOnClickListener(this);
        search_lis.setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void loadData() {
        // When state is false, the placeholder and the goLogging button are shown instead of
        // sending a request.
        if (state){
            Get_pro_order();
        }else {
            hide_state();
            goLogging.setVisibility(View.VISIBLE);
        }

    }

    private void Get_pro_order() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("rid", commit_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.pro_order(options);
        // The URL passed here is the key that onSuccess, onFaild and onError compare against to
        // tell this request from the cancel request.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getpro_orderUrl(), Mall_OrderDetails_Bean.class);
    }

    @Override
    public void onSuccess(Object data, root result, String url) {

        // A successful cancel reloads the whole list from the server rather than removing the row
        // locally.
        if (url.equals(ServerUrlConstants.getqu_pro_orderUrl())){
            toast("您已取消该订单");
            Get_pro_order();
        }
        else if (url.equals(ServerUrlConstants.getpro_orderUrl())){
            order_image.setVisibility(View.GONE);
            none_order.setVisibility(View.GONE);
            search_lis.setVisibility(View.VISIBLE);
            // For the list URL, data is used as a list of beans, and a fresh adapter and click
            // listener are installed on each load.
            detailsBeans = (List<Mall_OrderDetails_Bean>) data;
            adapter = new Mall_OrderDetailsAdapter(this, detailsBeans);
            search_lis.setAdapter(adapter);
            search_listener();
        }

    }

    private void search_listener() {
        search_lis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes detailsBeans directly, which lines up because the adapter was
                // built from that same list.
                String order = detailsBeans.get(position).getOrder();
                Mall_OrderDetails_Bean orderDetailsBean = detailsBeans.get(position);
                Intent in = new Intent(Mall_OrderDetails_Activity.this,Has_Pay_DetailsOrders_Activity.class);
                in.putExtra("order_id",order);
                in.putExtra("details_tag",true);
                in.putExtra("details_list",orderDetailsBean);
                startActivity(in);
            }
        });

    }

    @Override
    public void onFaild(root r, String url) {
        if (url.equals(ServerUrlConstants.getqu_pro_orderUrl())){
            toast("getqu_pro_orderUrl+onFaild");
        }
        else if (url.equals(ServerUrlConstants.getpro_orderUrl())){
            // A failed list request shows the empty placeholder but hides goLogging, unlike the
            // state-false path in loadData.
            hide_state();
            goLogging.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the list for the empty-order image and text; callers set the visibility of goLogging
     * themselves.
     */
    private void hide_state() {
        order_image.setVisibility(View.VISIBLE);
        none_order.setVisibility(View.VISIBLE);
        search_lis.setVisibility(View.GONE);
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        // Errors only toast; whatever the list showed before stays on screen.
        if (url.equals(ServerUrlConstants.getqu_pro_orderUrl())){
            toast("getqu_pro_orderUrl+onError");
        }
        else if (url.equals(ServerUrlConstants.getpro_orderUrl())){
            toast("getpro_orderUrl+onError");
        }
    }

    @Override
    public void go_btn_Listener(boolean tags, String pay, String order, String price, String body, String subject,String hid,Mall_OrderDetails_Bean chan) {
        important_order = order;
        // tags false cancels the order; true opens the recharge screen with the row's price,
        // order, texts, pay value, hid and bean.
        if (!tags){
            Dismiss_Order();
        }else {
            Current_State(price,order,body,subject,pay,hid,chan);
        }
    }

    private void Dismiss_Order() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("order", important_order);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.qu_pro_order(options);
        // Keyed by the cancel URL, so on success onSuccess shows the toast and requests the list
        // again.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getqu_pro_orderUrl(), String.class);
    }

    private void Current_State(String price, String order, String body, String subject, String pay, String hid,Mall_OrderDetails_Bean chan) {
        Intent in = new Intent(this, Recharge_Center_Activity.class);
        in.putExtra("commit_price",price);
        in.putExtra("order_number", order);
        in.putExtra("body", body);
        in.putExtra("subject", subject);
        in.putExtra("current_way", pay);
        in.putExtra("packet_id",hid);
        in.putExtra("resource_list",chan);
        in.putExtra("data_type",false);
        startActivity(in);
        // finish removes this screen once the recharge screen has been started.
        finish();
    }

    /**
     * Only goLogging is given this listener; it opens MainActivity with tag set to true.
     */
    @Override
    public void onClick(View view) {
        Intent jump = new Intent(Mall_OrderDetails_Activity.this, MainActivity.class);
        jump.putExtra("tag", true);
        startActivity(jump);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback set in initViews so that Share_utils stops holding this
        // destroyed activity.
        Share_utils.getInstance().remove_orderDetails_btnCallBack();
    }
}
