/*
 * Drives a phone sign-up screen: the user enters a phone number, asks for an SMS code, types or
 * receives the code, fills come_code (sent as pid) and a password, then submits. Both requests go
 * through RetrofitHelper with this fragment as the callback, and the URL passed with each request
 * is what the callbacks compare to tell the code request from registration. An AsyncTask sends the
 * code request and runs a 60-second countdown on the get button, sharing the seconds and isWorking
 * fields between its background loop and the UI thread. A successful registration stores user data
 * in shared preferences and opens MainActivity.
 */
package com.qj.keystoretest.fragment_module;

import android.content.IntentFilter;
import android.os.AsyncTask;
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

import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Request_CodeBean;
import com.qj.keystoretest.ShiTi_Bean.Users_Bean;
import com.qj.keystoretest.User_AgreementActivity;
import com.qj.keystoretest.broadcast_receiver.SMSBroadcastReceiver;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

import rx.Observable;

public class Message_logg_Fragment extends BaseFragment implements View.OnClickListener, TextWatcher, ICallBackListener {
    @Bind(R.id.error)
    ImageButton err;
    @Bind(R.id.new_get)
    Button get;
    @Bind(R.id.complete)
    Button complete;
    @Bind(R.id.protocol)
    TextView pro;
    @Bind(R.id.editText)
    EditText edit;
    @Bind(R.id.edit_code)
    EditText cose;
    @Bind(R.id.come_code)
    EditText come_code;
    @Bind(R.id.edit_passwords) EditText edit_passwords;
    /**
     * Created on each submit and dismissed by the register callbacks, so it is only non-null after
     * the complete button was pressed.
     */
    private SpotsDialog mDialog;
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    private MyTask task;
    /**
     * Written by the background loop and read by onProgressUpdate on the UI thread.
     */
    private int seconds;
    /**
     * volatile so that onDestroy's write on the UI thread is seen by the loop in doInBackground
     * and ends it.
     */
    private volatile boolean isWorking; // 子线程是否在工作

    @Override
    protected int getLayoutResource() {
        return R.layout.message_logg_fragment;
    }

    @Override
    protected void initData() {
        SmS_Listener();//广播接收短信
        err.setOnClickListener(this);
        complete.setOnClickListener(this);
        // One watcher serves the phone, code and come_code fields, so an edit in any of them
        // re-runs the enable check in onTextChanged.
        edit.addTextChangedListener(this);
        cose.addTextChangedListener(this);
        come_code.addTextChangedListener(this);
        get.setOnClickListener(this);
        pro.setOnClickListener(this);
    }

    /**
     * 自动接收短信
     */
    private void SmS_Listener() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void OnReceived(String message) {
                //对返回的短信息进行截取
                cose.setText(getDynamicPwd(message));
            }
        });
        // Each received SMS goes through getDynamicPwd and the result overwrites the code field;
        // onDestroy unregisters this receiver.
        getActivity().registerReceiver(mSMSBroadcastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    /**
     * @param patternContent 使用正则表达式，匹配收到短息中的验证码
     */
    private String getDynamicPwd(String patternContent) {
        String dynamicPassword = "";
        // Matches exactly six digits with no digit on either side: in "code 123456, order
        // 98765432" only 123456 matches, because every six-digit window inside the eight-digit run
        // touches another digit.
        Pattern p = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher m = p.matcher(patternContent);
        // Keeps the last match, so with two codes in one message the later one wins; with none the
        // empty string is returned and the code field is cleared.
        while (m.find()) {
            dynamicPassword = m.group();
            Log.i("TAG", "getDynamicPwd: find pwd=" + dynamicPassword);
        }
        return dynamicPassword;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error:
                edit.setText("");
                break;
            case R.id.complete:
                mDialog = new SpotsDialog(getActivity(), R.style.Custom);
                mDialog.show();
                register();//获取数据
                break;
            case R.id.new_get:
                // Only checks that the phone number is non-empty; disabling the button blocks
                // repeat requests until the countdown ends.
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    toast("手机号码不能为空");
                } else {
                    task = new MyTask();
                    task.execute();
                    get.setEnabled(false);
                }
                break;
            case R.id.protocol:
                Intent_jump(User_AgreementActivity.class);
                break;
        }
    }

    /**
     * 注册用户数据
     */
    private void register() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("pid", come_code.getText().toString().trim());
        options.put("phone", edit.getText().toString());//手机号码
        options.put("code", cose.getText().toString());//验证码
        options.put("password", edit_passwords.getText().toString());//密码
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.register(options);
        // The register URL passed here is the key the callbacks use to route the result, and
        // Users_Bean is the type onSuccess casts the data to.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getregisterUrl(), Users_Bean.class);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Enabled only when come_code and phone are non-empty and the code is exactly six
        // characters; e.g. a five-digit code keeps it disabled with the grey background. The
        // password is not part of this check.
        if (come_code.getText().toString().length() > 0
                && edit.getText().toString().length() > 0
                && cose.getText().toString().length() == 6) {
            complete.setEnabled(true);
            complete.setBackgroundResource(R.drawable.style_square_green);
        } else {
            complete.setEnabled(false);
            complete.setBackgroundResource(R.drawable.style_square_qianhui);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after an edit in any watched field, but the clear button follows only the phone
        // field.
        if (edit.getText().toString().length() > 0) {
            err.setVisibility(View.VISIBLE);
        } else {
            err.setVisibility(View.GONE);
        }
    }

    /**
     * Called from MyTask.onPreExecute on the UI thread, before the countdown starts.
     */
    public void Get_Code() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("phone", edit.getText().toString());
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.code(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getCodeUrl(), Request_CodeBean.class);
    }

    @Override
    public void onSuccess(Object data, root result, String url) {
        if (url.equals(ServerUrlConstants.getCodeUrl())) {//发送验证码
            Log.e("Success", "For Send Code");
        } else if (url.equals(ServerUrlConstants.getregisterUrl())) {
            Users_Bean userBean = (Users_Bean) data;
            // Preferences are written before MainActivity is opened.
            Sp_SaveData(userBean);//保存用户数据用于查询
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            Intent_jump(MainActivity.class);
        }
    }

    private void Sp_SaveData(Users_Bean userBean) {
        // Stores nickname, id, a logged-in flag under State and the typed phone number;
        // OneLevel_FriendFragment reads use_id back from this store.
        SharePrenfencesUtil.put(getActivity(), "use_name", userBean.getNickname());
        SharePrenfencesUtil.put(getActivity(), "use_id", userBean.getId());
        SharePrenfencesUtil.put(getActivity(), "State", true);//写入保存状态
        SharePrenfencesUtil.put(getActivity(), "phone_number", edit.getText().toString());//保存手机号码
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mSMSBroadcastReceiver);
        if (task != null) {
            // cancel(true) interrupts the sleep, but doInBackground catches that, so clearing
            // isWorking below is what ends the loop; a cancelled task also skips onPostExecute.
            task.cancel(true);
        }
        isWorking = false; // 使子线程停止循环
    }

    @Override
    public void onFaild(root result, String url) {
        if (url.equals(ServerUrlConstants.getregisterUrl())) {
            mDialog.dismiss();
            toast(result.getMessage());//获取错误信息
        } else if (url.equals(ServerUrlConstants.getCodeUrl())) {
            toast(result.getMessage());//获取错误信息
        }
    }

    @Override
    public void onCompleted(String url) {
        Log.e("SSSSSS  onCompleted", url + " ");
    }

    @Override
    public void onError(String url) {
        Log.e("SSSSS   onError", url + " ");
        // Only the register request shows a dialog, so only its errors dismiss it; code-request
        // errors are just logged.
        if (url.equals(ServerUrlConstants.getregisterUrl())) mDialog.dismiss();
    }


    class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // 发送短信
            Get_Code();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Reset on each run, so a new task restarts from 60 and sets isWorking back to true.
            seconds = 60;
            isWorking = true;
            // Each pass sleeps one second, then decrements and publishes: the first update shows
            // 59, and the loop ends after 60 passes unless isWorking is cleared.
            while (seconds > 0 && isWorking) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                --seconds;
                publishProgress();

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);
            // Reads the shared seconds field, since publishProgress passes no value.
            get.setText("(" + seconds + ")S后重发");// 显示时间
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            // Runs on the UI thread when the countdown finishes, restoring the label and
            // re-enabling the button.
            get.setText("重新获取");// 恢复按钮初始状态
            // 恢复按钮可点击性
            get.setEnabled(true);
        }

    }

}
