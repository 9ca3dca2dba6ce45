/*
 * Message center screen. onCreate sets the layout, tints the status bar, binds the views, scrolls
 * to the top, sends the message request and wires the click on the fixed item. The request goes
 * through RetrofitHelper with this activity as ICallBackListener. onSuccess hands the list to
 * loadData, which builds the adapter and row clicks, and onFaild shows a toast. Views are bound in
 * onCreate and released in onDestroy through ButterKnife.unbind.
 */
package com.qj.keystoretest;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.qj.keystoretest.ShiTi_Bean.MessageCenterBean;
import com.qj.keystoretest.adapter.Message_CenterAdapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;

/*
* 消息中心页面
* */

public class Message_CenterActivity extends SwipeBackActivity implements ICallBackListener {
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.Message_CenterList)
    NoScrollCategoryListview lis;
    @Bind(R.id.linear_item)
    LinearLayout item;
    /**
     * Scroll_Top moves this view to its top each time the activity is created.
     */
    @Bind(R.id.scroll_message_center)
    ScrollView scrolcl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_activity);
        //先判断安卓版本是否是4.4或以上版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //如果4.4以上版本让状态栏变色
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        // Binding comes after setContentView and before show_back and scrolcl are used, because
        // those fields are null until it runs.
        ButterKnife.bind(this);
        show_back(text_title_bar, btn_backward, "消息中心");
        scrolcl.setVerticalScrollBarEnabled(false);
        //每次进来滚动距离顶端
        Scroll_Top();
        //消息中心的消息列表数据
        Message_CenterDatas();
        initViews(savedInstanceState);
    }

    /*
    *消息中心数据请求
    */
    private void Message_CenterDatas() {
        // The map stays empty, so this call sends no parameters. MessageCenterBean.class is passed
        // with the request, and onSuccess casts the result to a list of that type.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
        //获得Retrofit的对象
        Retrofit retrofit = retrofitHelper.getRetrofit();
        Map<String, String> map = new HashMap<>();
        //返回接口动态代理对象
        RequestServes requestSerives = retrofit.create(RequestServes.class);
        //调用消息中心接口
        Observable<root> observable = requestSerives.message(map);
        //调用父类请求访问
        retrofitHelper.sendRequest(observable, this, ServerUrlConstants.getmessageUrl(), MessageCenterBean.class);
    }

    //每次进来滚动距离顶端
    private void Scroll_Top() {
        // post defers the scroll until the view has been laid out. Calling fullScroll straight
        // from onCreate would run before the content has any height.
        scrolcl.post(new Runnable() {
            @Override
            public void run() {
                scrolcl.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    protected void initViews(Bundle savedInstanceState) {
        List_listener();
    }

    private void List_listener() {
        // Only the fixed item layout opens Interaction_MessageActivity; rows of the list only show
        // a toast.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //系统消息模块
                Intent_jump(Interaction_MessageActivity.class);
            }
        });
    }

    /**
     * Called from onSuccess each time data arrives. A new adapter and listener replace the
     * previous ones.
     */
    protected void loadData(List<MessageCenterBean> messageBeans) {
        Message_CenterAdapter adapter = new Message_CenterAdapter(Message_CenterActivity.this, messageBeans);
        lis.setAdapter(adapter);
        //列表点击事件
        lis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The toast shows the tapped row's index as text, for example "0" for the first
                // row.
                toast(position + "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then unbind clears the bound view fields.
        super.onDestroy();
        //关掉注入view
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess(Object result, root root, String path) {
        // This unchecked cast holds only if the result is a List of MessageCenterBean, the class
        // passed to sendRequest.
        List<MessageCenterBean> messageBeans = (List<MessageCenterBean>) result;
        loadData(messageBeans);
    }

    /**
     * Empty: completion and errors change nothing on this screen.
     */
    @Override
    public void onCompleted(String path) {

    }

    @Override
    public void onError(String path) {

    }

    @Override
    public void onFaild(root root, String path) {
        // The failure toast shows whatever root.getMessage() returns.
        toast(root.getMessage());
    }
}
