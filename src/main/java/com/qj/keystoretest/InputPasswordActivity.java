/*
 * Lets the user enter a six-digit verification code for the phone number passed in the intent,
 * then returns it to the caller as the activity result. Digits come from an on-screen keypad, a
 * backspace key or an incoming SMS, and all three update a shared StringBuilder and then the grid
 * view. The resend button starts a task that first asks the server to text a code, then counts
 * down sixty seconds before the button works again. Confirm hands back the code only when it is
 * exactly six characters; close cancels.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.jungly.gridpasswordview.GridPasswordView;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Request_CodeBean;
import com.qj.keystoretest.broadcast_receiver.SMSBroadcastReceiver;
import com.qj.keystoretest.father_activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

import rx.Observable;

public class InputPasswordActivity extends BaseActivity implements ICallBackListener {

    @Bind(R.id.view_pwd)
    GridPasswordView view_pwd;
    @Bind(R.id.iv_x)
    ImageView iv_x;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.btn_tg)
    Button btn_tg;
    @Bind(R.id.btn_0)
    Button btn_0;
    @Bind(R.id.btn_1)
    Button btn_1;
    @Bind(R.id.btn_2)
    Button btn_2;
    @Bind(R.id.btn_3)
    Button btn_3;
    @Bind(R.id.btn_4)
    Button btn_4;
    @Bind(R.id.btn_5)
    Button btn_5;
    @Bind(R.id.btn_6)
    Button btn_6;
    @Bind(R.id.btn_7)
    Button btn_7;
    @Bind(R.id.btn_8)
    Button btn_8;
    @Bind(R.id.btn_9)
    Button btn_9;
    @Bind(R.id.change_getRoot)
    Button Root;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.common_relatives)
    RelativeLayout layout_titleBar;
    /**
     * Created and registered in loadData and unregistered in onDestroy.
     */
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * Mirrors the digits shown in view_pwd; every key press and received SMS changes this first
     * and then copies it into the view.
     */
    private StringBuilder stringBuilder = new StringBuilder("");
    /**
     * Taken from the "phone" extra; displayed on screen and sent to the server as the number to
     * text.
     */
    private String phone;

    @Override
    protected void initVariables() {
        super.initVariables();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.inputpasswod_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        show_back(text_title_bar, btn_backward, "验证修改");
        change_blue(layout_titleBar);
        phone=getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        view_pwd.setFocusable(true);
        view_pwd.setFocusableInTouchMode(true);
        view_pwd.setFocusableInTouchMode(true);
    }

    private void Get_Codes() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        //设置参数
        Map<String, String> options = new HashMap<>();
        // The server receives the number under the key "phone"; the reply is parsed as
        // Request_CodeBean and reported to this activity's callbacks.
        options.put("phone", phone);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.codes(options);
        retrofitHelper.sendRequest(observable, InputPasswordActivity.this, ServerUrlConstants.getCodeUrls(), Request_CodeBean.class);
    }

    @Override
    protected void loadData() {
        SmS_Listener();
    }


    private void SmS_Listener() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {

            @Override
            public void OnReceived(String message) {
                String pwd = getDynamicPwd(message);
                // Replaces everything typed so far with the code from the message, so an SMS
                // overrides manual entry; when no six-digit run is found, pwd is empty and the
                // entry is cleared.
                stringBuilder.replace(0, stringBuilder.length(), pwd);
                view_pwd.setPassword(stringBuilder.toString());
            }
        });
        // Listens for the platform's incoming SMS broadcast, which reaches the app only if it
        // holds the SMS receive permission.
        registerReceiver(mSMSBroadcastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    /**
     * 从字符串中截取连续6位数字 用于提取短信中的动态密码 * * @param str 短信内容 * @return 截取得到的6位动态密码
     */
    private String getDynamicPwd(String str) {
        // 6个连续的数字
        Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        // The lookbehind and lookahead reject digits on either side, so only a run of exactly six
        // digits matches: in "code 123456, order 98765432" the eight-digit run is skipped and
        // "123456" is found.
        Matcher m = continuousNumberPattern.matcher(str);
        String dynamicPwd = "";
        // Each match overwrites the previous one, so with several six-digit runs the last one is
        // returned, and with none the result stays empty.
        while (m.find()) {
            dynamicPwd = m.group();
            Log.i("TAG", "getDynamicPwd: find pwd=" + dynamicPwd);
        }
        return dynamicPwd;
    }

    @OnClick({R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9,
            R.id.btn_tg, R.id.iv_x, R.id.tv_sure,R.id.change_getRoot})
    public void onClick(View view) {
        // Digit keys append to stringBuilder and push the whole string into the grid, so pressing
        // 4 then 7 shows "47".
        switch (view.getId()) {
            case R.id.btn_0:
                stringBuilder.append("0");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_1:
                stringBuilder.append("1");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_2:
                stringBuilder.append("2");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_3:
                stringBuilder.append("3");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_4:
                stringBuilder.append("4");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_5:
                stringBuilder.append("5");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_6:
                stringBuilder.append("6");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_7:
                stringBuilder.append("7");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_8:
                stringBuilder.append("8");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_9:
                stringBuilder.append("9");
                view_pwd.setPassword(stringBuilder.toString());
                break;
            case R.id.btn_tg:
                // Sets the builder to the length the grid reports before deleting, so it matches
                // what is shown; with "123" in the grid this leaves "12".
                stringBuilder.setLength(view_pwd.getPassWord().length());
                if (stringBuilder.length() != 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    view_pwd.setPassword(stringBuilder.toString());
                }
                break;
            case R.id.change_getRoot:
                // A new task is made for each press; the button stays disabled until onPostExecute
                // re-enables it, so it cannot be pressed again during the countdown.
                task = new MyTask();
                task.execute();
                Root.setEnabled(false);
                break;
            case R.id.iv_x:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_sure:
                String input = view_pwd.getPassWord();
                // A null or empty entry and any length other than six are rejected with a toast;
                // only a six-character entry is returned, under the extra "input".
                if (input == null || "".equals(input)) {
                    toast("请输入验证码");
                    return;
                }
                if (6 != input.length()) {
                    toast("请补全验证码");
                    return;
                }
                if (6 == input.length()) {
                    Intent intent = new Intent();
                    intent.putExtra("input", view_pwd.getPassWord());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object data, root response, String serverUrl) {
        // Only the code request is handled, and a successful send is only logged.
        if (serverUrl.equals(ServerUrlConstants.getCodeUrls())) {
            Log.e("Success", "修改密码 Code Send");
        }
    }

    @Override
    public void onFaild(root response, String serverUrl) {
        toast(response.getMessage());
    }

    @Override
    public void onCompleted(String serverUrl) {

    }

    @Override
    public void onError(String serverUrl) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSMSBroadcastReceiver);
        // Cancelling interrupts the sleeping worker, and clearing isWorking makes the countdown
        // loop exit at its next check.
        if (task != null) {
            task.cancel(true);
        }
        isWorking = false;
    }

    private MyTask task;
    /**
     * Remaining seconds of the countdown, decremented on the worker thread and read in
     * onProgressUpdate to label the button.
     */
    private int seconds;
    /**
     * volatile because it is cleared on the main thread in onDestroy and read by the background
     * loop.
     */
    private volatile boolean isWorking;

    class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the countdown starts, so each task sends the code
            // request once.
            Get_Codes();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Counts from 60: after the first one-second sleep the label shows 59, and after the
            // sixtieth it shows 0 until onPostExecute resets it.
            seconds = 60;
            isWorking = true;
            while (seconds > 0 && isWorking) {//判断活动是否被销毁
                try {
                    // An interrupt only cuts that sleep short; the tick is still counted.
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
            Root.setText("(" + seconds + ")S后重发");
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs only when the task was not cancelled; it restores the label and lets the user
            // request a new code.
            Root.setText("重新获取");
            Root.setEnabled(true);
        }
    }
}
