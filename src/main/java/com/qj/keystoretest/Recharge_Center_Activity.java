/*
 * Runs a cashier screen that shows an order's amount and a pay-time countdown, then pays by
 * scholarship balance, WeChat or Alipay. initViews reads the order from the launching Intent and
 * registers with WeChat and Share_utils, and loadData requests the remaining time and creates the
 * handler for Alipay results. Scholarship pays through RetrofitHelper, while WeChat and Alipay
 * first POST through Volley for server-signed data and pass it to their SDK. Every successful path
 * deducts the red packet when packet_id is set, then ends in Common_IntentMethod.
 */
package com.qj.keystoretest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.BuyLessonsState_Bean;
import com.qj.keystoretest.ShiTi_Bean.Mall_OrderDetails_Bean;
import com.qj.keystoretest.ShiTi_Bean.Overplus_timeBean;
import com.qj.keystoretest.ShiTi_Bean.Shop_Car_Bean;
import com.qj.keystoretest.call_back.Send_board_backCall;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.PayResult;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 作用：收银台的支付方法
 */

public class Recharge_Center_Activity extends BaseActivity implements View.OnClickListener,ICallBackListener,Send_board_backCall {
    /**
     * Shown as ¥money and sent as the amount in the scholarship, WeChat and Alipay requests alike.
     */
    private String money;//实际支付的金额
    private String order;//订单的ID
    /**
     * Start_Pay_SURE sends any value other than 1 or 2 down the Alipay path.
     */
    private String current_way;//当前的支付方式接口传递过来的1微信，2是钱包，3支付宝
    @Bind(R.id.we_chat_image) ImageView we_chat_image;//支付宝微信图标，指明支付方式的
    @Bind(R.id.btn_backward_bar) Button btn_backward_bar;
    @Bind(R.id.text_title_bar) TextView text_title_bar;
    @Bind(R.id.order_gold) TextView order_gold;
    @Bind(R.id.quickly_pay) Button quickly_pay;//立即支付
    @Bind(R.id.right_pay_way) TextView right_pay_way;//右边显示支付的方式
    private String body;//商品描述
    private String subject;//商品的标题
    private static final int SDK_PAY_FLAG = 1;//支付宝的支付判断
    private String use_id;
    private String packet_id;//在使用的红包ID用于扣减
    private String pay_money;
    private IWXAPI api;//微信支付的接口
    private RequestQueue queue;//Volley请求队列
    @Bind(R.id.timer_chronometer) TextView chronometer;
    /**
     * Seconds left to pay, taken from the server's sheng value and decremented once per timer tick
     * on the UI thread.
     */
    private int recLen;
    private String change_time;
    @Bind(R.id.linear_timer) LinearLayout linear_timer;
    private List<Shop_Car_Bean> resource_list;
    private Mall_OrderDetails_Bean beanList;
    /**
     * True when the Intent's resource_list extra holds a Shop_Car_Bean list, false when it holds
     * one Mall_OrderDetails_Bean; Common_IntentMethod forwards whichever was read under a
     * different key.
     */
    private boolean data_type;
    /**
     * 线程交易主线程的方法
     */
    @SuppressLint("HandlerLeak") Handler mHandler;
    @Override
    protected int getLayoutResource() {
        return R.layout.recharge_center_activity;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The status bar is tinted only above KitKat (API 19).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources()
                    .getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar,btn_backward_bar,"收银台");
        queue= Volley.newRequestQueue(this);
        // Empty string when no user id has been saved; it is sent as uid in the remaining-time,
        // scholarship and red-packet requests.
        use_id = (String) SharePrenfencesUtil.get(this,"use_id","");
        quickly_pay.setOnClickListener(this);//设置监听器
        // Registers this activity as the Send_board_backCall target; its
        // comingListenerToPaySuccess starts the wei_jiao_pay order-status query.
        Share_utils.getInstance().setSend_board_backCall(this);
        // startVXInPay sends through api, so registration has to happen before any WeChat payment.
        regToWx();
        GetIntent();
    }

    /**
     * 向微信注册支付
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    private void GetIntent() {
        money = getIntent().getStringExtra("commit_price");
        order = getIntent().getStringExtra("order_number");
        current_way = getIntent().getStringExtra("current_way");
        packet_id = getIntent().getStringExtra("packet_id");
        body = getIntent().getStringExtra("body");
        pay_money = getIntent().getStringExtra("money");
        subject = getIntent().getStringExtra("subject");
        data_type = getIntent().getBooleanExtra("data_type",false);
        if(data_type){
            resource_list = (List<Shop_Car_Bean>) getIntent().getSerializableExtra("resource_list");
        }else {
            beanList = (Mall_OrderDetails_Bean) getIntent().getSerializableExtra("resource_list");
        }
        // Get_Pay_ways also sets the method icon, so it needs the bound views, and it calls equals
        // on current_way, so the Intent must supply that extra.
        String getPayWays = Get_Pay_ways(current_way);
        order_gold.setText("¥"+money);
        right_pay_way.setText(getPayWays);
    }
    @Override
    protected void loadData() {
        // The reply to the remaining-time request arrives in onSuccess under getgou_guoUrl, where
        // the countdown starts.
        Get_gou_guo();
        Handle_Msg();
    }
    private void Handle_Msg() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                    {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // Only status 9000 counts as paid and moves on; every other code just
                        // shows a toast and leaves the user on this screen.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            toast("支付成功");
                            if(!TextUtils.isEmpty(packet_id)){
                                deductible_hongPacket();
                            }else{
                                Common_IntentMethod();
                            }
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            toast("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            toast("支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            toast("网络异常");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            toast("重复请求");
                        } else  {
                            toast("支付失败");
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * 查询订单剩余的支付时间
     */
    private void Get_gou_guo() {
        // The reply is routed to onSuccess, onFaild or onError keyed by getgou_guoUrl, with the
        // data parsed as Overplus_timeBean.
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid",use_id);
        options.put("order",order);//订单id
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.gou_guo(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgou_guoUrl(), Overplus_timeBean.class);
    }
    /**
     * 根据支付方式设置图标并返回提示文字
     * @param current_way 当前的支付方式
     */
    private String Get_Pay_ways(String current_way) {
        String str="";
        // An unrecognised code keeps the icon from the layout but still labels the method 微信支付.
        if(current_way.equals("1")){//微信支付
            we_chat_image.setImageResource(R.drawable.wechats);
            str="微信支付";
        }else if(current_way.equals("3")){//支付宝支付
            we_chat_image.setImageResource(R.drawable.zhifubao);
            str="支付宝支付";
        }else if(current_way.equals("2")){//奖学金支付
            we_chat_image.setImageResource(R.drawable.scroship);
            str="奖学金支付";
        }else{
            str="微信支付";
        }
        return str;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.quickly_pay://确定支付
                Start_Pay_SURE();
                break;
        }
    }
    //立即确定支付
    private void Start_Pay_SURE() {
        // Scholarship payment is settled entirely by the server; the other two methods first fetch
        // signed order data and then open the payment SDK.
        if(current_way.equals("2")){
            burse_defray();
        }else if(current_way.equals("1")){
            //走微信支付
            WeChat_Pay();
        }else{
            //走支付宝的支付方式。
            Alipay_Pay();
        }
    }
    //走支付宝的支付方式
    private void Alipay_Pay() {
        // Posts the order fields as form parameters; the reply's data string is the signed order
        // info handed to the Alipay SDK, and a reply that is not JSON or lacks data only logs a
        // stack trace.
        StringRequest sr = new StringRequest(Request.Method.POST, "http://203.0.113.10/Api/index/" + ServerUrlConstants.getzfappUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String inportantdata = jsonObject.getString("data");
                            //开启线程调用支付宝支付
                            invoking_ZFB(inportantdata);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error", String.valueOf(error.getMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("body",body);//商品描述
                map.put("money",money);//支付的金额
                map.put("subject",subject);//商品的标题
                map.put("order",order);
                return map;
            }
        };
        queue.add(sr);
    }
    /**
     * @param inportantdata 呼叫支付宝的方法
     */
    private void invoking_ZFB(final String inportantdata) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on its
                // own thread; its result map goes back to the UI thread through mHandler with what
                // set to SDK_PAY_FLAG.
                PayTask alipay = new PayTask(Recharge_Center_Activity.this);
                Map<String, String> StringMap = alipay.payV2(inportantdata, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = StringMap;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //请求微信的ID
    private void WeChat_Pay() {
        // Expects data.datas holding appid, partnerid, noncestr, sign, prepayid and timestamp; if
        // any of these is missing a JSONException is printed and nothing is sent to WeChat.
        StringRequest str =new StringRequest(Request.Method.POST, "http://203.0.113.10/Api/index/weChatPay",
                new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    JSONObject datas = obj.getJSONObject("data").getJSONObject("datas");
                    String appid = datas.getString("appid");
                    String mch_id = datas.getString("partnerid");
                    String nonce_str = datas.getString("noncestr");
                    String sign = datas.getString("sign");
                    String prepay_id = datas.getString("prepayid");
                    String timestamp= datas.getString("timestamp");
                    startVXInPay(appid,mch_id,nonce_str,sign,prepay_id,null,timestamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("body",body);//商品描述
                map.put("money",money);//支付的金额
                map.put("subject",subject);//商品的标题
                map.put("order",order);
                return map;
            }
        };
        queue.add(str);
    }

    /**
     * 唤起微信支付
     */
    private void startVXInPay(String appid, String mch_id, String nonce_str,
                              String sign, String prepay_id, Object extra,String timestamp) {
        // Copies the server's fields onto a WeChat PayReq, with packageValue fixed to Sign=WXPay;
        // this method never learns the outcome, which is fetched later by queryOrderSuccess.
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = mch_id;
        request.prepayId = prepay_id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonce_str;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * 到服务器用奖学金支付订单
     */
    private void burse_defray() {
        // Sends uid, money and order; the outcome comes back through onSuccess or onFaild under
        // getjiang_gouUrl, with data typed as String.
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid",use_id);
        options.put("money",money);
        options.put("order",order);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.jiang_gou(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getjiang_gouUrl(), String.class);
    }

    @Override
    public void onSuccess(Object data, root rootBean, String url) {
        // Branches on the URL each request was sent with; each branch casts data to the class that
        // request passed to sendRequest.
        if(url.equals(ServerUrlConstants.getjiang_gouUrl())){
            if(!TextUtils.isEmpty(packet_id)){//之前有使用过
                deductible_hongPacket();//扣减红包
            }else{//之前没有使用过红包直接走往购买成功
                Common_IntentMethod();
            }
        }else if(url.equals(ServerUrlConstants.getgou_guoUrl())){//获取剩余支付时间并开始倒计时
            Overplus_timeBean timeBean = (Overplus_timeBean) data;
            recLen = timeBean.getSheng();
            // First tick comes one second after this call, then every second; a TimerTask can be
            // scheduled only once, so this relies on the remaining-time reply arriving once.
            timer.schedule(task, 1000, 1000);//每秒刷新一次倒计时
        }else if(url.equals(ServerUrlConstants.getdeductibleUrl())){
            toast("删除红包成功了");
            Common_IntentMethod();
        }else if(url.equals(ServerUrlConstants.getzfappUrl())){//这里是支付宝ZFBnetUrl;
            Log.e("TAG", "" + rootBean.getData());
        }else if(url.equals(ServerUrlConstants.getwei_jiao_payUrl())){
            /*2, 已经支付*/
            BuyLessonsState_Bean stateBean = (BuyLessonsState_Bean) data;
            // State 2 means the order is paid; any other state is reported as failed or cancelled
            // and nothing else happens.
            if(stateBean.getState().equals("2")){
                toast("恭喜您购买商品成功");
                if(!TextUtils.isEmpty(packet_id)){
                    deductible_hongPacket();
                }else{
                    Common_IntentMethod();
                }
            }else  {
                toast("支付失败或者取消支付");
            }
        }
    }
    //购买成功的界面
    private void Common_IntentMethod() {
        // Passes the cart list with details_tag false, or the single order bean with details_tag
        // true, then finishes so Back does not return to the cashier.
        Intent in = new Intent(this,Has_Pay_DetailsOrders_Activity.class);
        in.putExtra("order_id",order);//订单的号码
        if(data_type){
            in.putExtra("details_tag", false);
            in.putExtra("send_list",(Serializable)resource_list);
        }else{
            in.putExtra("details_tag", true);
            in.putExtra("details_list",beanList);
        }
        startActivity(in);
        finish();
    }

    /**
     * 扣减红包的方法
     */
    private void deductible_hongPacket() {
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid",use_id);
        // hid names the red packet to deduct for this order; reached only after a successful
        // payment and only when packet_id is non-empty.
        options.put("hid",packet_id);
        options.put("order",order);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.deductible(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getdeductibleUrl(), String.class);
    }
    @Override
    public void onFaild(root rootBean, String url) {
        // Only scholarship and deduction failures show the server's message; any other URL, the
        // time and WeChat status queries included, gets fixed text.
        if(url.equals(ServerUrlConstants.getjiang_gouUrl())){
            toast(rootBean.getMessage());
        }else  if(url.equals(ServerUrlConstants.getdeductibleUrl())){
            toast(rootBean.getMessage());
        }else if(url.equals(ServerUrlConstants.getzfappUrl())){
            toast("getzfappUrl+onFaild");
        }else{
            toast("getgou_guoUrl+onFaild");
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        // Only the scholarship URL is told apart here; every other URL shows the same fixed text.
        if(url.equals(ServerUrlConstants.getjiang_gouUrl())){
            toast("getjiang_gouUrlonError");
        }else{
            toast("getgou_guoUrl+onError");
        }
    }
    TimerTask task = new TimerTask() {
        public void run(){
            // Timer runs its tasks on a background thread, so the view updates are posted to the
            // UI thread.
            Recharge_Center_Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Decrements before formatting, so the first tick already shows recLen minus
                    // one; once it drops below zero the timer stops, the countdown row hides and
                    // the pay button is disabled so the expired order cannot be paid.
                    recLen--;
                    change_time = change(recLen);
                    chronometer.setText(""+change_time);
                    if(recLen<0){
                        timer.cancel();
                        linear_timer.setVisibility(View.GONE);
                        //超时后禁止支付
                        quickly_pay.setEnabled(false);
                        quickly_pay.setText("请重新提交您的订单(超时)");
                        quickly_pay.setBackgroundResource(R.drawable.style_square_white);
                    }
                }
            });
        }
    };
    /**
     * Cancelled on expiry and again in onDestroy; a second cancel on a java.util.Timer has no
     * effect.
     */
    Timer timer = new Timer();
    //把秒数转换成 时:分:秒 的形式
    public String change(int second){
        int h=0;
        int d=0;
        int s=0;
        int temp=second%3600;
        if(second>3600){
            h=second/3600;
            if(temp!=0){
                if(temp>60){
                    d=temp/60;
                    if(temp%60!=0){
                        s=temp%60;
                    }
                }else{
                    s=temp;
                }
            }
        }else{
            d=second/60;
            if(second%60!=0){
                s=second%60;
            }
        }
        return h+":"+d+":"+s;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the task does not touch views after the activity is destroyed.
        timer.cancel();
    }

    @Override
    public void comingListenerToPaySuccess() {
       // Called through the Share_utils registration made in initViews.
       queryOrderSuccess();
    }
    //查询购买的时候是否付款成功了
    public void queryOrderSuccess() {
        // Asks the server whether this order is paid; the reply, parsed as BuyLessonsState_Bean,
        // is handled in onSuccess under getwei_jiao_payUrl.
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();
        Retrofit retrofit=retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("order",order);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.wei_jiao_pay(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getwei_jiao_payUrl(), BuyLessonsState_Bean.class);
    }
}
