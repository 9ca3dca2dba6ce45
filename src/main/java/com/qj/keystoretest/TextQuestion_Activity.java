/*
 * Shows an in-class test screen. After the layout and title bar are set up, it reads a course id
 * from the launching intent and sends a test-questions request with it. The activity passes itself
 * to RetrofitHelper as the callback listener, so the outcome comes back through onSuccess,
 * onFaild, onCompleted or onError.
 */
package com.qj.keystoretest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Text_PracticeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class TextQuestion_Activity extends SwipeBackActivity implements ICallBackListener{
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textquestion_activity);
        // Binding must come before show_back, because that call receives the bound title and
        // back-button fields.
        ButterKnife.bind(this);
        show_back(text_title_bar,btn_backward,"随堂测试");
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        // The id comes from the intent extra "_id" and is null if the caller did not set it; it is
        // sent unchanged as the "cid" parameter.
        String id = getIntent().getStringExtra("_id");
        test_questionsFromHttp(id);
    }

    protected void loadData() {

    }
    private void test_questionsFromHttp(String id){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String,String> map = new HashMap<>();
        map.put("cid",id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.test(map);
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.gettestUrl(), Text_PracticeBean.class);

    }

    @Override
    public void onSuccess(Object data, root root, String tag) {
        List text_practiceBeans = (List) data;
    }

    @Override
    public void onFaild(root root, String tag) {
        // On a failure reply, the server's message carried in root is shown as a toast.
        toast(root.getMessage());
    }

    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void onError(String tag) {

    }
}
