/*
 * Drives a phone-and-password login form. Text watching on both fields enables or disables the
 * login button and shows or hides the clear icon. The login button sends the credentials through
 * RetrofitHelper, and the answer comes back to this fragment through ICallBackListener. On
 * success, the nickname, user id, a logged-in flag and the phone number go into shared preferences
 * before the jump to MainActivity. The forgot-password link opens Forget_PassWordActivity with
 * request code 10 and refills the phone field from its result.
 */
package com.qj.keystoretest.fragment_module;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.Forget_PassWordActivity;
import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Users_Bean;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class UserPassWord_logg_Fragment extends BaseFragment implements View.OnClickListener, TextWatcher, ICallBackListener {

    @Bind(R.id.error_user)
    ImageButton user;
    @Bind(R.id.editText_phonenumber)
    EditText phonenumber;
    @Bind(R.id.eyes)
    ImageButton eye;
    @Bind(R.id.edit_password)
    EditText pass;
    @Bind(R.id.forget_password)
    TextView forget;
    @Bind(R.id.btn_logging)
    Button logg;

    @Override
    protected int getLayoutResource() {
        return R.layout.userpassword_logg_fragment;
    }


    /**
     * Needs the bound views to be set before it runs. The fragment itself is the click listener
     * and the text watcher for several views, so each callback below serves more than one view.
     */
    @Override
    protected void initData() {
        user.setOnClickListener(this);
        eye.setOnClickListener(this);
        forget.setOnClickListener(this);
        phonenumber.addTextChangedListener(this);
        pass.addTextChangedListener(this);
        logg.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_user:
                phonenumber.setText("");
                break;
            case R.id.eyes:
                key_showorhide(eye, pass);
                break;
            case R.id.forget_password:
                // Request code 10 must match the case in onActivityResult, or the returned phone
                // number is ignored.
                startActivityForResult(new Intent(getActivity(), Forget_PassWordActivity.class), 10);
                break;
            case R.id.btn_logging:
                logging();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // The phone number comes back under the "call_number" extra and replaces
                    // whatever was typed.
                    String call_number = data.getStringExtra("call_number");
                    phonenumber.setText(call_number);
                    toast("重置密码成功");
                }
                break;
        }
    }

    private void logging() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        // The keys "phone" and "password" are the request parameter names, and both values are
        // sent exactly as typed, without trimming.
        options.put("phone", phonenumber.getText().toString());
        options.put("password", pass.getText().toString());
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        final Observable<root> observable = requestSerives.login(options);
        // The login URL given here is what onSuccess compares against, and onSuccess casts the
        // returned object to Users_Bean, the class passed alongside it.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getloginUrl(), Users_Bean.class);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in either field and rechecks both. For example, phone "138" with password
        // "12345" keeps the button disabled on the style_square_qianhui background; typing a sixth
        // password character enables it with style_square_green.
        if (pass.getText().toString().length() >= 6 && phonenumber.getText().toString().length() > 0) {
            logg.setEnabled(true);
            logg.setBackgroundResource(R.drawable.style_square_green);
        } else {
            logg.setEnabled(false);
            logg.setBackgroundResource(R.drawable.style_square_qianhui);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the phone field decides whether the clear icon shows, even when the password is the
        // field that changed.
        if (phonenumber.getText().toString().length() > 0)
            user.setVisibility(View.VISIBLE);
        else
            user.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object o, root r, String url) {
        // The URL check limits this handler to login responses.
        if (url.equals(ServerUrlConstants.getloginUrl())) {
            Users_Bean userBean = (Users_Bean) o;
            Sp_SaveData(userBean);
            Intent_jump(MainActivity.class);
        }

    }

    private void Sp_SaveData(Users_Bean userBean) {
        SharePrenfencesUtil.put(getActivity(), "use_name", userBean.getNickname());
        SharePrenfencesUtil.put(getActivity(), "use_id", userBean.getId());
        // "State" and "use_id" are the keys VideoCharactersJoker_Fragment reads to pick its
        // logged-in panel and to allow likes.
        SharePrenfencesUtil.put(getActivity(), "State", true);
        SharePrenfencesUtil.put(getActivity(), "phone_number", phonenumber.getText().toString());
    }

    @Override
    public void onFaild(root r, String url) {
        toast(r.getMessage());
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }


}
