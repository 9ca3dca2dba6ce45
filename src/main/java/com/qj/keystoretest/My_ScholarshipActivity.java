/*
 * Shows the signed-in user's scholarship balance and opens four related screens from its rows and
 * buttons. onCreate binds views and reads the stored user id, then initViews sends a balance
 * request with this activity as listener. onSuccess keeps the wallet text in scholarship and
 * animates it into get_moneys. When the screen started with request code 1090 returns RESULT_OK,
 * the committed amount is subtracted from scholarship and the label is rewritten.
 */
package com.qj.keystoretest;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.utils.NumAnim;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class My_ScholarshipActivity extends SwipeBackActivity implements View.OnClickListener,ICallBackListener{

    @Bind(R.id.commit_now)
    TextView now;
    @Bind(R.id.income_history)
    RelativeLayout income;
    @Bind(R.id.buy_shell)
    RelativeLayout buy;
    @Bind(R.id.Earn_scholarship)
    Button Earn;
    @Bind(R.id.get_moneys)
    TextView get_moneys;
    /**
     * scholarship holds the balance text from the last successful response and stays null until
     * onSuccess runs; use_id is filled from shared preferences in onCreate.
     */
    private String scholarship,use_id;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.layout_titleBar)
    RelativeLayout title_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_scholarship_activity);
        ButterKnife.bind(this);

        // Above KITKAT the status bar is tinted right_greens; on KITKAT and below the window is
        // made fullscreen instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        show_back(text_title_bar,btn_backward,"我的奖学金");

        // Has to run before initViews, because GetGe_Price puts use_id into the request map; when
        // no value is stored, the default given here becomes the uid.
        use_id = (String)SharePrenfencesUtil.get(My_ScholarshipActivity.this,"use_id","");
        initViews(savedInstanceState);
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {

        GetGe_Price();


        now.setOnClickListener(this);
        income.setOnClickListener(this);
        buy.setOnClickListener(this);
        Earn.setOnClickListener(this);
    }

    /**
     * Builds a RequestServes service, passes the single uid entry to its ge call and hands the
     * observable to sendRequest with Me_InformationBeans as the response type; the outcome comes
     * back through this class's ICallBackListener methods.
     */
    private void GetGe_Price()//获取奖学金余额
    {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String,String> map = new HashMap<String,String>();
        map.put("uid",use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ge(map);
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);
    }


    protected void loadData() {

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.commit_now :
                Intent in = new Intent(My_ScholarshipActivity.this,Commit_ApplyActivity.class);
                // Started for a result so onActivityResult can deduct the submitted amount; the
                // other rows use Intent_jump and expect nothing back.
                startActivityForResult(in,1090);
                break;
            case  R.id.income_history:
                Intent_jump(Income_historyActivity.class);
                break;
            case  R.id.buy_shell:
                Intent_jump(Tx_RecordActivity.class);
                break;
            case  R.id.Earn_scholarship:
                Intent_jump(Earn_ScholarshipActivity.class);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: any other request code, or a cancelled result, leaves the
        // balance untouched.
        if(1090 == requestCode && Activity.RESULT_OK == resultCode)
        {
            String commit = data.getStringExtra("commit");
            // Whole-number string arithmetic: scholarship "500" and commit "200" give 300, shown
            // as ￥300.00. Both must be integer text and scholarship must already be set by
            // onSuccess, or parseInt throws.
            int balance = Integer.parseInt(scholarship) - Integer.parseInt(commit);
            scholarship = String.valueOf(balance);
            get_moneys.setText("￥"+scholarship+".00");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object data, root response, String url)
    {
        Me_InformationBeans beans= (Me_InformationBeans)data;
        scholarship = beans.getWallet();

        // The wallet string is parsed as a float only to drive the animation; the string itself is
        // kept for later subtraction.
        NumAnim.startAnim(get_moneys,Float.parseFloat(scholarship));
    }

    /**
     * Failure, completion and error callbacks are empty, so after a failed request the balance
     * label keeps whatever it already showed.
     */
    @Override
    public void onFaild(root response, String url) {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }
}
