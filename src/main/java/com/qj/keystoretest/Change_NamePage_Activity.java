/*
 * Edits the user's nickname. The current name arrives as the 'str' extra and is shown only as a
 * hint. Confirming a non-empty entry returns it to the caller as 'sts', saves it under 'use_name'
 * in preferences and sends a useredit request with the stored user id. finish is called right
 * after the request is issued, and the success callback only logs.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Whether_SingedBean;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Change_NamePage_Activity extends SwipeBackActivity implements View.OnClickListener, ICallBackListener {

    @Bind(R.id.edit_username)
    EditText edit;
    @Bind(R.id.finish)
    ImageView fin;
    @Bind(R.id.complettes)
    TextView coms;
    /**
     * Hint text taken from the starting intent; null when the extra is absent.
     */
    private String hint;
    /**
     * User id read from preferences in onCreate, empty if none is stored; sent as 'uid'.
     */
    private String use_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar action = getSupportActionBar();
        action.hide();
        setContentView(R.layout.change_namepage_activity);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);
        }
        // Binding must come after setContentView and before edit is used a few lines below.
        ButterKnife.bind(this);
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        getIntentData();
        // Clearing the text leaves the old nickname visible only as the hint.
        edit.setText("");
        edit.setHint(hint);
        initViews(savedInstanceState);
    }

    private void getIntentData() {
        hint = getIntent().getStringExtra("str");
    }

    protected void initViews(Bundle savedInstanceState) {
        fin.setOnClickListener(this);
        coms.setOnClickListener(this);
    }

    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.complettes:
                // Empty input only shows a centred toast and keeps the screen open.
                if (edit.getText().toString().length() == 0) {
                    toast_center("昵称不能为空");
                } else {
                    // The result is set before finish so the caller receives the new name. The
                    // preference write and the server request happen in this same click.
                    Intent in = new Intent();
                    String s = edit.getText().toString();
                    in.putExtra("sts", s);
                    setResult(RESULT_OK, in);
                    SharePrenfencesUtil.put(this, "use_name", s);
                    Update_Nickname(s);
                    finish();
                }
                break;
        }
    }

    private void Update_Nickname(String s) {
        // Sends uid and nickname through RetrofitHelper, tagged with the useredit URL and
        // Whether_SingedBean as the response class.
        RetrofitHelper instance = RetrofitHelper.getInstance();
        Retrofit retrofit = instance.getRetrofit();
        Map<String, String> param = new HashMap<>();
        param.put("uid", use_id);
        param.put("nickname", s);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.useredit(param);
        instance.sendRequest(observable, this, ServerUrlConstants.getusereditUrl(), Whether_SingedBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object data, root result, String string) {
        // Only logs the returned status; nothing on screen changes.
        Log.e("修改昵称", result.getStatus() + "Success");
    }

    @Override
    public void onFaild(root result, String string) {

    }

    @Override
    public void onCompleted(String string) {

    }

    @Override
    public void onError(String string) {

    }
}
