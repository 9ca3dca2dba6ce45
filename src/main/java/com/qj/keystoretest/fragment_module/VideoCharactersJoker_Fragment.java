/*
 * Shows the notes tab of the video study screen. It has a header taken from the host
 * MediaVideo_StudyActivity, a notes list fed by Send_SquaresData, and either a logged-in or a
 * logged-out panel chosen from the saved "State" flag. The host pushes the lesson id through
 * Send_Characters, and that id goes into the Write_JobActivity launch and into every like or
 * unlike call. Like taps arrive through the Share_utils singleton, which is given this fragment as
 * its Checkbox_CallBack in initData, and are handed back to the host activity.
 */
package com.qj.keystoretest.fragment_module;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.MainActivity;
import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Friend_Square;
import com.qj.keystoretest.Write_JobActivity;
import com.qj.keystoretest.adapter.FriendSquare_Adapter;
import com.qj.keystoretest.call_back.Checkbox_CallBack;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.List;

public class VideoCharactersJoker_Fragment extends BaseFragment implements View.OnClickListener, Checkbox_CallBack {


    @Bind(R.id.video_scroll_image)
    MyScrollview video_scroll_image;
    @Bind(R.id.video_tex_joker)
    TextView video_tex_joker;
    @Bind(R.id.video_photo_list)
    NoScrollCategoryListview video_photo_list;
    @Bind(R.id.video_write_weeks)
    TextView video_write_weeks;
    @Bind(R.id.video_has_logging_show)
    LinearLayout video_has_logging_show;
    @Bind(R.id.video_None_logging_show)
    LinearLayout video_None_logging_show;
    @Bind(R.id.video_btn_goLogging)
    Button video_btn_goLogging;
    @Bind(R.id.video_title)
    TextView video_title;
    @Bind(R.id.video_name)
    TextView video_name;
    @Bind(R.id.video_search)
    ImageView video_search;
    private String cid;
    private String use_id;
    private MediaVideo_StudyActivity activity;
    private FriendSquare_Adapter adapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.videocharactersjoker_fragment;
    }


    @Override
    protected void initData() {
        // The flag defaults to false, so a user who never logged in sees the logged-out panel with
        // the write and search controls hidden.
        boolean state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);
        if (state) {
            video_has_logging_show.setVisibility(View.VISIBLE);
            video_None_logging_show.setVisibility(View.GONE);

            video_write_weeks.setVisibility(View.VISIBLE);
            video_search.setVisibility(View.VISIBLE);
        } else {
            video_None_logging_show.setVisibility(View.VISIBLE);
            video_has_logging_show.setVisibility(View.GONE);

            video_write_weeks.setVisibility(View.GONE);
            video_search.setVisibility(View.GONE);
        }

        // use_id is read only here. An empty string makes ComeTextview refuse likes until initData
        // runs again.
        use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");

        Share_utils.getInstance().setCheckbox_callBack(this);
        // The cast requires the host to be MediaVideo_StudyActivity, which both Updata_headData
        // and the like calls depend on.
        activity = (MediaVideo_StudyActivity) getActivity();
        Updata_headData();

        video_scroll_image.setVerticalScrollBarEnabled(false);


        video_write_weeks.setOnClickListener(this);
        video_btn_goLogging.setOnClickListener(this);
    }

    private void Updata_headData() {
        video_title.setText(activity.getJie_name());
        video_name.setText(activity.getNames());
    }


    public void Send_Characters(String wen, String id) {
        video_tex_joker.setText("课程笔记");
        // cid stays null until this is called, so an earlier tap on the write button or a like
        // passes null as the id.
        cid = id;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_write_weeks:
                Intent in = new Intent(getActivity(), Write_JobActivity.class);
                in.putExtra("id", cid);
                startActivity(in);
                break;
            case R.id.video_btn_goLogging:
                Intent jump = new Intent(getActivity(), MainActivity.class);
                jump.putExtra("tag", true);
                startActivity(jump);
                break;
        }
    }


    public void Send_SquaresData(List<Friend_Square> list, String state) {
        // Each call builds a fresh adapter over the given list, replacing the previous one rather
        // than appending to it.
        adapter = new FriendSquare_Adapter(getActivity(), list, state);
        video_photo_list.setAdapter(adapter);
    }

    //Checkbox_Callback回调
    @Override
    public void ComeTextview(String state, ImageView like_view, TextView like_count, int posation) {
        // Login is judged by the use_id cached in initData, not by the "State" flag.
        if (TextUtils.isEmpty(use_id)) {
            like_view.setEnabled(false);
            toast("您可能还没有登录，请登录后再执行此功能");
        } else {
            like_view.setEnabled(true);
            // State "2" sends a like through get_UP with true; any other value sends an unlike
            // through GetQuup with false. Both calls carry the user id, the lesson id from
            // Send_Characters and the row position.
            if (state.equals("2")) {    //点赞
                activity.get_UP(true, use_id, cid, posation);
            } else {                 //取消点赞
                activity.GetQuup(false, use_id, cid, posation);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the setCheckbox_callBack call in initData.
        Share_utils.getInstance().remove_checkbox_callBack();
    }


    //更新头部数据
    public void update_HeadDatas(String tit, String name, String chang) {
        // The null check skips the update when the views are not bound, for example after unbind
        // has cleared them.
        if (video_title != null && video_name != null) {
            video_title.setText(tit);
            video_name.setText(name);
        }
    }
}
