/*
 * Drives a checkout screen: it shows the cart items, goods total and freight handed over by the
 * previous screen, lets the user pick a delivery address, a red-packet deduction and a payment
 * method, and then places the order. Each server call goes through RetrofitHelper with this
 * activity as the callback, and onSuccess and onFaild tell the replies apart by comparing the
 * request URL. loadData requests the order lines, and their arrival enables the submit button.
 * onStart re-queries the addresses each time the screen becomes visible, which sets the address id
 * that submit requires. On submit, a chosen packet is first looked up by amount so its id can go
 * with the order, and the order reply opens the payment screen and closes this one.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Balance_OrderBean;
import com.qj.keystoretest.ShiTi_Bean.Gou_OrderBean;
import com.qj.keystoretest.ShiTi_Bean.Receiveing_log_Bean;
import com.qj.keystoretest.ShiTi_Bean.Select_HongBean;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.qj.keystoretest.adapter.Checked_Product_Adapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.DialogUtil;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.Use_BigDecimal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Balance_accountsOrder_Activity extends BaseActivity implements ICallBackListener,View.OnClickListener {
    @Bind(R.id.text_title_bar)
TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
Button btn_backward_bar;
    @Bind(R.id.checked_product)
    NoScrollCategoryListview checked_product;
    @Bind(R.id.intent_add_address)
    RelativeLayout intent_add;
    @Bind(R.id.pay_deduction)
    RelativeLayout pay_deduction;
    @Bind(R.id.AliPay_pay)
    RelativeLayout AliPay_pay;
    @Bind(R.id.WeChat_pay)
    RelativeLayout WeChat_pay;
    @Bind(R.id.scholarship_pay)
    RelativeLayout scholarship_pay;
    @Bind(R.id.common_call)
    TextView common_call;
    @Bind(R.id.common_name)
    TextView common_name;
    @Bind(R.id.common_where)
    TextView common_where;
    @Bind(R.id.new_balance_all_dollar)
    TextView new_balance_all_dollar;
    @Bind(R.id.add_none_image)
    ImageView add_none_image;
    @Bind(R.id.complete_message)
    TextView complete_message;
    @Bind(R.id.infor_linear)
    LinearLayout infor_linear;
    private RequestQueue queue;
    private List<Shop_Car_Bean> car_bean_list;
@Bind(R.id.balance_all_dollar)
TextView balance_all_dollar;
    @Bind(R.id.commit_order)
    Button commit_order;
    @Bind(R.id.all_product_moneys)
    TextView product_moneys;
    @Bind(R.id.product_num)
    TextView product_num;
    @Bind(R.id.post_age)
    TextView post_age;
    @Bind(R.id.pay_way_text)
    TextView pay_way_text;
    @Bind(R.id.WeChat_check)
    CheckBox WeChat_box;
    @Bind(R.id.scholarship_box)
    CheckBox scholarship_box;
    @Bind(R.id.AliPay_box)
    CheckBox AliPay_box;
    private String use_id;
    private String money;
    private String freightAge;
    private Checked_Product_Adapter ada;
    /**
     * Goods total plus freight as produced by String.valueOf on a double, e.g. "100" and "10" give
     * "110.0"; it is put back into the total view when no packet is used.
     */
    private String right_money;
    @Bind(R.id.deduction_money)
    TextView deduction_money;
    @Bind(R.id.Prepayment_offset)
    TextView Prepayment_offset;
private AlertDialog dialog;
    private String tag_dollar;
    private ArrayList<String> productLi;
    private List<Receiveing_log_Bean> logBeanList;
    /**
     * Id of the address taken from the address reply; submit refuses to go on while it is empty,
     * and Product_Order sends it as rid.
     */
    private String commit_id;
    /**
     * Snapshot of the displayed total taken in loadData before any deduction, so each packet
     * choice subtracts from the undiscounted amount rather than from an earlier result.
     */
    private String total_money;
    /**
     * Filled by the order-lines reply; Product_Order reads its ids, which is why submit stays
     * disabled until that reply arrives.
     */
    private List<Gou_OrderBean> orderBeans;
    private String pay_way;
    /**
     * Amount picked in the packet dialog, "0" until a choice is made; only "50" or "20" make
     * submit look up a packet before ordering.
     */
    private String hong_tag="0";
/**
 * Id of the packet whose amount matched hong_tag; sent with the order and passed on to the payment
 * screen as packet_id.
 */
private String hid;
    /**
     * True when the last packet reply held an entry matching hong_tag.
     */
    private boolean is_tag;
    /**
     * True when the last address reply held an entry whose mid is "1".
     */
    private boolean where_tag;
    @Bind(R.id.show_List_pay)
    LinearLayout show_List_pay;
    @Bind(R.id.payoff_way)
    RelativeLayout payoff_way;
    @Override
    protected int getLayoutResource() {
        return R.layout.balance_account_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar is tinted only on versions above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward_bar, "结算订单");
        queue= Volley.newRequestQueue(this);
        commit_order.setOnClickListener(this);
        // Submit stays off until the order-lines reply sets orderBeans, because Product_Order
        // iterates that list.
        commit_order.setEnabled(false);
        intent_add.setOnClickListener(this);
        pay_deduction.setOnClickListener(this);
        payoff_way.setOnClickListener(this);
        WeChat_pay.setOnClickListener(this);
        AliPay_pay.setOnClickListener(this);
        scholarship_pay.setOnClickListener(this);
        // The user id saved in preferences, "" when absent; every request sends it as uid.
        use_id= (String) SharePrenfencesUtil.get(this,"use_id","");
        money=getIntent().getStringExtra("moneys");
        productLi=getIntent().getStringArrayListExtra("product_li");
        freightAge=getIntent().getStringExtra("freightAge");
car_bean_list= (List<Shop_Car_Bean>) getIntent().getSerializableExtra("list_ada");
        balance_all_dollar.setText("¥"+money);
        // Both extras are parsed as doubles and summed, e.g. money "100" and freightAge "10" give
        // "110.0".
        right_money=String.valueOf(Double.parseDouble(money)+Double.parseDouble(freightAge));
        new_balance_all_dollar.setText(right_money);
        // The freight is re-formatted through a double, so "10" is shown as "10.0".
        post_age.setText(String.valueOf(Double.parseDouble(freightAge)));
        product_num.setText(car_bean_list.size()+"件商品金额");
        product_moneys.setText("¥"+money);

    }

    @Override
    protected void loadData() {
        // Read after initViews has written right_money into the view, so total_money holds the sum
        // before any deduction.
        total_money = new_balance_all_dollar.getText().toString();
     Request_Gou_order();

        ada = new Checked_Product_Adapter(this,car_bean_list);
        checked_product.setAdapter(ada);

    }

    /**
     * Asks for the user's saved addresses; the reply is handled by the select_receipt branch of
     * onSuccess, or by onFaild.
     */
    private void Query_Address(){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String,String> options=new HashMap<>();
        options.put("uid",use_id);
        // 获得接口对象
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.select_receipt(options);
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getselect_receiptUrl(),Receiveing_log_Bean.class);
    }
/**
 * Posts uid plus one indexed key per product id from the intent, e.g. ids "7" and "9" become
 * id[0]=7 and id[1]=9; a successful reply enables submit.
 */
private void Request_Gou_order(){
    RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
    Retrofit retrofit = retrofitHelper.getRetrofit();
    Map<String,String> options=new HashMap<>();
    options.put("uid",use_id);
    for (int i = 0; i < productLi.size(); i++) {

        options.put("id" +
                 "["
                + i + "]",productLi.get(i));

    }
    // 获得接口对象
    RequestServes requestSerives = retrofit.create(RequestServes.class);
    Observable<root> observable = requestSerives.gou_order1(options);
    retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getgou_order1Url(),Gou_OrderBean.class);
}
    /**
     * Places the order with the payment code, the address id as rid, and either the matched packet
     * id or "0" as hid, followed by the ids from the order-lines reply as id[0], id[1] and so on.
     * It is called with true only after Select_Hong found a packet matching hong_tag.
     */
    private void Product_Order(boolean hids){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String,String> options=new HashMap<>();
        String pay_id = Get_Pay_id();
        options.put("uid",use_id);
        options.put("pay",pay_id);
        options.put("rid",commit_id);
        if (hids) {
            options.put("hid", hid);
        }else {
            options.put("hid","0");
        }
        for (int i = 0; i < orderBeans.size(); i++) {

            options.put("id" +
                    "["
                    + i + "]",orderBeans.get(i).getId());

        }
        // 获得接口对象
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.product_order(options);
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getproduct_orderUrl(),Balance_OrderBean.class);
    }

    /**
     * Maps the shown payment label to a code (WeChat "1", scholarship "2", Alipay "3"); any other
     * label, including the initial one, falls back to "1". It also stores the label in pay_way.
     */
    private String Get_Pay_id(){

        pay_way = pay_way_text.getText().toString();
        return  pay_way.equals("微信支付")?"1":
                pay_way.equals("支付宝支付")?"3":
                        pay_way.equals("奖学金支付")?"2":"1";
    }
    @Override
    public void onSuccess(Object data, root r, String url) {
        if (url.equals(ServerUrlConstants.getgou_order1Url())) {
            orderBeans = (List<Gou_OrderBean>) data;
            commit_order.setEnabled(true);
        }else if (url.equals(ServerUrlConstants.getselect_hongUrl())){
            List<Select_HongBean> hongBeans= (List<Select_HongBean>) data;
                // Takes the first packet whose amount string equals hong_tag exactly. With an
                // empty list the loop does not run and is_tag keeps its previous value, false at
                // first.
                for (int i = 0; i < hongBeans.size(); i++) {
                    if (hongBeans.get(i).getMoney().equals(hong_tag)) {
                        hid = hongBeans.get(i).getId();
                        is_tag = true;
                        break;
                    } else {
                        is_tag = false;

                    }

                }
           // A match goes straight on to place the order with that packet; otherwise the user is
           // told no packet of that amount exists and nothing is sent.
           if (is_tag) {
               Product_Order(true);

           }else {
               toasting_bottom("抱歉，您当前暂无¥"+hong_tag+"的红包");
           }

        }else if (url.equals(ServerUrlConstants.getselect_receiptUrl())) {
            logBeanList = (List<Receiveing_log_Bean>) data;
            // Uses the first entry whose mid is "1": it fills the address views, keeps its id for
            // submit and saves it to preferences under commit_id.
            for (int i = 0; i < logBeanList.size(); i++) {
                if (logBeanList.get(i).getMid().equals("1")) {
                    add_none_image.setImageResource(R.drawable.jps);
                    complete_message.setVisibility(View.GONE);
                    infor_linear.setVisibility(View.VISIBLE);
                    common_call.setVisibility(View.VISIBLE);
                    common_name.setText(logBeanList.get(i).getName());
                    common_where.setText(logBeanList.get(i).getAdr());
                    common_call.setText(logBeanList.get(i).getPhone());
                    commit_id = logBeanList.get(i).getId();
                    SharePrenfencesUtil.put(this, "commit_id", commit_id);
                    where_tag=true;
                    break;
                } else {
                    where_tag=false;

                }
            }
            // No matching entry, or an empty list on the first reply, shows the add-address prompt
            // instead of the address block.
            if (!where_tag) {
                add_none_image.setImageResource(R.drawable.ic_input_add);
                complete_message.setVisibility(View.VISIBLE);
                infor_linear.setVisibility(View.GONE);
                common_call.setVisibility(View.GONE);
            }
        }else {
            // After the order is created, a freshen.data.action broadcast goes out, then the
            // payment screen receives the order details, pay code, packet id and cart items, and
            // this activity finishes.
            sendBroadcast(new Intent("freshen.data.action"));
            Balance_OrderBean orderBean= (Balance_OrderBean) data;
            Intent in = new Intent(this, Recharge_Center_Activity.class);
            // The total as currently displayed, so any packet deduction is included.
            in.putExtra("commit_price",new_balance_all_dollar.getText().toString());
            in.putExtra("order_number",orderBean.getOrder());
            in.putExtra("body",orderBean.getBody());
            in.putExtra("money",orderBean.getMoney());
            in.putExtra("subject",orderBean.getSubject());
            in.putExtra("current_way",Get_Pay_id());
            in.putExtra("packet_id",hid);
            in.putExtra("resource_list",(Serializable)car_bean_list);
            in.putExtra("data_type",true);
            startActivity(in);
            this.finish();
        }
    }

    @Override
    public void onFaild(root r, String url) {
        // Failures of the order-lines or order requests show the server's message; address and
        // packet failures are handled separately below.
        if (url.equals(ServerUrlConstants.getproduct_orderUrl())||url.equals(ServerUrlConstants.getgou_order1Url())) {
            toast(r.getMessage() + "");
        }else if (url.equals(ServerUrlConstants.getselect_receiptUrl())){
            // A failed address lookup shows the same add-address prompt as an empty result and
            // also sets its text.
            add_none_image.setImageResource(R.drawable.ic_input_add);
            complete_message.setVisibility(View.VISIBLE);
            infor_linear.setVisibility(View.GONE);
            common_call.setVisibility(View.GONE);
            complete_message.setText("完善地址信息");
        }else if (url.equals(ServerUrlConstants.getselect_hongUrl())) {
           toast("onFaild");
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        toast("onError");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.intent_add_address:
                Intent_jump(Take_Goods_AddressActivity.class);
                break;
            case R.id.pay_deduction:
                // Preselects the dialog from the current deduction: "0" and "50" map to
                // themselves, and any other text, including "20", maps to "20".
                String amount = deduction_money.getText().toString();
                if (amount.equals("0")) {
                    tag_dollar="0";
                }else if (amount.equals("50")){
                    tag_dollar="50";
                }else {
                    tag_dollar="20";
                }
                dialog = DialogUtil.showfavourableDialog(tag_dollar, this, new DialogUtil.OnCallInputData_String() {

                    @Override
                    public void inputData_Str(int type, String data) {
                        hong_tag = data;
                        // Each choice subtracts from total_money rather than from the figure on
                        // screen, so picking 50 and then 20 leaves total_money minus 20, not minus
                        // 70.
                        double total = Double.parseDouble(total_money);
                        if (data.equals("50")) {
                            toast("使用50元红包");
                            double right_current_money = Use_BigDecimal.sub(total, 50);
                            deduction_money.setText("50");
                            new_balance_all_dollar.setText(String.valueOf(right_current_money));
                            Prepayment_offset.setText("-¥50");
                        } else if (data.equals("20")) {
                            toast("使用20元红包");
                            double right_current_money = Use_BigDecimal.sub(total, 20);
                            deduction_money.setText("20");
                            new_balance_all_dollar.setText(String.valueOf(right_current_money));
                            Prepayment_offset.setText("-¥20");
                        }else {
                            toast("不使用优惠券");
                            deduction_money.setText("0");
                            new_balance_all_dollar.setText(right_money);
                            Prepayment_offset.setText("-¥0");
                        }
                        // The dialog is closed from inside its own callback, so the dialog field
                        // must already be assigned when the user picks.
                        dialog.dismiss();

                    }
                });
                break;
            case R.id.payoff_way:
                // Toggles the list of payment options open or closed.
                if (show_List_pay.getVisibility()==View.GONE) {
                    show_List_pay.setVisibility(View.VISIBLE);
                }else {
                    show_List_pay.setVisibility(View.GONE);
                }
                break;
            case R.id.commit_order:
                // An order needs an address id, which only a successful address reply sets.
                if (!TextUtils.isEmpty(commit_id)) {
                    // With a packet chosen, the order is placed later from the packet reply so
                    // that its id can be sent; otherwise it goes out at once with hid "0".
                    if (hong_tag.equals("50")||hong_tag.equals("20")) {
                        Select_Hong();
                    }else {
                        Product_Order(false);
                    }
                }else {
                    toasting("请选择您当前的收货地址");
                }
                break;
            case R.id.WeChat_pay:
                // Each payment option shows its own check mark, hides the others, closes the list
                // and sets the label that Get_Pay_id reads.
                WeChat_box.setVisibility(View.VISIBLE);
                AliPay_box.setVisibility(View.GONE);
                scholarship_box.setVisibility(View.GONE);
                show_List_pay.setVisibility(View.GONE);
                pay_way_text.setText("微信支付");
                break;
            case R.id.AliPay_pay:
                AliPay_box.setVisibility(View.VISIBLE);
                WeChat_box.setVisibility(View.GONE);
                scholarship_box.setVisibility(View.GONE);
                show_List_pay.setVisibility(View.GONE);
                pay_way_text.setText("支付宝支付");
                break;
            case R.id.scholarship_pay:
                scholarship_box.setVisibility(View.VISIBLE);
                WeChat_box.setVisibility(View.GONE);
                AliPay_box.setVisibility(View.GONE);
                show_List_pay.setVisibility(View.GONE);
                pay_way_text.setText("奖学金支付");
                break;
        }
    }
    /**
     * Fetches the user's packets; the reply picks the one matching hong_tag and then places the
     * order.
     */
    private void Select_Hong(){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String,String> options=new HashMap<>();
        options.put("uid",use_id);
        // 获得接口对象
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.select_hong(options);
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getselect_hongUrl(),Select_HongBean.class);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Query_Address();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Volley queue created in initViews.
        queue.stop();
    }
}
