/*
 * Completes registration after a WeChat login by collecting a phone number, an SMS code and a
 * platform code. The WeChat profile values arrive as intent extras in initViews and are held in
 * fields until register sends them. The resend button asks the server for a code and runs a
 * 60-second countdown on a background task. That task shares seconds and isWorking with the UI
 * thread. Both network calls report through the same callback methods, which tell the replies
 * apart by comparing the URL each request was sent with. A successful registration stores the
 * login state and user id, then opens the main screen.
 */
package com.qj.keystoretest;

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
import android.widget.TextView;

import butterknife.Bind;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Request_CodeBean;
import com.qj.keystoretest.ShiTi_Bean.Users_Bean;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

import rx.Observable;

//微信登录  填写验证码
public class WeChat_MessageLogActivity extends BaseActivity implements View.OnClickListener, TextWatcher, ICallBackListener {



    @Bind(R.id.weChat_error)
    ImageButton err;
    @Bind(R.id.weChat_new_get)
    Button get;
    @Bind(R.id.weChat_complete)
    Button complete;
    @Bind(R.id.weChat_protocol)   //阅读协议
    TextView pro;
    @Bind(R.id.weChat_editText)
    EditText edit;     //手机号码
    @Bind(R.id.weChat_edit_code)
    EditText cose;     //验证码
    @Bind(R.id.weChat_come_code)
    EditText come_code;    //平台码
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;



    /**
     * Holds the countdown task currently running so onDestroy can cancel it; a new click replaces
     * the reference.
     */
    private MyTask task;

    /**
     * Set from the registration reply and then written to preferences by Sp_SaveData, so it must
     * be assigned first.
     */
    private String uid;

    /**
     * Written on the UI thread in onDestroy and read by the background loop. Volatile lets the
     * loop see the change; clearing it is what stops the countdown.
     */
    private volatile boolean isWorking;

    /**
     * Remaining countdown seconds. It is decremented on the background thread and read on the UI
     * thread in onProgressUpdate.
     */
    private int seconds;


//   申请注册所需要的信息
    private String platform_code;  //平台码
    private String phone_number;   //手机号码
    private String sms_code;  //输入的验证码

    //  微信登录所需要的信息
    private String nickname;   //昵称

    /**
     * Copied straight from the launching intent and sent as-is in register. A missing extra leaves
     * the field null.
     */
    private String img,sex,wxopenid,addtime,unionid;  //5各注册需要的借口情况


    @Override
    protected int getLayoutResource() {
        return R.layout.wechat_messagelog_activity;
    }


    @Override
    protected void initVariables() {
        super.initVariables();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {


        // The status bar is tinted only when the API level is above KitKat; older devices keep the
        // default color.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);

        //标题栏必须使用下面方法
        show_back(text_title_bar,btn_backward,"有学验证申请");

       // Fills the profile fields that register later reads, so it must run before any
       // registration click.
       Get_IntentData();

        err.setOnClickListener(this);
        complete.setOnClickListener(this);
        // All three fields share this listener, so onTextChanged re-checks the complete button
        // whenever any of them changes.
        edit.addTextChangedListener(this);
        cose.addTextChangedListener(this);
        come_code.addTextChangedListener(this);

        get.setOnClickListener(this);
        pro.setOnClickListener(this);


    }

    /**
     *  获取微信登录后传递过来的数据   准备注册用
     */
    private  void Get_IntentData(){
        nickname = getIntent().getStringExtra("nickname");
        sex =  getIntent().getStringExtra("sex");
        img =  getIntent().getStringExtra("img");
        wxopenid =  getIntent().getStringExtra("wxopenid");
        addtime =  getIntent().getStringExtra("addtime");
        unionid  =getIntent().getStringExtra("unionid");
    }


    @Override
    protected void loadData() {


    }


    /**
     * 获取短信的全部内容 然后用正则将验证码提取出来
     * @param smsBody  短信内容
     * @return 最后找到的6位验证码，找不到时为空字符串
     */
    private String getDynamicPwd(String smsBody)
    {
        //短信中提取6位数字做为验证码
        Pattern p = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        // The lookarounds accept only a run of exactly six digits. For example, "code 123456 ref
        // 1234567" yields "123456" and rejects the seven-digit run. The loop keeps the last match,
        // so "111111 then 222222" returns "222222".
        Matcher m = p.matcher(smsBody);
        String dynamicPwd = "";

        while (m.find()) {
            dynamicPwd = m.group();
            Log.i("TAG","getDynamicPwd: find pwd="+ dynamicPwd);
        }
        return dynamicPwd;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.weChat_complete:   //注册动作
                //获取到用户输入的信息
                platform_code = come_code.getText().toString().trim(); //平台码
                phone_number = edit.getText().toString();  //获取手机号码
                sms_code = cose.getText().toString();

                // Only emptiness is checked here. The button itself is enabled only while the SMS
                // code is exactly six characters, per onTextChanged.
                if(!TextUtils.isEmpty(platform_code) && !TextUtils.isEmpty(phone_number) && !TextUtils.isEmpty(sms_code) ){
                    //注册方法
                    register();
                }else {
                    toast("请补全您的信息");
                }



                break;
            case R.id.weChat_error:  //清空手机号码输入框
                edit.setText("");
                break;
            case R.id.weChat_new_get:   //重新获取验证码按钮
                    if(TextUtils.isEmpty(edit.getText().toString())){
                        toast("手机号码不能为空");
                    }else {   //启动获取短信倒计时
                        // The task's onPreExecute sends the code request, and doInBackground then
                        // runs the countdown.
                        task = new MyTask();
                        task.execute();
                        // The button stays disabled until onPostExecute re-enables it, which
                        // blocks a second request during the countdown.
                        get.setEnabled(false);//将按钮设置为不可点击
                    }
                break;
            case R.id.weChat_protocol:   //查看协议
                //此处有跳转
                Intent_jump(User_AgreementActivity.class);

                break;
        }
    }

    /**
     * 注册的请求
     */
    private void register(){
        // Packs the three user inputs and six profile values into one parameter map. Passing the
        // register URL and Users_Bean.class lets onSuccess recognise this reply and cast its data.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("pid", platform_code);
        stringStringMap.put("phone", phone_number);//获取手机号码
        stringStringMap.put("code", sms_code);


        stringStringMap.put("nickname", nickname);
        stringStringMap.put("sex", sex);
        stringStringMap.put("img", img);
        stringStringMap.put("wxopenid", wxopenid);
        stringStringMap.put("addtime", addtime);
        stringStringMap.put("unionid", unionid);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.show_register(stringStringMap);
        retrofitHelper.sendRequest(observable, WeChat_MessageLogActivity.this, ServerUrlConstants.getshow_registerUrl(), Users_Bean.class);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables the button only when the platform code and phone are non-empty and the SMS code
        // is exactly six characters. For example, "12345" leaves it disabled and grey, and
        // "123456" turns it green. Lengths are measured without trimming.
        if(come_code.getText().toString().length() > 0 && edit.getText().toString().length() > 0
                && cose.getText().toString().length() == 6 ){

            complete.setEnabled(true);
            complete.setBackgroundResource(R.drawable.style_square_green);
        }else {
            complete.setEnabled(false);
            complete.setBackgroundResource(R.drawable.style_square_qianhui);
        }

    }



    @Override
    public void afterTextChanged(Editable s) {// 添加叉叉删除
        // Shows the clear button only while the phone field has text. This runs after edits to any
        // of the three fields but reads only the phone field.
        if(edit.getText().toString().length() > 0){
            err.setVisibility(View.VISIBLE);
        }else {
            err.setVisibility(View.GONE);
        }
    }



    /**
     * 请求数据================》获取验证码
     */
    public void Get_Code(){

        // Sends the phone text untrimmed. Tagging the request with the code URL routes its reply
        // to the first branch of onSuccess and onFaild.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("phone",edit.getText().toString());

        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.code(stringStringMap);
        retrofitHelper.sendRequest(observable, WeChat_MessageLogActivity.this, ServerUrlConstants.getCodeUrl(), Request_CodeBean.class);

    }


    @Override
    public void onSuccess(Object data, root rest, String Url) {


        // A successful code request only logs; nothing on screen changes.
        if(Url.equals(ServerUrlConstants.getCodeUrl())){   //验证码请求
            Log.e("Success", "For Send Code");
        }else if(Url.equals(ServerUrlConstants.getshow_registerUrl())){    //注册请求
            Log.e("SSSSSSSSSSSSSSS",rest.getStatus()+" "+rest.getData());

            // The cast holds because register passed Users_Bean.class together with this URL.
            Users_Bean user= ((Users_Bean)data);//获取对象

            uid = user.getId();  //获取用户id

            //调用保存数据
            Sp_SaveData();

            //成功后跳转
            Intent_jump(MainActivity.class);

        }

    }




    /**
     * 保存登录状态和用户id
     * 请在注册成功后调用
     */
    private void Sp_SaveData(){
        //数据保存  (调用)
        SharePrenfencesUtil.put(this,"State",true); //登录状态
        // Other screens read these values back by the keys "State", "use_id" and "phone_number".
        // phone_number is the value captured in onClick.
        SharePrenfencesUtil.put(this,"use_id",uid);   //用户id
        SharePrenfencesUtil.put(this,"phone_number",phone_number);   //手机号码
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the sleep, but the exception is caught and the loop continues.
        // Clearing isWorking is what makes the while condition fail.
        if (task!=null)
            task.cancel(true);
        isWorking=false;
    }

    @Override
    public void onFaild(root rest, String Url) {
        // Both branches show the server's message; a failure for any other URL is ignored.
        if(Url.equals(ServerUrlConstants.getshow_registerUrl())){
            toast(rest.getMessage());
        }else if(Url.equals(ServerUrlConstants.getCodeUrl())){
            toast(rest.getMessage());
        }
    }

    @Override
    public void onCompleted(String Url) {
        // Only logs the URL; no state is reset when a request ends.
        Log.e("SSSSSS  onCompleted",Url+" ");
    }

    @Override
    public void onError(String Url) {
        // Errors are only logged, so the user sees no message for them.
        Log.e("SSSSS   onError",Url+" ");
    }


    /**
     * Countdown for the resend button. Its callbacks other than doInBackground run on the UI
     * thread.
     */
    class MyTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts, so the code request goes
            // out at the moment the countdown begins.
            super.onPreExecute();
            //请求验证码
            Get_Code();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Reset on every run, so each new task starts from 60. After the first sleep the label
            // reads "(59)S后重发". The last update shows "(0)S后重发" after about 60 seconds.
            seconds=60;
            isWorking=true;
            while(seconds>0&&isWorking){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                seconds--;
                publishProgress();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Reads the shared seconds value after the background decrement, which is why the
            // first label shown is 59 rather than 60.
            get.setText("("+seconds+")S后重发");

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // AsyncTask skips this method when the task was cancelled, so a destroyed activity's
            // button is not restored.
            get.setText("重新获取");
            get.setEnabled(true);  //重新设置为可点击
        }
    }



}
