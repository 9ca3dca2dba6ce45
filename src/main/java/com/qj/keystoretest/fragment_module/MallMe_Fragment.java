/*
 * Shows a mall profile page with a grid of four order-status entries, three rows that open other
 * screens, and the user's nickname and avatar. initData sets the click listeners, reads the login
 * flag and user id from preferences, then fills the grid. When logged in, Get_Ge_message sends a
 * request with the user id, and the helper answers through the ICallBackListener methods.
 * onSuccess then sets the name and loads the avatar with Glide; when logged out, fixed placeholder
 * text is shown instead.
 */
package com.qj.keystoretest.fragment_module;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.Mall_OrderDetails_Activity;
import com.qj.keystoretest.Me_RedPacket_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.Request_Interface.ICallBackListener;
import com.qj.keystoretest.Request_Interface.RequestServes;
import com.qj.keystoretest.Request_Interface.RetrofitHelper;
import com.qj.keystoretest.Request_Interface.ServerUrlConstants;
import com.qj.keystoretest.Request_Interface.root;
import com.qj.keystoretest.ShiTi_Bean.Me_InformationBeans;
import com.qj.keystoretest.Take_Goods_AddressActivity;
import com.qj.keystoretest.adapter.Mall_StatusAdapter;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

public class MallMe_Fragment extends BaseFragment implements View.OnClickListener, ICallBackListener {
    @Bind(R.id.me_topView)
    CircleImageView me_topView;

    @Bind(R.id.me_details_name)
    TextView me_details_name;

    @Bind(R.id.all_orders)
    RelativeLayout all_orders;

    @Bind(R.id.take_goods_address)
    RelativeLayout goods_address;

    @Bind(R.id.mall_red_packet)
    RelativeLayout red_packet;

    @Bind(R.id.status_mall)
    GridView status_mall;
    private Mall_StatusAdapter ada;
    /**
     * Login flag read from the preferences key State; false when the key is missing.
     */
    private boolean state;
    /**
     * User id sent as uid; an empty string when nothing is stored.
     */
    private String use_id;


    /**
     * Labels and icons are paired by index, so both arrays must keep the same length and order.
     */
    private String[] list = {"待付款", "待发货", "待收货", "已完成"};
    private int[] inlist = {R.drawable.not_pay, R.drawable.not_send, R.drawable.not_get, R.drawable.has_complete};
    @Override
    protected int getLayoutResource() {
        return R.layout.mallme_fragment;
    }

    @Override
    protected void initData() {
        inintViews();
        ada = new Mall_StatusAdapter(getActivity(), list,inlist);
        status_mall.setAdapter(ada);
    }

    private void inintViews() {
        all_orders.setOnClickListener(this);
        goods_address.setOnClickListener(this);
        red_packet.setOnClickListener(this);

        // The casts assume the stored values have these types; any other stored type throws
        // ClassCastException.
        state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);
        use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
        // Only a logged-in user triggers the request; otherwise the avatar keeps whatever the
        // layout shows.
        if (state) {
            Get_Ge_message();
        }else{
            me_details_name.setText("当前未登录");
        }



           }

    private void Get_Ge_message() {
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        Retrofit retrofit = retrofitHelper.getRetrofit();
        // The request carries one uid parameter, sent even when use_id is empty.
        Map<String, String> options = new HashMap<>();
        options.put("uid", use_id);

        RequestServes requestSerives = retrofit.create(RequestServes.class);
        Observable<root> observable = requestSerives.ge(options);
        // This fragment is the listener, and Me_InformationBeans is the type the response data is
        // mapped to; onSuccess relies on that class.
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getgeUrl(), Me_InformationBeans.class);

    }


    @Override
    public void onClick(View v) {
        // Only the three rows registered in inintViews reach this method; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.all_orders:
                Intent_jump(Mall_OrderDetails_Activity.class);
                break;

            case R.id.take_goods_address:
                Intent_jump(Take_Goods_AddressActivity.class);
                break;

            case R.id.mall_red_packet:
                Intent_jump(Me_RedPacket_Activity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object data, root result, String url) {
        // The cast holds because Get_Ge_message passes this same bean class to sendRequest.
        Me_InformationBeans me_informationBeans = (Me_InformationBeans) data;
        String nickname = me_informationBeans.getNickname();
        me_details_name.setText(nickname);
        // The avatar URL is a fixed server prefix followed by the image path from the bean, so a
        // path of a/b.png becomes the prefix plus a/b.png.
        String http_url = "http://203.0.113.10/" + me_informationBeans.getImg();
        httoImg(getActivity(), me_topView, http_url);

    }

    /**
     * This callback and the two below are empty, so after a failure the name view keeps its layout
     * text.
     */
    @Override
    public void onFaild(root result, String url) {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void onError(String url) {

    }


    public void httoImg(Context context, ImageView view, String http_url) {
        // If loading fails, Glide shows the default_picture drawable instead.
        Glide.with(context).load(http_url).error(R.drawable.default_picture).into(view);
    }



    /**
     * Shows a cancelable dialog built from the message layout.
     *
     * @param context
     * @param string
     */

    public void showEditDialog(Context context,String string) {
        // Inflated without a parent, so the root's layout params are not applied; the given
        // context is used here, while the builder uses the fragment's activity.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        // A cancelable dialog can be dismissed with the back button.
        builder.setCancelable(true);
        builder.show();
    }
}
