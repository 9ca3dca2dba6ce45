/*
 * Shows the user's withdrawal records. onCreate sets up the view, status bar and title, creates a
 * loading dialog and reads the stored user id, then requests the records for that id. Results
 * arrive through the listener callbacks. Success fills the list through Commit_RecondAdapter, a
 * failure reply swaps the list for the empty-records panel, and an error shows a toast; each of
 * these three paths closes the loading dialog.
 */
package com.qj.keystoretest;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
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
import com.qj.keystoretest.ShiTi_Bean.CommitRecords_Bean;
import com.qj.keystoretest.adapter.Commit_RecondAdapter;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class Tx_RecordActivity extends SwipeBackActivity implements ICallBackListener{
    /**
     * User id read from shared preferences in onCreate and sent as the "uid" request parameter.
     */
    private String use_id;
    /**
     * Loading dialog created in onCreate and closed by the success, failure and error callbacks.
     */
    private Dialog dialog;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.title_record)
    RelativeLayout title_record;
    @Bind(R.id.Record_Money_list)
    ListView Record_Money_list;
    @Bind(R.id.None_commits)
    RelativeLayout None_commits;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tx_record_activity);
        ButterKnife.bind(this);
        // The status bar colour is only set above KitKat, that is, from API level 20 on.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens),true);
        }
        show_back(text_title_bar,btn_backward,"提现记录");
        dialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        // Read before initViews, because the request built there puts use_id into its map; an
        // unset preference falls back to an empty default.
        use_id = (String) SharePrenfencesUtil.get(this,"use_id","");
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        Get_BuyShell();
    }
    private void Get_BuyShell(){
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String,String> map = new HashMap<>();
        map.put("uid",use_id);
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.tx_record(map);
        retrofitHelper.sendRequest(observable,this,ServerUrlConstants.gettx_recordUrl(), CommitRecords_Bean.class);
    }
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object data, root root, String tag) {
        // The list is shown and the empty panel hidden before filling, undoing the state left by
        // an earlier failure reply.
        Record_Money_list.setVisibility(View.VISIBLE);
        None_commits.setVisibility(View.GONE);
        List<CommitRecords_Bean> recordsBeanList = (List<CommitRecords_Bean>)data;
            Commit_RecondAdapter ada = new Commit_RecondAdapter(recordsBeanList,this);
            Record_Money_list.setAdapter(ada);
            WeiboDialogUtils.closeDialog(dialog);
    }

    @Override
    public void onFaild(root root, String tag) {
        // A failure reply hides the list and shows the None_commits panel instead.
        Record_Money_list.setVisibility(View.GONE);
        None_commits.setVisibility(View.VISIBLE);
        WeiboDialogUtils.closeDialog(dialog);
    }

    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void onError(String tag) {
        // The error path only shows a fixed toast and closes the dialog; the list and panel keep
        // their current visibility.
        toast("onError");
        WeiboDialogUtils.closeDialog(dialog);
    }
}
