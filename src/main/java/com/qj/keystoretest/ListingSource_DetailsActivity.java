/*
 * Shows the details of one audio book and lets the user buy that book alone or buy a membership,
 * paying through Alipay or WeChat Pay. loadData sends Retrofit requests, and every reply comes
 * back to onSuccess, which tells them apart by the URL string and moves the flow on. The book
 * details fill the views and call decide. decide may fetch the user's profile and then check the
 * purchase record, to choose between showing the buy buttons and showing the listen button. A
 * purchase first creates an order on the server. Alipay then runs on a worker thread and returns
 * its result through mHandler. WeChat Pay reports completion later through Share_utils, and the
 * saved order is then checked with the server.
 */
package com.qj.keystoretest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Books_Details_Bean;
import com.qj.keystoretest.ShiTi_Bean.BuyLessonsState_Bean;
import com.qj.keystoretest.ShiTi_Bean.GouBuy_DataBean;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.ShiTi_Bean.Vip_PriceBean;
import com.qj.keystoretest.call_back.Send_board_backCall;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.CenterTextView;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.DialogUtil;
import com.qj.keystoretest.utils.PayResult;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeChat_Share_Tool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

import rx.Observable;

/*
   听课详情
 */

public class ListingSource_DetailsActivity extends BaseActivity implements View.OnClickListener,
        ICallBackListener , Send_board_backCall {

    /**
     * Shown instead of the share-to-earn label when the book's price is "0". Both open the share
     * dialog and differ only in the body flag passed to it.
     */
    @Bind(R.id.share_default_image)
    ImageView default_image;                //分享给朋友
    @Bind(R.id.btn_backward_bars)
    Button btn_backward;                    //返回
    @Bind(R.id.layout_titleBars)
    RelativeLayout layout_titleBars;        //头布局
    /**
     * Made visible, with the reward amount jia in its text, only for books whose price is not "0".
     */
    @Bind(R.id.books_sharing)
    TextView sharing;                       //分享赚
    /**
     * Volley queue used only for the two POST requests that fetch payment parameters. All other
     * calls go through RetrofitHelper.
     */
    private RequestQueue queue;
    /**
     * Read from preferences in initViews with "" as the default and sent as "uid" in every
     * Retrofit request here. A user who is not logged in therefore sends an empty id.
     */
    private String use_id;                  //用户id
    @Bind(R.id.text_title_bars)
    TextView text_title_bar;

    /**
     * singles and vips are always switched together, and always the opposite way to listing, by
     * Btn_GONE and Btn_VISIBLE.
     */
    @Bind(R.id.single_buy_book)
    LinearLayout singles;                     //单独购买
    @Bind(R.id.vip_buy_books)
    RelativeLayout vips;                      //vip购买
    @Bind(R.id.start_play_listing)
    RelativeLayout listing;                   // 开始听书

    /**
     * Set only when the details reply arrives. onClick on the buy and listen buttons, decide and
     * GetBuyShell_Record all read it, so they rely on that reply having come back first.
     */
    private Books_Details_Bean detailsBean;   // 音频书详情页bean类
    /**
     * Read once in initViews, so logging in through MainActivity does not change it in this
     * instance.
     */
    private boolean state;                    // 判断登陆没有
    private String book_id;                   // 音频书的详情ID
    private String bantou;                    // 书本封面
    private String title;                     // 书本名字
    private String brief;                     // 书本简介
    /**
     * Passed as the price argument of the share dialog and shown in the share-to-earn label.
     */
    private String jia;                       // 分享赚到现金
    private SpotsDialog dialog;               // 进度条
    private String price;                     // 书本的价格
    /**
     * Kept in a field because the dialog's own click callback must dismiss it or hand it to the
     * share tool.
     */
    private AlertDialog alertDialog;
    /**
     * Purchase dialog. It is dismissed after a payment succeeds, whichever payment path confirms
     * it.
     */
    private AlertDialog dialogs;
    /**
     * Tags Alipay result messages so handleMessage can pick them out from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * true means WeChat Pay and false means Alipay. It is set when the user confirms in the
     * purchase dialog and read when the order reply arrives, so it must not change between those
     * two moments.
     */
    private boolean wechat_or_zfuBao;         //判断是微信支付还是支付宝支付
    private SpotsDialog mDialog;              // 进度条等待
    /**
     * Membership price from the cha_jiao reply. It stays null until that reply arrives and is the
     * price the membership dialog shows.
     */
    private String vip_charge;

    @Bind(R.id.text_show)
    TextView text_show;                       // 课程表是否显示
    @Bind(R.id.listener_details_Scroll)
    ScrollView Scroll;                        // 滚动视图

    // 用于纪录用户id
    private String pid;
    /**
     * Created in Handle_Msg on the thread that runs loadData. It receives the result posted by the
     * Alipay worker thread, so the view changes happen on its thread rather than the worker.
     */
    private Handler mHandler;
    private IWXAPI wxapi;
    /**
     * Saved only on the WeChat path, because WeChat reports completion through a separate callback
     * that carries no order number. OrderListener then queries the server with it.
     */
    private String order;
    /**
     * Set together with order. true makes OrderListener query the membership payment, and false
     * the single-book payment.
     */
    private boolean orderType;                 //判断是单独购买还是vip_购买

    /**
     * Holds the latest payment POST. Each new payment request replaces it.
     */
    private StringRequest sr;
    @Bind(R.id.detail_image)
    ImageView detail_image;

    /**
     * Shows the course outline HTML that TextXML loads.
     */
    @Bind(R.id.detail_course)
    WebView detail_course;

    @Bind(R.id.detail_title)
    TextView detail_title;

    @Bind(R.id.detail_time)
    TextView detail_time;

    @Bind(R.id.detail_moneys)
    TextView detail_moneys;

    @Bind(R.id.details_context)
    CenterTextView details_context;                              // 简介

    @Override
    protected int getLayoutResource() {
        return R.layout.listingsource_details_activity;
    }

    /**
     * Sets up the window, registers for WeChat payment callbacks and reads the login state, user
     * id and book id. loadData sends use_id and book_id, so these reads must happen before it
     * runs.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        //详情页全部的顶部为状态栏颜色设置
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }

        getSupportActionBar().hide();

        queue = Volley.newRequestQueue(this);

        // Without this registration, comingListenerToPaySuccess would never fire when WeChat Pay
        // completes.
        Share_utils.getInstance().setSend_board_backCall(this);

        // wxapi must exist before sharing or startVXInPay uses it.
        regToWx();
        Scroll_Run();
        Scroll.setVerticalScrollBarEnabled(false);

        //头布局标题
        text_title_bar.setText("听书");

        //返回
        btn_backward.setOnClickListener(this);

        //单独购买
        singles.setOnClickListener(this);

        //vip购买
        vips.setOnClickListener(this);

        //开始听书
        listing.setOnClickListener(this);

        //分享赚
        sharing.setOnClickListener(this);

        //可以分享给好友
        default_image.setOnClickListener(this);

        // 是否登陆
        state = (boolean) SharePrenfencesUtil.get(this, "State", false);

        // 得到用户ID
        use_id = (String) SharePrenfencesUtil.get(this,"use_id","");

        //得到音频书的详情ID
        Intent intent = getIntent();
        // May be null if the starting intent gave no extra. It is sent as "id" in the details
        // request and the single-book order request.
        book_id = intent.getStringExtra("book_id");

        Log.e("TAG","您当前的用户id是:  "+use_id);

    }

    /**
     * Fetches the profile for use_id. The reply reaches onSuccess under getgeUrl, which stores pid
     * and either hides the buy buttons or checks the purchase record.
     */
    private void GetGeMessage() {

        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("uid",use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.ge(options);

        // sendRequest reports back to this activity with the parsed bean and the URL given here,
        // which is how onSuccess tells the replies apart.
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);

    }

    /**
     * Shows the spinner, which only the details reply dismisses, then starts the membership price
     * and book details requests. Handle_Msg creates mHandler here, before any Alipay payment can
     * post to it.
     */
    @Override
    protected void loadData() {
        dialog = new SpotsDialog(this, R.style.Custom);
        dialog.show();

        Get_VipPrice();
        Get_books_Details();
        Handle_Msg();
    }

    /**
     * Asks for the membership price. The reply sets vip_charge.
     */
    private void Get_VipPrice() {

        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("uid",use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.cha_jiao(options);

        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getcha_jiaoUrl(), Vip_PriceBean.class);

    }

    /**
     * Gives the scroll view focus so that a focusable child does not pull the view down. The
     * scroll to the top is posted so it runs after layout, and the null check covers the view
     * being gone by then.
     */
    private void Scroll_Run() {
        Scroll.setFocusable(true);
        Scroll.setFocusableInTouchMode(true);
        Scroll.requestFocus();
        Scroll.post(new Runnable() {
            @Override
            public void run() {
                if (Scroll != null) {
                    Scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });
    }

    /**
     * Status strings are compared with TextUtils.equals, so a null status does not throw and falls
     * through to the final failure toast.
     */
    private void Handle_Msg() {
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //判断是开通会员还是付款点播
                            dialogs.dismiss();
                            // arg1 carries the type given to invoking_ZFB: 0 for a single book and
                            // 1 for a membership. Both branches hide the buy buttons.
                            if(msg.arg1 == 0){
                                Btn_GONE();
                            } else {
                                Btn_GONE();
                            }
                            dialogs.dismiss();
                            toast("支付成功");
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            toast("支付结果确认中");
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            toast("支付取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            toast("网络异常");
                        }
                        else if (TextUtils.equals(resultStatus, "5000")) {
                            toast("重复请求");
                        }
                        else {
                            toast("支付失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Requests the details of book_id. Its reply drives almost all of the screen through
     * onSuccess.
     */
    private void Get_books_Details() {

        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("uid",use_id);
        options.put("id",book_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.book_xq(options);

        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getbook_xqUrl(), Books_Details_Bean.class);

    }


    /**
     * The two buy buttons send a user who is not logged in to MainActivity with tag true instead
     * of opening the purchase dialog. The single-book dialog shows the book price, and the
     * membership dialog shows vip_charge.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.btn_backward_bars:
                finish();
                break;
            case R.id.single_buy_book:
                if(!state){
                    Intent ins = new Intent(this,MainActivity.class);
                    ins.putExtra("tag",true);
                    startActivity(ins);
                }else {
                    dilog_create_buy(this,detailsBean.getPrice(),false);
                }

                break;
            case R.id.vip_buy_books:
                if(!state){
                    Intent ins = new Intent(this,MainActivity.class);
                    ins.putExtra("tag",true);
                    startActivity(ins);
                }else {
                    dilog_create_buy(this,vip_charge,true);
                }

                break;
            case R.id.start_play_listing:
                Intent in = new Intent(this,Playing_Books_Activity.class);
                // The audio path from the server is relative, so it gets the server root prefixed.
                // It is then passed to the player together with the book's title, brief, cover,
                // pid and book id.
                String url = "http://203.0.113.10/" + detailsBean.getFile();
                in.putExtra("file",url);
                in.putExtra("title",detailsBean.getTitle());
                in.putExtra("content",detailsBean.getBrief());
                in.putExtra("photo_path",detailsBean.getBan_tou());
                in.putExtra("pid",pid);
                in.putExtra("book_ids",book_id);
                startActivity(in);
                break;
            case R.id.books_sharing:
                dilog_create(this,true,jia);
                break;
            case R.id.share_default_image:
                dilog_create(this,false,jia);
                break;
        }
    }

    // 分享赚
    private void dilog_create(Activity activity,boolean body,String price){

        // Callback type 1 shares to a WeChat friend and type 2 shares to Moments; they differ only
        // in the first flag given to snedUrl2WX. Type 3 dismisses the dialog. Both shares use
        // bantou, book_id, pid, title and brief taken from the details reply.
        alertDialog = DialogUtil.showSendBuddyDialog(activity, body,price, new DialogUtil.OnCallSendBuddyDialog() {
            @Override
            public void Onclick(int type) {
                switch (type){
                    case 1:
                        // 微信朋友分享
                        WeChat_Share_Tool.getInstance().snedUrl2WX(true,alertDialog,ListingSource_DetailsActivity.this,wxapi, ListingSource_DetailsActivity.this,bantou,book_id
                        ,pid,title,brief);
                        break;
                    case 2:
                        // 朋友圈分享
                        WeChat_Share_Tool.getInstance().snedUrl2WX(false,alertDialog,ListingSource_DetailsActivity.this,wxapi, ListingSource_DetailsActivity.this,bantou,book_id
                                ,pid,title,brief);
                        break;
                    case 3:
                        // 取消
                        alertDialog.dismiss();
                        break;

                }
            }
        });

    }

    // 购买 以及 vip购买
    private void dilog_create_buy(Activity activity, String price, final boolean orderType){
        // Type 2 means pay and type 1 means cancel. isAlipay sets wechat_or_zfuBao before the
        // order request, so that the reply is routed to the matching payment path. orderType picks
        // a membership order (Vip_PayData) or a single-book order (Get_GouData).
        dialogs = DialogUtil.showSendBuyYearDialog(activity,price, new DialogUtil.OnCallInputData() {
            @Override
            public void inputData(int type, boolean isAlipay) {

                switch (type){
                    case 2:
                        // 支付
                        if (isAlipay){
                            wechat_or_zfuBao = false;
                            if(orderType) {
                                Vip_PayData();
                            } else {
                                Get_GouData();
                            }
                        } else {
                            wechat_or_zfuBao = true;
                            if(orderType) {
                                Vip_PayData();
                            } else {
                                Get_GouData();
                            }
                        }
                        break;
                    case 1:
                        // 取消
                        dialogs.dismiss();
                        break;
                }

            }
        });
    }

    // vip购买

    private void Vip_PayData() {

        // Creates a membership order for the user. The reply arrives in onSuccess under
        // getzf_jiaoUrl.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("uid",use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.zf_jiao(options);

        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getzf_jiaoUrl(), GouBuy_DataBean.class);

    }

    // 单书购买接口
    private void Get_GouData() {
        // Creates an order for this book. The reply arrives in onSuccess under getbook_gouUrl.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("uid",use_id);
        options.put("id",book_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.book_gou(options);

        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getbook_gouUrl(), GouBuy_DataBean.class);
    }

    /**
     * Each branch compares url with a ServerUrlConstants getter, so every request must be sent
     * with the same getter as its key. data is cast to the bean class that the matching request
     * named.
     */
    @Override
    public void onSuccess(Object data, root rootBean,String url) {
        if(url.equals(ServerUrlConstants.getbook_xqUrl())){
            detailsBean = (Books_Details_Bean) data;

            // The cover path is relative and is prefixed the same way as the audio path. This full
            // URL is also what the share tool receives.
            bantou = "http://203.0.113.10/" + detailsBean.getBan_tou();
            title = detailsBean.getTitle();
            brief = detailsBean.getBrief();
            jia = detailsBean.getJia();

            httoImg(this,detail_image,bantou);

            detail_title.setText(title);
            details_context.setText(brief);
            detail_time.setText("音频时长: " + detailsBean.getTime());

            TextXML(detailsBean.getCourse());

            price = detailsBean.getPrice();

            // A price of "0" shows the plain share icon. Any other price shows the share-to-earn
            // label; for example, jia "2" gives 分享赚￥2.
            if (price.equals("0")) {
                default_image.setVisibility(View.VISIBLE);
            } else {
                sharing.setVisibility(View.VISIBLE);
                sharing.setText("分享赚￥"+jia);
            }
            // decide runs only here, after price and detailsBean are set, because it reads both.
            decide();

            // Only the details reply dismisses the loading spinner, so a failed details request
            // leaves it showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        } else if(url.equals(ServerUrlConstants.getbook_gouUrl())) {

            GouBuy_DataBean orderBean = (GouBuy_DataBean) data;

            // The WeChat path stores order and orderType now, because the outcome arrives later
            // through comingListenerToPaySuccess. Alipay passes type 0 straight to Request.
            if(wechat_or_zfuBao){

                order = orderBean.getOrder();
                orderType = false;
                Request_WX(orderBean);
            } else {

                Request(orderBean,0);
            }
        } else if(url.equals(ServerUrlConstants.getzf_jiaoUrl())) {

            GouBuy_DataBean orderBean = (GouBuy_DataBean) data;

            if(wechat_or_zfuBao){

                order = orderBean.getOrder();
                orderType = true;
                Request_WX(orderBean);
            } else {
                // Type 1 marks the Alipay result message as belonging to a membership order.
                Request(orderBean,1);
            }
        } else if(url.equals(ServerUrlConstants.getcha_jiaoUrl())){

            Vip_PriceBean vipPriceBean = (Vip_PriceBean) data;

            // Read when the membership purchase dialog opens.
            vip_charge = vipPriceBean.getCharge();

        } else if(url.equals(ServerUrlConstants.getgeUrl())){

            Me_InformationBeans beans = (Me_InformationBeans) data;

            // pid is later passed to the player and to the share calls.
            pid = beans.getId();
            // 判断当前用户是否是会员
            if (!beans.getLever().equals("1")) {
                Btn_GONE();
            } else {
                //判断是否已经购买过
                GetBuyShell_Record();
            }

        } else if(url.equals(ServerUrlConstants.getwei_jiao_payUrl())){

            BuyLessonsState_Bean stateBean = (BuyLessonsState_Bean) data;

            // Only state "2" counts as a paid order; anything else is reported as failed or
            // cancelled. The spinner that OrderListener opened is closed either way.
            if(stateBean.getState().equals("2")){

                dialogs.dismiss();
                toast("恭喜您支付书籍成功");
                //隐藏购买按钮
                Btn_GONE();
            } else {
                toast("支付失败或者取消支付");
            }

            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if(url.equals(ServerUrlConstants.getwei_dai_payUrl())){

            BuyLessonsState_Bean stateBean = (BuyLessonsState_Bean) data;


            // Same rule as the single-book check above, applied to the membership order.
            if(stateBean.getState().equals("2")){
                dialogs.dismiss();
                toast("恭喜您，购买会员成功");
                //隐藏购买按钮
                Btn_GONE();
            }else {
                toast("购买失败或者您已经取消购买");
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    // 判断登陆
    private void decide() {
        //用来判断是否登录
        if (state) {

            // A logged-in user viewing a free book gets the listen button at once. For a paid book
            // the buttons wait for the profile reply. A logged-out user sees the buy buttons and
            // the price for any paid book.
            if (price.equals("0")) {
                Btn_GONE();
            } else {
                //判断是否为会员
                GetGeMessage();
            }
        } else {
            //用户未登录
            if (price.equals("0")) {
                //免费课程
                Btn_GONE();
            } else {
                //付费课程
                Btn_VISIBLE();
                // 书籍价格
                detail_moneys.setText("¥ " + detailsBean.getPrice());
            }
        }
    }

    /**
     * Shows the server message only for the profile and details requests. Failures of the other
     * requests produce no message here.
     */
    @Override
    public void onFaild(root rootBean, String url) {
        if(url.equals(ServerUrlConstants.getgeUrl())){
            toast(rootBean.getMessage());
        } else if(url.equals(ServerUrlConstants.getbook_xqUrl())){
            toast(rootBean.getMessage());
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    // 隐藏购买按钮

    private void Btn_GONE() {
        // Reached for free books, for users whose level is not "1", for books already bought, and
        // after a confirmed payment.
        singles.setVisibility(View.GONE);
        vips.setVisibility(View.GONE);
        listing.setVisibility(View.VISIBLE);
    }

    //判断是否已经购买过
    private void GetBuyShell_Record() {
        // A book counts as bought only when bid is non-null and state is "2". The && keeps
        // getState from being read when bid is null.
        if (detailsBean.getBid() != null && detailsBean.getState().equals("2")) {
            Btn_GONE();
        } else {
            Btn_VISIBLE();
            detail_moneys.setText("¥ " + detailsBean.getPrice());
        }

    }

    //显示购买按钮
    private void Btn_VISIBLE() {
        singles.setVisibility(View.VISIBLE);
        vips.setVisibility(View.VISIBLE);
        listing.setVisibility(View.GONE);
    }

    /**
     * Posts the order's body, money, subject and order number to the Alipay endpoint. The "data"
     * string from the JSON reply is passed to invoking_ZFB along with type. A reply that is not
     * JSON or has no "data" ends in the failure toast, and a network error shows 网络异常.
     */
    private void Request(final GouBuy_DataBean orderBean, final int type) {

        sr = new StringRequest(Request.Method.POST, "http://203.0.113.10/Api/index/" + ServerUrlConstants.getzfappUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String inportantdata = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    inportantdata = jsonObject.getString("data");

                    invoking_ZFB(inportantdata,type);

                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("支付失败");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error", String.valueOf(error.getMessage()));
                toast("网络异常");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();

                map.put("body", orderBean.getBody());
                map.put("money", orderBean.getMoney());
                map.put("subject", orderBean.getSubject());
                map.put("order", orderBean.getOrder());
                return map;
            }
        };

        queue.add(sr);

    }
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the true flag asks
     * the SDK to show its loading UI. The result map comes back through mHandler with what set to
     * SDK_PAY_FLAG and arg1 set to type.
     */
    private void invoking_ZFB(final String inportantdata, final int type) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ListingSource_DetailsActivity.this);
                Map<String, String> StringMap = alipay.payV2(inportantdata, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = StringMap;
                //0代表点播 1代表开通会员
                msg.arg1 = type;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final String TAG="WXWXWXWXWXWXWXWXWXWX";

    /**
     * Posts the same order fields to the WeChat pay endpoint. It reads appid, partnerid, noncestr,
     * sign, prepayid and timestamp from data.datas in the reply. Any missing key throws
     * JSONException, which shows 支付失败.
     */
    private void Request_WX(final GouBuy_DataBean orderBean){

        sr = new StringRequest(Request.Method.POST, "http://203.0.113.10/Api/index/weChatPay",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e(TAG,response);
                        try {
                            JSONObject tokenObj = new JSONObject(response);
                            JSONObject data = tokenObj.getJSONObject("data");
                            JSONObject jdata = data.getJSONObject("datas");

                            String appid = jdata.getString("appid");
                            String mch_id = jdata.getString("partnerid");

                            String nonce_str= jdata.getString("noncestr");
                            String sign= jdata.getString("sign");

                            String prepay_id = jdata.getString("prepayid");
                            String timestamp = jdata.getString("timestamp");

                            startVXInPay(appid, mch_id, nonce_str, sign, prepay_id, null, timestamp);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            toast("支付失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                toast("网络异常");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("body", orderBean.getBody());
                map.put("money", orderBean.getMoney());
                map.put("subject", orderBean.getSubject());
                map.put("order", orderBean.getOrder());
                return map;
            }
        };

        queue.add(sr);

    }

    /**
     * Creates the WeChat API object and registers the app id with it. Sharing and payment both use
     * this same object.
     */
    private void regToWx(){

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Copies the server-signed fields into a PayReq and sends it to WeChat, with packageValue
     * fixed to "Sign=WXPay". The signature was computed by the server, so the fields must be
     * passed through unchanged.
     */
    private void startVXInPay(String appid, String mch_id, String nonce_str, String sign, String prapay_id,Object extra,String timestamp) {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = mch_id;
        req.prepayId = prapay_id;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce_str;
        req.timeStamp = timestamp;
        req.sign = sign;
        wxapi.sendReq(req);
    }

    // 课程表网页加载
    public void TextXML(String html) {

        // When the WebView is not bound, nothing is loaded and the outline heading text_show stays
        // hidden. JavaScript is enabled for the loaded HTML, which is loaded straight from the
        // string with no base URL.
        if (detail_course != null) {
            WebSettings settings = detail_course.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setAppCacheEnabled(true);
            settings.setJavaScriptEnabled(true);
            detail_course.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            text_show.setVisibility(View.VISIBLE);

        }

    }

    // 显示单张图片
    public void httoImg(Context context, ImageView imageView, String imageUrl) {
        // Glide loads the image asynchronously. default_picture shows while loading and also if
        // the load fails.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture)
                .into(imageView);
    }

    // 音频时长转 分钟和秒
    public static String getDateFromSeconds(String seconds) {
        // Null returns a single space. For example, "125" becomes a Date 125000 ms after the
        // epoch, which formats as 02分05秒 when the default time zone's offset is a whole number of
        // hours.
        String result;
        if (seconds == null) {
            result = " ";
        } else {
            Date date = new Date();
            try {
                // A non-numeric string leaves the Date at the current time, and that time is
                // formatted instead.
                date.setTime(Long.parseLong(seconds) * 1000);
            } catch (NumberFormatException e) {

            }
            SimpleDateFormat sdf = new SimpleDateFormat("mm分ss秒");
            result = sdf.format(date);
        }
        return result;

    }
    //接口回调 监听微信支付是否成功
    @Override
    public void comingListenerToPaySuccess() {
        // Uses the order and orderType that were saved when the WeChat order reply arrived.
        OrderListener(order,orderType);
    }


    /**
     * Opens a spinner that the query reply closes. It then queries either the membership payment
     * or the single-book payment by order number.
     */
    private void OrderListener(String order, boolean orderType) {

        mDialog = new SpotsDialog(this, R.style.Custom);
        mDialog.show();

        if(orderType){
            queryVipOrderSuccess(order);
        }else {
            queryOrderSuccess(order);

        }
    }

    //查询单书是否支付成功
    private void queryOrderSuccess(String order) {

        // The reply is handled in onSuccess under getwei_jiao_payUrl.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("order",order);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.wei_jiao_pay(options);

        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getwei_jiao_payUrl(), BuyLessonsState_Bean.class);

    }
    //查询会员是否支付成功
    private void queryVipOrderSuccess(String order) {

        // The reply is handled in onSuccess under getwei_dai_payUrl.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();

        Retrofit retrofit = retrofitHelper.getRetrofit();

        Map<String,String> options = new HashMap<>();

        options.put("order",order);

        RequestServes requestSerives = retrofit.create(RequestServes.class);

        Observable<root> observable = requestSerives.wei_dai_pay(options);

        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getwei_dai_payUrl(), BuyLessonsState_Bean.class);

    }
}
