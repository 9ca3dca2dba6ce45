/*
 * Shows the withdrawn amount passed in the intent. Both the back button and the system back key
 * return that amount to the caller as "commit" with RESULT_OK and close the screen, while the
 * complete button opens the main screen instead.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qj.keystoretest.father_activity.BaseActivity;

public class WithdrawSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_amt)
    TextView tv_amt;
    @Bind(R.id.btn_backward)
    Button btn_backward;
    @Bind(R.id.btn_wc)
    Button btn_wc;
    private String amount;
    @Override
    protected void initVariables() {
        super.initVariables();
        // Hides the action bar; this screen supplies its own back button.
        getSupportActionBar().hide();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.withdrawsuccess_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        amount=getIntent().getStringExtra("amount");
        // Assumes a whole-number amount string. For example, "100" is shown as "¥100.00".
        tv_amt.setText("¥"+amount+".00");
    }

    @OnClick({R.id.btn_backward,R.id.btn_wc})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_backward:{
                Intent in = new Intent();
                in.putExtra("commit",amount);
                // Hands the amount back to the activity that started this one before closing.
                setResult(RESULT_OK,in);
                finish();
                break;
            }
            case R.id.btn_wc:
                Intent_jump(MainActivity.class);
                break;
        }
    }


    @Override
    public void onBackPressed() {

        Intent in = new Intent();
        in.putExtra("commit",amount);
        setResult(RESULT_OK,in);
        finish();
    }
}
