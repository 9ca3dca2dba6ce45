/*
 * Shows a lesson's directory as a two-level list that stays fully expanded, under a header with
 * cover image, title, section count and listener count. Picking an unlocked section starts
 * MediaVoice_StudyActivity and closes this screen. On start it registers itself as the Share_utils
 * directory callback, sends "update_dirVoice_action" and subscribes to EventBus. The data then
 * arrives through Voice_DirListener, which fills the header, builds the adapter and wires the
 * listeners. A local receiver answers "PlayerLocation_actionresult.action" by posting the held
 * details list on EventBus. Integer events refresh the list, and onDestroy undoes all three
 * registrations.
 */
package com.qj.keystoretest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.ShiTi_Bean.Details_JiangBean;
import com.qj.keystoretest.adapter.MyExpandableListViewAdapter;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.call_back.Voice_DirDataCallBack;
import com.qj.keystoretest.custom_view.AnimatedExpandableListView;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseActivity;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Player_locationActivity extends BaseActivity implements
        View.OnClickListener, Voice_DirDataCallBack {
    //目录list
    @Bind(R.id.voice_dir_listView)
    NoScrollCategoryListview voice_dir_listView;
    //可扩展listView
    @Bind(R.id.voice_dir_Expand)
    AnimatedExpandableListView dir_Expand;
    @Bind(R.id.voice_dir_scroll)
    MyScrollview voice_dir_scroll;
    //顶部的整体信息显示
    @Bind(R.id.top_image)
    ImageView top_image;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.top_jie)
    TextView top_jie;
    @Bind(R.id.top_listener)
    TextView top_listener;

    /**
     * Built in Voice_DirListener and null before then, which is why onDataSynEvent checks it.
     */
    private MyExpandableListViewAdapter ada;

    private List<AllLessons_Details> details;
    /**
     * Sections of the group whose child was last clicked; written only on an unlocked child click.
     */
    private List<AllLessons_Details.JieBean> jie;
    private Details_JiangBean jiang;
    private Broard_cast receive;
    /**
     * Received from the callback and passed on to the player as "user_jid".
     */
    private String jid;

    @Override
    protected int getLayoutResource() {
        return R.layout.player_location_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Share_utils.getInstance().setVoice_dirDataCallBack(this);
        sendBroadcast(new Intent("update_dirVoice_action"));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        RegisterBroard();
    }

    private void RegisterBroard() {
        // Kept in a field so onDestroy can unregister this same instance.
        receive = new Broard_cast();
        //动态注册广播
        registerReceiver(receive, new IntentFilter( "PlayerLocation_actionresult.action"));
    }
    @Override
    protected void initVariables() {
        super.initVariables();
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void Voice_DirListener(Details_JiangBean jiang, String jid,
                                  Map<String, List<AllLessons_Details.JieBean>> map, List<String> parentList,
                                  List<AllLessons_Details> details, String user_name, String lesson) {
        this.details = details;
        this.jid = jid;
        // Must be stored before Get_TopData runs, because that method reads jiang.
        this.jiang = jiang;
        // Swaps the plain directory list for the expandable one.
        voice_dir_listView.setVisibility(View.GONE);
        dir_Expand.setVisibility(View.VISIBLE);
        //设置顶部信息的显示
        Get_TopData();

                //设置可扩展listview
                ada = new MyExpandableListViewAdapter
                        (map, parentList, Player_locationActivity.this,
                                false, lesson,
                                null, null);

        // The adapter has to be in place before loadDatas, which loops over its group count.
        dir_Expand.setAdapter(ada);
        loadDatas(this.details, user_name, lesson);
    }

    /**
     * 接收播放位置变化的事件，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Integer line) {
        // A value of -1 is ignored; any other value redraws the rows once the adapter exists.
        if (line != -1 && ada != null) ada.notifyDataSetChanged();
    }

    /**
     * 顶部的整体信息显示
     */
    private void Get_TopData() {
        Details_JiangBean.JiangBean jiang2 = jiang.getJiang();
        Details_JiangBean.ZhangBean zhang = jiang.getZhang();
        zhang.getCount();
        String image_url = jiang2.getBan_tou();
        // The banner path is relative and is prefixed with the server base address.
        httoImg(this, top_image, "http://203.0.113.10/" + image_url);
        top_title.setText(jiang2.getTitle());
        // Reads as "N sections in total", using the chapter's count of sections.
        top_jie.setText("共" + zhang.getShu() + "节");
        top_listener.setText(jiang2.getNum() + "人已收听");
    }

    private void loadDatas(final List<AllLessons_Details> parent_datalist,
                           final String user_name, final String Last_tag) {
        // 设置二级列表项监听事件
        dir_Expand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Click positions index straight into parent_datalist, so its order must match the
                // adapter's groups.
                AllLessons_Details.JieBean child = parent_datalist.get(groupPosition).
                        getJie().get(childPosition);
                String dir = jiang.getJiang().getTitle();
                String jie = child.getTitle();
                String active = child.getState();
                // State "0" marks a locked section: the toast asks the user to buy it and retry,
                // and nothing else happens.
                if (active.equals("0")) toast_center("暂时没有权限，请购买后重试");
                else {
                    Player_locationActivity.this.jie = parent_datalist.get(groupPosition).getJie();
                    String file_jie = child.getFile();
                    String media_url = "http://203.0.113.10/" + file_jie;
                    //更新当前播放状态
                    SharePrenfencesUtil.put
                            (Player_locationActivity.this, Last_tag + "play_current", childPosition);
                    update_playCount(media_url, dir, jie, childPosition, groupPosition, user_name);
                    ada.notifyDataSetChanged();
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        voice_dir_scroll.setVerticalScrollBarEnabled(false);
        //让分组指示器设置靠右
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        // Puts the group indicator near the right edge; on a 1080-pixel-wide display it spans x
        // 1020 to 1060.
        dir_Expand.setIndicatorBounds(width - 60, width - 20);
        //让列表全展开
        for (int i = 0; i < ada.getGroupCount(); i++) {
            // Each group is expanded once here and stays open because group clicks are consumed
            // below.
            dir_Expand.expandGroup(i); // 初始化时，将ExpandableListView以展开的方式显示
        }
        // 拦截分组点击，禁止收起
        dir_Expand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true swallows the click, so the list's default collapse never runs.
                return true;
            }
        });
    }

    private void update_playCount(String contain, String dir, String jie, int son_line,
                                  int parent_line, String user_name) {
        //跳转到播放页面
        Intent in = new Intent(Player_locationActivity.this, MediaVoice_StudyActivity.class);
        in.putExtra("source", contain);
        in.putExtra("dir", dir);
        in.putExtra("jie", jie);
        in.putExtra("line", son_line);
        in.putExtra("Parent_line", parent_line);
        in.putExtra("joker_name", user_name);
        in.putExtra("send_tag", "PlayerLocation_action");
        in.putExtra("user_jid", jid);
        startActivity(in);
        // Closing this screen means pressing back in the player does not return here.
        finish();

    }


    /**
     * 加载图片
     */
    public void httoImg(Context context, ImageView imageView, String img) {
        // Shows default_picture while loading and again if the load fails.
        Glide.with(context).load(img)
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture).into(imageView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 解注册广播
         * 解注册回调
         */
        unregisterReceiver(receive);
        // Clears the callback so Share_utils no longer points at this destroyed activity.
        Share_utils.getInstance().remove_voice_dirDataCallBack();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // No enter animation; activity_return plays as this screen leaves.
        overridePendingTransition(0, R.anim.activity_return);
    }

    /**
     * Turns the result broadcast into an EventBus event that carries the current details list.
     */
    class Broard_cast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //通过EventBus返回数据
            EventBus.getDefault().post(details);
        }

    }

}
