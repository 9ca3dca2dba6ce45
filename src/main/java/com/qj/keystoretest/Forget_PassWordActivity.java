/*
 * Password-reset screen: the user enters a phone number, requests a verification code, enters the
 * six-digit code and a new password, and submits. Requesting a code sends it to the server and
 * starts a 60-second AsyncTask countdown that keeps the request button disabled. An SMS receiver
 * listener can fill the code field by pulling a six-digit number out of an incoming message. Text
 * watchers on all three inputs keep the submit button enabled only while the inputs look complete.
 * A successful reset returns the phone number to the caller as an activity result.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.qj.keystoretest.ShiTi_Bean.Request_CodeBean;
import com.qj.keystoretest.broadcast_receiver.SMSBroadcastReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

import rx.Observable;

/***
 * 用途：忘记密码页面重设密码
 */

public class Forget_PassWordActivity extends SwipeBackActivity implements View.OnClickListener, TextWatcher, ICallBackListener {
    @Bind(R.id.forget_error)        ImageButton forget;//清空EditText中的文本的ImageButton的按钮
    @Bind(R.id.forget_phone_edit)   EditText phone;//重置密码的手机号码
    @Bind(R.id.forget_code_edit)    EditText codes;//验证码
    @Bind(R.id.forget_key)          EditText key;//重新输入的密码
    @Bind(R.id.forget_complete)     Button comple;//完成此操作的提交
    @Bind(R.id.authorize_get)       Button authorize_get;//验证获取
    @Bind(R.id.text_title_bar)      TextView text_title_bar;//Title栏中的标题
    @Bind(R.id.btn_backward_bar)    Button btn_backward;//回退的按钮
    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private  MyTask task;//获取验证码的异步线程
    /**
     * Set true when the countdown starts and cleared in onDestroy; the countdown loop checks it
     * every second.
     */
    private volatile boolean isWorking;//判断异步线程是否进行中进行标志
    /**
     * Seconds left; written on the background thread and read by onProgressUpdate to label the
     * button.
     */
    private  int seconds;//重新获取验证码的倒计时秒数
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    @Bind(R.id.forget_relatives)RelativeLayout forget_relatives;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password_activity);
        // Binding must come before initViews, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "忘记密码");//Title显示的处理
        initViews(savedInstanceState);
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        forget.setOnClickListener(this);//手机号码中的点击叉叉按钮的调用监听事件
        phone.addTextChangedListener(this);//手机号码编辑框中字符变化调用监听事件
        codes.addTextChangedListener(this);//设置验证码的编辑框中字符变化调用监听事件
        key.addTextChangedListener(this);//设置一个新的密码的编辑框中的字符变化调用监听事件
        comple.setOnClickListener(this);//完成的按钮调用监听事件
        authorize_get.setOnClickListener(this);//点击获取验证码的方法

    }

    protected void loadData() {
        SmS_Listener();

    }

    private void SmS_Listener() {
        // Creates the receiver and its listener; each message it delivers overwrites the code
        // field with the extracted number, or with an empty string when none is found.
        mSMSBroadcastReceiver=new SMSBroadcastReceiver();
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void OnReceived(String message) {
                codes.setText(getDynamicPwd(message));
            }
        });
        registerReceiver(mSMSBroadcastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }
    private  String getDynamicPwd(String message){
        String pwd="";
        // Matches exactly six digits with no digit directly before or after them. For "code
        // 123456, ref 9876543" only "123456" matches, because every six-digit run inside the
        // seven-digit number touches another digit.
        Pattern p= Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher m=p.matcher(message);
        // Keeps the last match when a message holds several six-digit codes, and returns "" when
        // there is none.
        while (m.find()){
            pwd=m.group();
            Log.i("TAG", "getDynamicPwd: find pwd="+pwd);
        }
        return pwd;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.forget_error:{
                //手机号码中的ImageButton按钮
                phone.setText("");
            }break;
            case R.id.authorize_get:{
                //获取验证码
                if(TextUtils.isEmpty(phone.getText().toString())){
                    toast("手机号码不能为空");
                }else{
                    // An AsyncTask instance runs only once, so each tap builds a new one. The
                    // button stays disabled until onPostExecute re-enables it, which blocks a
                    // second countdown from starting.
                    task=new MyTask();//异步线程
                    task.execute();
                    authorize_get.setEnabled(false);//禁用获取验证码按钮
                }

            }break;
            case R.id.forget_complete:{
                //完成此操作
                forgetpassWord();//提交数据到服务器
            }break;
        }
    }

    /**
     * 用于将重置的密码提交到服务器中
     */
    private void forgetpassWord() {
        // Sends the phone, new password and code as a form map. The button that triggers this is
        // enabled only when the length checks in onTextChanged pass.
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();//初始化Retrofit本地请求
        Retrofit retrofit=retrofitHelper.getRetrofit();//本地请求调用
        Map<String,String> options=new HashMap<>();//存放map集合
        options.put("phone",phone.getText().toString());
        options.put("password",key.getText().toString());
        options.put("code",codes.getText().toString());
        RequestServes http= retrofit.create(RequestServes.class);//这里采用的是Java中的动态代理
        rx.Observable<root> observable=http.forgetpass(options);////这里只传入一下一个参数即可
        // The result type argument is null here, unlike the code request, which passes
        // Request_CodeBean.
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getforgetpassUrl(), null);
    }


    /**
     * 用途：获取验证码的方法
     */
    private void Get_Code() {
        RetrofitHelper retrofitHelper=RetrofitHelper.getInstance();//初始化Retrofit本地请求
        Retrofit retrofit=retrofitHelper.getRetrofit();//本地请求调用
        Map<String,String> options=new HashMap<>();//存放map集合
        options.put("phone",phone.getText().toString());
        RequestServes http= retrofit.create(RequestServes.class);//这里采用的是Java中的动态代理
        rx.Observable<root> observable=http.codes(options);////这里只传入一下一个参数即可
        // Tagged with the code URL so onSuccess can tell it apart from the reset request.
        retrofitHelper.sendRequest(observable,this, ServerUrlConstants.getCodeUrls(), Request_CodeBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSMSBroadcastReceiver);
        // cancel(true) interrupts the sleep, but the loop swallows the interruption, so clearing
        // isWorking next is what makes the loop exit. A cancelled task also skips onPostExecute.
        if(task!=null){
            task.cancel(true);//异步任务的结束
        }
        isWorking=false;//获取验证码工作标志
        ButterKnife.unbind(this);
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        /***
         * 用途：让用户清晰地能分清这个按钮是否可以按
         */
        if(phone.getText().toString().length()>0&&codes.getText().toString().length()==6&&key.getText().toString().length()>= 6){
            comple.setEnabled(true);
            comple.setBackgroundResource(R.drawable.style_square_green);//设置按钮的绿色
        }else{
            comple.setEnabled(false);
            comple.setBackgroundResource(R.drawable.style_square_qianhui);//设置按钮的浅灰色
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //判断EditText输入的字长
        if(phone.getText().toString().length()>0){
            forget.setVisibility(View.VISIBLE);//显示该ImageButton按钮的特征
        }else{
            forget.setVisibility(View.GONE);//将叉叉按钮隐藏起来
        }
    }

    /**
     * Http请求成功返回
     *
     * @param res
     * @param jsons
     * @param urls
     */
    @Override
    public void onSuccess(Object res, root jsons, String urls) {
        // Success of the code request only logs, because the countdown already started when the
        // request was sent.
        if(urls.equals(ServerUrlConstants.getCodeUrls())){
            //判断是否是获取验证码的请求
            Log.e("Success","Send Code");//打印相应的Log日志信息
        }else if(urls.equals(ServerUrlConstants.getforgetpassUrl())){
            //判断是否是重置密码的请求
            Intent in=new Intent();
            // The caller receives the phone number under "call_number" together with RESULT_OK.
            in.putExtra("call_number",phone.getText().toString());
            setResult(RESULT_OK,in);//将该值传输出去
            finish();

        }
    }

    @Override
    public void onFaild(root jsons, String urls) {
        // Every failure, whichever request it came from, shows the response's getMessage value.
        toast(jsons.getMessage());

    }

    @Override
    public void onCompleted(String urls) {

    }

    @Override
    public void onError(String urls) {

    }


    /**
     * Countdown for the code button. onPreExecute runs on the UI thread and fires the code
     * request. doInBackground ticks once a second, and progress and completion update the button
     * on the UI thread.
     */
    class MyTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Get_Code();//向服务器发送获取验证码的命令
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Starts at 60, so the label shows 59 down to 0. The loop stops after about 60
            // seconds, or within a second of isWorking being cleared.
            seconds=60;//倒计时60秒
            isWorking=true;
            while(seconds>0&&isWorking){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                seconds--;//不断递减
                // publishProgress passes no value; onProgressUpdate reads the shared counter
                // instead.
                publishProgress();//异步执行的过程

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            authorize_get.setText("("+seconds+")S后重发");//在获取验证码的按钮上显示倒计时

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs only when the loop ends without cancellation; it restores the label and
            // re-enables the button for another request.
            authorize_get.setText("重新获取");//显示的文本
            authorize_get.setEnabled(true);//将验证码的按钮打开
        }
    }
}
