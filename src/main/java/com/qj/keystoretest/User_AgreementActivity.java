/*
 * Shows the user agreement. onCreate binds the views, colours the status bar, sets the title and
 * hands over to initViews, which hides the scroll bar and requests the agreement with an empty
 * parameter map. On success, the returned Agreement_Bean's content is parsed as HTML and shown in
 * the agreement text view. A failure reply shows the server message as a toast, and errors and
 * completion are ignored.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Agreement_Bean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class User_AgreementActivity extends SwipeBackActivity implements ICallBackListener{
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.text_agreement)
    TextView text_agreement;
    @Bind(R.id.scroll_agreement)
    ScrollView scroll_agreement;
    @Bind(R.id.agree_relatives)
    RelativeLayout agree_relatives;
    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);
        }
        show_back(text_title_bar,btn_backward,"有学用户协议");
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        // Only the vertical scroll bar indicator is hidden; scrolling itself still works.
        scroll_agreement.setVerticalScrollBarEnabled(false);
        Get_Agreement();
    }

    protected void loadData() {

    }
    private void Get_Agreement(){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        // The agreement request takes no parameters, so the map stays empty.
        Map<String,String> map = new HashMap<>();
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.user_agreement(map);
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.getuser_agreementUrl(), Agreement_Bean.class);
    }
    @Override
    public void onSuccess(Object data, root root, String tag) {
        // The cast relies on the request having named Agreement_Bean as the result class.
        Agreement_Bean agreementBean = (Agreement_Bean) data;
        String content = agreementBean.getContent();
        // Html.fromHtml turns the markup into styled text, so tags such as <b> or <br> render as
        // formatting instead of showing literally.
        Spanned spanned = Html.fromHtml(content);
        text_agreement.setText(spanned);
    }

    @Override
    public void onFaild(root root, String tag) {
        toast(root.getMessage());
    }

    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void onError(String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the activity's references to its views.
        ButterKnife.unbind(this);
    }
}
