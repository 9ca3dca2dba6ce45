/*
 * Shows a lesson directory either as one flat list or as an expandable list grouped by chapter,
 * inside MediaVideo_StudyActivity. initData keeps the host activity and broadcasts
 * update_dir_action. The public methods fill the lists from outside. ShiPei_ExpandList must run
 * before loadData and notifydata, because both use the adapter it creates. A child click plays the
 * item only if its state is not "0". It saves the child position in preferences and hands the
 * built URL to the host activity.
 */
package com.qj.keystoretest.fragment_module;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.AllLessons_Details;
import com.qj.keystoretest.adapter.FreeLesson_detailAdapter;
import com.qj.keystoretest.adapter.MyExpandableListViewAdapter;
import com.qj.keystoretest.custom_view.AnimatedExpandableListView;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.List;
import java.util.Map;

/**
 * 课程目录
 */

public class Lesson_Dir extends BaseFragment {


    @Bind(R.id.video_dir_listView)
    NoScrollCategoryListview dir_listView;
    @Bind(R.id.video_dir_Expand)
    AnimatedExpandableListView dir_Expand;
    @Bind(R.id.video_dir_scroll)
    MyScrollview dir_scroll;
    /**
     * Replaced with the chapter list of the clicked group on each click that is allowed to play.
     */
    private List<AllLessons_Details.JieBean> jie;
    /**
     * Set only by ShiPei_ExpandList. Until then, loadData and notifydata would dereference null.
     */
    private MyExpandableListViewAdapter ada;
    private MediaVideo_StudyActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.lesson_dir;
    }

    @Override
    protected void initData() {
        // The cast ties this fragment to MediaVideo_StudyActivity as its host. Any other host
        // throws ClassCastException.
        activity = (MediaVideo_StudyActivity) getActivity();
        //通知目录更新
        getActivity().sendBroadcast(new Intent("update_dir_action"));
    }

    /**
     * 用来适配单个展开列表数据集
     */
    public void ShiPei_List(List<AllLessons_Details.JieBean> jielist) {
        // This local adapter shadows the field, so notifydata does not refresh the flat list.
        FreeLesson_detailAdapter ada = new FreeLesson_detailAdapter(getActivity(), jielist);
        dir_listView.setAdapter(ada);
    }

    public void ShiPei_ExpandList(Map<String, List<AllLessons_Details.JieBean>> dataset, List<String> parentList, String lesson) {
        ada = new MyExpandableListViewAdapter(dataset, parentList, getActivity(), false, lesson, null, null);
        dir_Expand.setAdapter(ada);
    }

    /**
     * 对ExpandList进行数据加载
     */
    public void loadData(final List<AllLessons_Details> details, final String joker_name, final String lesson) {
        // groupPosition indexes details directly, so details must list its groups in the same
        // order as the parentList given to ShiPei_ExpandList.
        dir_Expand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                AllLessons_Details.JieBean bean = details.get(groupPosition).getJie().get(childPosition);
                // Only the exact state "0" blocks playback. Any other value, including an empty
                // string, is treated as playable.
                if (bean.getState().equals("0")) {
                    //状态为0时无权限，无法播放
                    toast_center("暂时没有权限，请购买后重试");
                } else {
                    //否则就可以播放
                    jie = details.get(groupPosition).getJie();
                    //获得文件名字
                    String file = bean.getFile();
                    String url = "http://203.0.113.10/" + file;
                    //保存当前位置的标志
                    SharePrenfencesUtil.put(getActivity(), lesson + "play_current", childPosition);
                    activity.update_playCount(url, childPosition, groupPosition, joker_name);
                    ada.notifyDataSetChanged();
                }
                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });
        dir_scroll.setVerticalScrollBarEnabled(false);
        // The group indicator is placed between 60 and 20 px from the right edge. For a 1080 px
        // wide display that is 1020 to 1060.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        dir_Expand.setIndicatorBounds(width - 60, width - 20);//设置指示器的边界
        //默认展开所有分组
        for (int i = 0; i < ada.getGroupCount(); i++) {
            // Expands every group that the adapter reports.
            dir_Expand.expandGroup(i);
        }
        //取消折叠
        dir_Expand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //返回true，代表消费了这个事件，
                return true;
            }
        });
    }

    /**
     * true shows the flat list and hides the expandable one; false does the reverse. GONE also
     * frees the hidden list's layout space.
     */
    public void Show_Or_Hides(boolean b) {
        if (b) {
            dir_listView.setVisibility(View.VISIBLE);
            dir_Expand.setVisibility(View.GONE);
        } else {
            dir_Expand.setVisibility(View.VISIBLE);
            dir_listView.setVisibility(View.GONE);
        }
    }

    public void notifydata() {
        // Refreshes only the expandable list's adapter.
        ada.notifyDataSetChanged();
    }
}
