/*
 * Takes a withdrawal request. initViews reads the user id and asks the ge endpoint through
 * RetrofitHelper, and onSuccess stores the returned wallet balance, shows it and caps the amount
 * field's length. Submitting requires all three fields filled and an amount of at least 100, then
 * sends a Volley form POST. A reply code of 200 opens WithdrawSuccessActivity under request 1092,
 * and its OK result is passed back to this screen's caller in the 'commit' extra.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Commit_ApplyActivity extends BaseActivity implements View.OnClickListener, ICallBackListener {

    @Bind(R.id.amount_money)
    EditText amcount;
    @Bind(R.id.commit_applys)
    Button commit;
    @Bind(R.id.has_commitMoney)
    TextView has_commitMoney;
    @Bind(R.id.bank_card)
    EditText bank_card;
    @Bind(R.id.bank_person)
    EditText bank_person;
    @Bind(R.id.iv_x)
    ImageView iv_x;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.layout_titleBar)
    RelativeLayout title_layout;

    /**
     * Volley queue created in initViews and used only by Commit_Moneys.
     */
    private RequestQueue queue;
    private String use_id;
    /**
     * Withdrawable balance as text from the ge response. It stays null until onSuccess runs, which
     * leaves the amount watcher without an upper bound.
     */
    private String wallet;
    /**
     * Rebuilt on every submit click to check the three inputs in order.
     */
    public EditText[] edit;

    @Override
    protected void initVariables() {
        super.initVariables();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.commit_apply_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // At or below KitKat the status bar is hidden through the fullscreen flag; above it the
        // bar is coloured instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);
        }
        show_back(text_title_bar, btn_backward, "提现申请");
        change_blue(title_layout);
        // The queue must exist before any submit click reaches Commit_Moneys.
        queue = Volley.newRequestQueue(this);
        // Starts the balance request; the amount cap applies only once it answers.
        GetIntent();
        commit.setOnClickListener(this);
        iv_x.setOnClickListener(this);
        Edit_Listener();
    }

    private void Edit_Listener() {
        bank_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        amcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, and an amount above the balance clears the field. For
                // example, with wallet 250.5 typing 251 empties it, while 250 stays.
                if (!TextUtils.isEmpty(amcount.getText().toString())) {
                    double amount = 0;
                    try {
                        // Text that is not a number, such as a lone '.', is treated as 0 and kept.
                        amount = Double.parseDouble(amcount.getText().toString());
                    } catch (NumberFormatException e) {
                        Log.e("TAG", "has extra data for .");
                    }
                    // With no balance loaded yet any amount passes; once set, wallet is parsed on
                    // every keystroke.
                    double maxPrice = wallet == null ? Double.MAX_VALUE : Double.parseDouble(wallet);
                    if (amount > maxPrice) {
                        // Setting empty text fires this callback again, where the isEmpty check
                        // ends it.
                        amcount.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void GetIntent() {
        // Empty when no id is stored; it is sent as 'uid' both here and in the withdrawal POST.
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        GetGe_Price();
    }

    private void GetGe_Price() {
        // Requests user info through RetrofitHelper, tagged with the ge URL and
        // Me_InformationBeans as the response class; the answer arrives in onSuccess.
        RetrofitHelper instance = RetrofitHelper.getInstance();
        Retrofit retrofit = instance.getRetrofit();
        Map<String, String> param = new HashMap<>();
        param.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> ge = requestSerives.ge(param);
        instance.sendRequest(ge, this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_applys:
                // Fields are checked in the order amount, card, remark, and the first empty one
                // stops the submit with a single toast.
                edit = new EditText[]{amcount, bank_card, bank_person};//创建一个数组
                for (int i = 0; i < edit.length; i++) {
                    if (TextUtils.isEmpty(edit[i].getText().toString())) {
                        toast("请补全您当前的信息");
                        return;
                    }
                }
                String trim = amcount.getText().toString().trim();
                double commit_money = 0;
                try {
                    commit_money = Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    //不是数字(如单独的小数点),按0处理
                }
                // Anything under 100 is rejected, including 0 from unparsable text: 99.9 fails and
                // 100 passes.
                if (commit_money == 0 || commit_money < 100) {
                    toast("您的提现金额为0或者提现金额小于100");
                } else {
                    Commit_Moneys();
                }
                break;
            case R.id.iv_x:
                amcount.setText("");
                break;
        }
    }

    private void Commit_Moneys() {
        // A form POST sent through Volley rather than Retrofit. The body must be JSON with an
        // integer 'code', and only 200 counts as success. Non-JSON text or any other code shows
        // the same failure toast as a network error.
        StringRequest volley = new StringRequest(Request.Method.POST, "http://203.0.113.10/Api/index/" + ServerUrlConstants.getus_withdrawalsUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    if (new JSONObject(s).getInt("code") == 200) {
                        // The amount text is read when the reply arrives and passed as 'amount';
                        // the success screen answers under request 1092.
                        startActivityForResult(new Intent(Commit_ApplyActivity.this, WithdrawSuccessActivity.class).putExtra("amount", amcount.getText().toString()), 1092);
                        return;
                    }
                } catch (JSONException e) {
                    //回复不是JSON,按提现失败处理
                }
                toast("提现失败,请查看您输入的信息是否有误");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                toast("提现失败,请查看您输入的信息是否有误");


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", use_id);
                map.put("money", amcount.getText().toString());
                map.put("card", bank_card.getText().toString());
                map.put("remarks", bank_person.getText().toString());
                return map;
            }
        };
        queue.add(volley);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the success screen forwards its 'commit' extra to this screen's caller
        // and closes this screen as well.
        if (1092 == requestCode && RESULT_OK == resultCode) {
            String extra = data.getStringExtra("commit");
            Intent in = new Intent();
            in.putExtra("commit", extra);
            setResult(RESULT_OK, in);
            this.finish();
        }
    }

    @Override
    public void onSuccess(Object data, root result, String string) {
        // The cast relies on GetGe_Price naming Me_InformationBeans, the only RetrofitHelper
        // request this screen makes.
        Me_InformationBeans beans = (Me_InformationBeans) data;
        wallet = beans.getWallet();
        has_commitMoney.setText("可提现金额:" + wallet + "元");
        // Caps input length at the length of the balance text, e.g. wallet '250.50' allows at most
        // 6 characters; the watcher's value check still applies.
        amcount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wallet.length())});//限制用户的可输入框的长度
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
