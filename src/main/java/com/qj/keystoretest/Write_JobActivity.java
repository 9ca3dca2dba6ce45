/*
 * Screen for writing a note and listing the notes this user has already submitted. On create it
 * reads the user id from shared preferences, starts the request for past notes, and wires the
 * close and send buttons and a remaining-character counter. All three network calls report back
 * through onSuccess and onFaild, which tell them apart by comparing the url argument. The
 * past-notes reply stores the list and then starts the profile request, and the profile reply
 * builds the adapter from both. A successful submission is added to the list only once that
 * adapter exists.
 */
package com.qj.keystoretest;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.HasCommit_JobsListBean;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.adapter.MyJobs_Adapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.utils.DialogUtil;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

@TargetApi(Build.VERSION_CODES.N)
public class Write_JobActivity extends SwipeBackActivity implements View.OnClickListener ,ICallBackListener {
    @Bind(R.id.close)
    TextView close;
    @Bind(R.id.send_text)
    TextView send_text;
    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.below_characters)
    TextView below_characters;
    @Bind(R.id.job_lis)
    NoScrollCategoryListview job_lis;
    @Bind(R.id.scroll_jobs)
    ScrollView scroll_jobs;
    /**
     * Holds the text last sent; onSuccess reads it back to build the new list entry.
     */
    private String shuju;
    /**
     * Comes from the intent extra "id" and is sent as "cid"; it is null if the extra is absent.
     */
    private String cid;
    private AlertDialog.Builder builder;
    /**
     * Set by the past-notes reply, or to an empty list when that request fails, before the profile
     * request starts; the adapter is built from it.
     */
    private List<HasCommit_JobsListBean> jobsListBeen;
    /**
     * Stays null until the profile reply arrives.
     */
    private MyJobs_Adapter adapter;
    /**
     * Defaults to "" when no user id is stored.
     */
    private String use_id;
    private String img;
    private String nickname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar bar = getSupportActionBar();
        bar.hide();
        setContentView(R.layout.write_job_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView so the required views can be found.
        ButterKnife.bind(this);
        // Read before initViews because the first request puts it in its "uid" parameter.
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        initViews(savedInstanceState);
    }

    /*
            获取之前写过的笔记
     */
    private void GetCommit_Job() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.us_xie(options);
        // The reply is parsed as HasCommit_JobsListBean and delivered to this listener, tagged
        // with the past-notes url that onSuccess matches on.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getus_xieUrl(), HasCommit_JobsListBean.class);
    }

    protected void initViews(Bundle savedInstanceState) {
        // The past-notes request needs only use_id, so it can start before cid is read from the
        // intent.
        GetCommit_Job();
        GetIntentData();
        close.setOnClickListener(this);
        send_text.setOnClickListener(this);
        EditText_Listener();
    }

    /*
            获取传过来的cid
     */
    private void GetIntentData() {
        cid = getIntent().getStringExtra("id");
    }

    /*
            编辑内容时更新剩余字数
     */
    private void EditText_Listener() {
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Counts the whole text rather than the change range. For example, 12 characters
                // shows "剩余988字".
                int length = edit_content.getText().toString().length();
                below_characters.setText("剩余" + (1000 - length) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /*
           更新适配器数据
     */
    public void loadShiPei() {
        // Does not touch the adapter itself; it starts the profile request, and that reply creates
        // the adapter.
        Get_GeInformation();
    }
    /*
            获取头像名称昵称等
     */
    private void Get_GeInformation() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ge(options);
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.send_text:
                // Only a completely empty box shows the prompt; text made only of spaces is still
                // submitted.
                if (TextUtils.isEmpty(edit_content.getText().toString())){
                    Show_Dilog();
                }else {
                    Commit_MyJobs();
                }


                break;
        }
    }

    /*
            友好积极提示
     */
    private void Show_Dilog() {
        builder = DialogUtil.ShowSimpleDilog(this, new DialogUtil.OnCallSendBuddyDialog() {
            @Override
            public void Onclick(int type) {
                // Reads the builder field, which is assigned from ShowSimpleDilog's return value
                // before any click can reach this callback.
                builder.setCancelable(true);
            }
        });
    }

    /*
        提交笔记
     */
    private void Commit_MyJobs() {
        shuju = edit_content.getText().toString();
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("cid",cid);
        options.put("content", shuju);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ti_test(options);
        // No bean class is given, so the reply is only matched by url and not parsed into a list
        // or object.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getti_testUrl(), null);
    }

    @Override
    public void onSuccess(Object data, root response, String url) {
        // The url argument is the only thing that identifies which request replied.
        if (ServerUrlConstants.getti_testUrl().equals(url)) {
            HasCommit_JobsListBean j=new HasCommit_JobsListBean();
            j.setContent(shuju);
            // Milliseconds divided by 1000 gives whole seconds as a string. For example,
            // 1700000000123 becomes "1700000000".
            j.setTime(System.currentTimeMillis() / 1000 + "");
            // If the profile reply has not arrived yet, the note is not added and the box keeps
            // its text, but the success toast still shows.
            if (adapter!=null){
                adapter.notlify(j);
                edit_content.setText("");
            }
            toast_center("提交笔记成功");
        } else if (ServerUrlConstants.getus_xieUrl().equals(url)) {
            // The past-notes request was sent with HasCommit_JobsListBean, so the parsed data is
            // cast to a list of that type.
            jobsListBeen= (List<HasCommit_JobsListBean>) data;
            loadShiPei();
        } else if (ServerUrlConstants.getgeUrl().equals(url)) {
            Me_InformationBeans beans = (Me_InformationBeans) data;
            img = beans.getImg();
            nickname = beans.getNickname();
            // jobsListBeen is already set here, because the profile request only starts after the
            // past-notes reply or failure.
            adapter=new MyJobs_Adapter(jobsListBeen,this,img,nickname);
            job_lis.setAdapter(adapter);
            scroll_jobs.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * A failed profile request has no branch here, so adapter stays null and the list is never
     * shown.
     */
    @Override
    public void onFaild(root response, String url) {
        if (ServerUrlConstants.getti_testUrl().equals(url)) {
            toast(response.getMessage());
        }else if (ServerUrlConstants.getus_xieUrl().equals(url)){
            // An empty list lets the profile request and adapter setup go ahead even when the past
            // notes could not be loaded.
            jobsListBeen=new ArrayList<>();
            loadShiPei();
            Log.e("Write Jobs",response.getMessage());
        }
    }

    /**
     * Neither onCompleted nor onError does anything on this screen.
     */
    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass has finished destroying.
        ButterKnife.unbind(this);
    }
}
