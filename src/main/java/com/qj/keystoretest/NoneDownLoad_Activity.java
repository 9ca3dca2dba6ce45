/*
 * Shows the items that have not been downloaded yet. onCreate inflates and binds the layout, tints
 * the status bar, registers this activity with the Share_utils singleton as its
 * None_Update_CallBack, sends the "Should.action" broadcast and sets the title bar. Data then
 * arrives through UpdatesDataCallback, which keeps only entries without a file and hands them to a
 * NoneDownLoad_Adapter. onDestroy removes the registration again.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.qj.keystoretest.ShiTi_Bean.NoneDownLoad_Bean;
import com.qj.keystoretest.adapter.NoneDownLoad_Adapter;
import com.qj.keystoretest.call_back.None_Update_CallBack;
import com.qj.keystoretest.call_back.Share_utils;

import java.util.ArrayList;
import java.util.List;

public class NoneDownLoad_Activity extends SwipeBackActivity implements None_Update_CallBack {
    @Bind(R.id.No_update_lis)
    ListView update;
    @Bind(R.id.text_title_bar)
    TextView text_title_bar;
    @Bind(R.id.btn_backward_bar)
    Button btn_backward;
    @Bind(R.id.down_relatives)
    RelativeLayout down_relatives;
    private List<NoneDownLoad_Bean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nonedownload_activity);
        ButterKnife.bind(this);
        // KITKAT is API 19, so the tint is applied on API 20 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.right_greens), true);
        }
        // Registration happens before the broadcast, so a callback triggered by it can already
        // reach this activity.
        Share_utils.getInstance().setNone_update_callBack(this);//设置当前的接口（Activity必须继承{@link None_Update_CallBack},必须）
        sendBroadcast(new Intent("Should.action"));
        show_back(text_title_bar, btn_backward, "未更新");
        initViews(savedInstanceState);
    }


    protected void initViews(Bundle savedInstanceState) {
        update.setVerticalScrollBarEnabled(false);//隐藏listview滑块
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing the callback keeps the singleton from delivering data to this activity after it
        // is destroyed.
        Share_utils.getInstance().remove_none_update_callBack();
    }

    /**
     * 设置数据
     *
     * @param datalist 数据
     * @param count    传给适配器的数值
     */
    @Override
    public void UpdatesDataCallback(List<NoneDownLoad_Bean> datalist, int count) {
        // A fresh list and adapter are built on every callback, replacing what the list showed
        // before.
        list = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            // TextUtils.isEmpty is true for both null and "", so entries whose file is null,
            // "a.mp4" and "" keep the first and third.
            if (TextUtils.isEmpty(datalist.get(i).getFile())) {
                list.add(datalist.get(i));
            }
        }
        // count is handed to the adapter unchanged and is not adjusted for the entries filtered
        // out above.
        NoneDownLoad_Adapter ada = new NoneDownLoad_Adapter(this, list, count);
        update.setAdapter(ada);
    }
}
