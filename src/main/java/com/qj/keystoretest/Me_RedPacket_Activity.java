/*
 * Shows the logged-in user's red packet list. onCreate binds the views, tints the status bar and
 * reads the login flag, then initViews either requests data for the stored uid or shows the empty
 * layout. The request goes through RetrofitHelper.sendRequest with this activity as the
 * ICallBackListener, so the answer arrives in onSuccess, onFaild or onError. Those callbacks swap
 * between the list and the empty layout and close the loading dialog. initViews creates that
 * dialog before the request is sent, so the callbacks rely on it already existing.
 */
package com.qj.keystoretest;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.qj.keystoretest.ShiTi_Bean.RedPacket_Bean;
import com.qj.keystoretest.adapter.MyRedPacket_Adapter;
import com.qj.keystoretest.utils.SharePrenfencesUtil;
import com.qj.keystoretest.utils.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我的红包 Activity
 */

public class Me_RedPacket_Activity extends SwipeBackActivity implements ICallBackListener {
    /**
     * These fields are set by Me_RedPacket_Activity$$ViewBinder when ButterKnife.bind runs in
     * onCreate, and they stay null until then.
     */
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.red_relatives)
    RelativeLayout red_relatives;
    @Bind(R.id.red_packet_list)
    ListView red_packet_list;
    @Bind(R.id.none_data_packet)
    LinearLayout none_data_packet;
    //登录状态,默认false
    private boolean state;
    //用户的uid,默认空
    private String use_id;
    //创建一个加载弹出框对象,首先是空值
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_redpacket_activity);
        // bind has to come after setContentView, since each view is looked up by id in the
        // inflated layout. It also has to come before show_back and initViews, which use the bound
        // fields.
        ButterKnife.bind(this);
        //先判断安卓版本是否是4.4或以上版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //如果4.4以上版本让状态栏变色
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        //设置头部中间标题内容
        show_back(text_title_bar, btn_backward, "我的红包");
        //获得当前登录状态
        state = (boolean) SharePrenfencesUtil.get(this, "State", false);

        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        red_packet_list.setVerticalScrollBarEnabled(false);
        //创建加载弹出框提示对象实例
        loadingDialog = WeiboDialogUtils.createLoadingDialog(Me_RedPacket_Activity.this, "加载中...");
        // Login gates the network call: only a true state sends the request. Otherwise the empty
        // layout is shown and the dialog created just above is closed at once.
        if (state) {//如果登录状态是true,可以继续访问接口请求数据
            //从sp中获取出当前登录成功的用户的uid的值
            use_id = (String) SharePrenfencesUtil.get(Me_RedPacket_Activity.this, "use_id", "");
            //调用方法,传递uid值,请求后台接口传递值
            Me_RedPaccketData(use_id);
        } else {//否则没有登录,
            none_data_packet.setVisibility(View.VISIBLE);
            red_packet_list.setVisibility(View.GONE);
            WeiboDialogUtils.closeDialog(loadingDialog);
        }
    }

    protected void loadData() {
    }

    /*
    *我的红包数据
    *uid:我的uid
    */
    private void Me_RedPaccketData(String uid) {
        // RetrofitHelper is both the source of the Retrofit instance and the sender of the request
        // below. RedPacket_Bean.class is passed with the request, and onSuccess casts the result
        // to List<RedPacket_Bean>, so the two must agree.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //获得Retrofit的对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> map = new HashMap<>();
        //需要的参数我的uid,需要传递一个参数,uid,"uid"是参数别的名称,不能出现问题
        //不用更改,读取我的uid值,用uid值来判断要请求的红包
        map.put("uid", uid);
        //返回接口动态代理对象
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //调用红包接口,并把uid参数传递过去
        Observable<root> observable = requestSerives.hong(map);
        //调用父类请求访问
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.gethongUrl(), RedPacket_Bean.class);
    }

    @Override
    public void onSuccess(Object result, root root, String path) {
        // Hide the empty layout and show the list; onFaild does the reverse, so after a response
        // exactly one of the two is visible.
        none_data_packet.setVisibility(View.GONE);
        red_packet_list.setVisibility(View.VISIBLE);
        // This unchecked cast holds only if the result is a List of RedPacket_Bean. A new adapter
        // replaces any earlier one on each success.
        List<RedPacket_Bean> redPacketBeans = (List<RedPacket_Bean>) result;
        MyRedPacket_Adapter adapter = new MyRedPacket_Adapter(Me_RedPacket_Activity.this, redPacketBeans);
        red_packet_list.setAdapter(adapter);
        //关闭弹出加载弹出框提示
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCompleted(String path) {
        // Only logs; visibility and the dialog are handled in onSuccess, onFaild and onError.
        Log.e("TAG", "onCompleted");
    }

    @Override
    public void onError(String path) {
        // A network or parse error leaves the screen as onFaild does: empty layout shown, list hidden.
        Log.e("TAG", "onError");
        none_data_packet.setVisibility(View.VISIBLE);
        red_packet_list.setVisibility(View.GONE);
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onFaild(root root, String path) {
        // A failure reported through this callback leaves the screen in the same state as the
        // logged-out branch of initViews: empty layout shown, list hidden.
        none_data_packet.setVisibility(View.VISIBLE);
        red_packet_list.setVisibility(View.GONE);
        //关闭弹出加载弹出框提示
        WeiboDialogUtils.closeDialog(loadingDialog);
    }
}
