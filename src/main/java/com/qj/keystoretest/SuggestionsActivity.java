/*
 * Feedback screen. When send is tapped, empty text only shows a centered toast. Otherwise the user
 * id read at startup and the typed content go to the feedback endpoint through RetrofitHelper. The
 * screen then closes and thanks the user without waiting for the reply. The ICallBackListener
 * methods receive the reply tagged with the URL, and they only log it.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class SuggestionsActivity extends SwipeBackActivity implements View.OnClickListener, ICallBackListener {
    @Bind(R.id.suggest_finish)
    ImageView ima;
    @Bind(R.id.sends)
    TextView sends;
    @Bind(R.id.feedback_edit)
    EditText feedback;
    private String use_id;
    private String feedbackText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar action_Bar = getSupportActionBar();
        action_Bar.hide();
        setContentView(R.layout.suggestions_activity);
        ButterKnife.bind(this);
        // Above KitKat (API 19) the status bar gets the green colour. On KitKat and below the
        // window goes fullscreen instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Must come after ButterKnife.bind, because initViews attaches listeners to the bound
        // views and would fail on null fields.
        initViews(savedInstanceState);
        loadData();
    }

    protected void initViews(Bundle savedInstanceState) {
        use_id = (String) SharePrenfencesUtil.get(this, "use_id", "");
        ima.setOnClickListener(this);
        sends.setOnClickListener(this);
    }

    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggest_finish:
                finish();
                break;
            case R.id.sends:
                // Kept in a field because Suggestion_Commit reads it as the "content" parameter.
                feedbackText = feedback.getText().toString();
                if (TextUtils.isEmpty(feedbackText)) {
                    toast_center("反馈不能为空哦");
                    return;
                }
                // The request is only started here. finish and the thank-you toast follow at once,
                // so the toast appears whatever the server answers. Toasts use the application
                // context, so they still show after the activity closes.
                Suggestion_Commit();
                finish();
                toast_center("感谢反馈");
                break;
        }
    }

    private void Suggestion_Commit() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //通过调用单例获取,Retrofit实例
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);
        options.put("content", feedbackText);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.feedback(options);
        // The URL tags the reply for the callbacks. The class is the type passed for parsing the
        // reply data.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getfeedbackUrl(), AllLessons_Details.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object data, root r, String url) {
        Log.e("TAG", r.getStatus() + "意见反馈成功");
    }

    @Override
    public void onFaild(root r, String url) {
        // Runs when the server answers with a failure status. Only the status is logged.
        Log.e("TAG", r.getStatus() + "意见未能成功反馈，网络开小差了-400 404");
    }

    @Override
    public void onCompleted(String url) {
    }

    @Override
    public void onError(String url) {
        Log.e("TAG", "意见反馈onError");
    }
}
