/*
 * Loads the list returned by the user_tuan_san endpoint for the stored user and shows it in one
 * ListView. initData creates a loading dialog and sends the request with this fragment as
 * callback. onSuccess fills the list through Level_FriendsAdapter and then closes the dialog.
 * onFaild and onError only close the dialog, and onCompleted does nothing.
 */
package com.qj.keystoretest.fragment_module;

import android.app.Dialog;
import android.widget.ListView;

import butterknife.Bind;

import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Level_FriendsBean;
import com.qj.keystoretest.adapter.Level_FriendsAdapter;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class ThreeLevel_FriendFragment extends BaseFragment implements ICallBackListener {
    @Bind(R.id.three_level_list)
    ListView three_level_list;
    /**
     * Created in initData; every outcome callback except onCompleted closes it.
     */
    private Dialog loadingDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.threelevel_friend_fragment;
    }

    @Override
    protected void initData() {
        loadingDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // Falls back to "" when no use_id is stored, and that empty value is still sent as uid.
        String use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
        Get_Friends_data(use_id);

    }

    /**
     * Posts uid to user_tuan_san and parses the response into Level_FriendsBean elements; the URL
     * argument is what the callbacks receive back.
     */
    private void Get_Friends_data(String use_id) {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();//获取单例类
        Retrofit retrofit = retrofitHelper.getRetrofit();//获取retrofit对象

        Map<String, String> options = new HashMap();
        options.put("uid", use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);//获取服务类

        Observable<root> observable = requestSerives.user_tuan_san(options);//获取被观察者

        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getuser_tuan_sanUrl(), Level_FriendsBean.class);

    }


    @Override
    public void onSuccess(Object data, root r, String url) {
        // No URL check is needed because this fragment sends only one request.
        List<Level_FriendsBean> been = (List<Level_FriendsBean>) data;
        Level_FriendsAdapter ada = new Level_FriendsAdapter(been, getActivity());
        three_level_list.setAdapter(ada);
        // Closed after the adapter is set, so the dialog stays up until the list has content.
        WeiboDialogUtils.closeDialog(loadingDialog);

    }

    @Override
    public void onFaild(root r, String url) {
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

}
