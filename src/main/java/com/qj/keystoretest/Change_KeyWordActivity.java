/*
 * Lets the user set a new password for the phone number stored in preferences. The user types a
 * password, gets a code from a second screen, then submits phone, password and code to the server.
 * The code comes back through onActivityResult under request 1091 and is written into the codes
 * field. The complete button runs the inherited Check_Editest on both fields before changeMy_keys
 * issues the request, and a matching success callback closes the screen.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Change_KeyWordActivity extends SwipeBackActivity implements View.OnClickListener, ICallBackListener {

    @Bind(R.id.change_passwords)
    EditText chan;
    @Bind(R.id.change_eyes)
    ImageButton eye;
    @Bind(R.id.change_codes)
    EditText codes;
    @Bind(R.id.change_page)
    Button page;
    @Bind(R.id.change_finish)
    ImageView fin;
    @Bind(R.id.change_complete)
    TextView completes;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.change_password_relatives)
    RelativeLayout password_relatives;
    /**
     * Filled by Update_CurrentPhone from preferences, empty when nothing is stored; passed both to
     * the second screen and in the request.
     */
    private String phone_number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden because the screen supplies its own close control, the fin image.
        ActionBar action = getSupportActionBar();
        action.hide();
        setContentView(R.layout.change_keyword_activity);
        // Must follow setContentView because binding looks the views up in the inflated layout;
        // initViews below relies on the bound fields.
        ButterKnife.bind(this);
        // Status bar colouring is applied only above API 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);
        }
        initViews(savedInstanceState);
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        fin.setOnClickListener(this);
        completes.setOnClickListener(this);
        eye.setOnClickListener(this);
        page.setOnClickListener(this);
    }

    protected void loadData() {
        Update_CurrentPhone();
    }

    private void Update_CurrentPhone() {
        // A missing key yields the empty default, which takes the short branch and shows an empty
        // label.
        phone_number = (String) SharePrenfencesUtil.get(this, "phone_number", "");
        // Values shorter than 11 characters are shown unmasked, which also keeps the substring
        // calls below in range.
        if (phone_number.length() < 11) {
            phone.setText(phone_number);
            return;
        }
        // Keeps characters 0-2 and 7-10 and masks the middle four, e.g. 13812345678 becomes
        // 138****5678; anything past the eleventh character is dropped.
        String front = phone_number.substring(0, 3);
        String end = phone_number.substring(7, 11);
        phone.setText(front + "****" + end);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_finish:
                finish();
                break;
            case R.id.change_eyes:
                key_showorhide(eye, chan);
                break;
            case R.id.change_complete:
                // Only a result of 3 sends the request; any other value goes to Result_feedback.
                int i = Check_Editest(chan, codes);
                if (i == 3) {
                    changeMy_keys();
                } else {
                    Result_feedback(i);
                }
                break;
            // The typed password must be at least 6 characters before the second page opens. The
            // phone goes along as the 'phone' extra, and the reply comes back under request code
            // 1091.
            case R.id.change_page:
                //进行到第二页
                if (chan.getText().toString().length() < 6) {
                    toast("请输入正确格式的密码");
                    return;
                }
                Intent in = new Intent(this, InputPasswordActivity.class);
                in.putExtra("phone", phone_number);
                startActivityForResult(in, 1091);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1091 fills the code field; a cancelled second screen
        // leaves it unchanged.
        if (1091 == requestCode && RESULT_OK == resultCode) {
            String input = data.getStringExtra("input");
            codes.setText(input);
        }
    }

    private void changeMy_keys() {
        // Sends phone, password and code as a map through RetrofitHelper, with this activity as
        // listener. The passedit URL serves as the tag the callbacks compare against, and null is
        // passed where other screens give a response bean class.
        RetrofitHelper instance = RetrofitHelper.getInstance();
        Retrofit retrofit = instance.getRetrofit();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone_number);
        params.put("password", chan.getText().toString());
        params.put("code", codes.getText().toString());
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> login = requestSerives.passedit(params);
        instance.sendRequest(login, this, ServerUrlConstants.getpasseditUrl(), null);
    }

    @Override
    public void onSuccess(Object data, root result, String url) {
        // The URL comparison ties this callback to the passedit request; on a match the screen
        // closes after the toast.
        if (url.equals(ServerUrlConstants.getpasseditUrl())) {
            toast("修改密码成功");
            finish();
        }
    }

    @Override
    public void onFaild(root result, String url) {
        // Shows the server's message for any failed request.
        toast(result.getMessage());
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
