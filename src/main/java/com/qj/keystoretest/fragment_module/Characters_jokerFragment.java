/*
 * Shows a study item's header and a list of square posts, plus either a notes area or a login
 * prompt depending on the saved login flag. It relies on its host MediaVoice_StudyActivity for the
 * header text, tells it to hide or show on scroll, and forwards like taps to it. The host pushes
 * data in through Send_Characters, Send_SquaresData and headData. initData registers this fragment
 * as the checkbox callback on the shared Share_utils singleton, and onDestroy removes it.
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
import com.qj.keystoretest.MediaVoice_StudyActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.ShiTi_Bean.Friend_Square;
import com.qj.keystoretest.Write_JobActivity;
import com.qj.keystoretest.adapter.FriendSquare_Adapter;
import com.qj.keystoretest.call_back.Checkbox_CallBack;
import com.qj.keystoretest.call_back.Share_utils;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;
import com.qj.keystoretest.utils.SharePrenfencesUtil;

import java.util.List;

public class Characters_jokerFragment extends BaseFragment implements ScrollViewListener, View.OnClickListener, Checkbox_CallBack {
    /**
     * The generated binder fills these fields and nulls them on unbind, so each declared type must
     * match the layout's view.
     */
    @Bind(R.id.scroll_image)
    MyScrollview scroll;
    @Bind(R.id.tex_joker)
    TextView tex_joker;
    @Bind(R.id.photo_list)
    NoScrollCategoryListview photo_list;
    @Bind(R.id.write_weeks)
    TextView write_weeks;
    @Bind(R.id.has_logging_show)
    LinearLayout has_logging_show;
    @Bind(R.id.None_logging_show)
    LinearLayout None_logging_show;
    @Bind(R.id.btn_goLogging)
    Button btn_goLogging;
    @Bind(R.id.voice_title)
    TextView voice_title;
    @Bind(R.id.voice_name)
    TextView voice_name;
    @Bind(R.id.voice_search)
    ImageView voice_search;
    /**
     * Cast in initData, so the fragment must be attached to a MediaVoice_StudyActivity or that
     * cast throws.
     */
    private MediaVoice_StudyActivity activity;
    /**
     * Null until Send_Characters runs, and passed as is to the notes screen and to like requests.
     */
    private String cid;
    private FriendSquare_Adapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.characters_jokerfragment;
    }

    @Override
    protected void initData() {
        // Reads the stored login flag, defaulting to false, and shows exactly one of the two
        // panels. The notes button and the search icon are visible only when the flag is true.
        boolean state = (boolean) SharePrenfencesUtil.get(getActivity(), "State", false);
        if (state) {
            has_logging_show.setVisibility(View.VISIBLE);
            None_logging_show.setVisibility(View.GONE);
            write_weeks.setVisibility(View.VISIBLE);
            voice_search.setVisibility(View.VISIBLE);
        } else {
            None_logging_show.setVisibility(View.VISIBLE);
            has_logging_show.setVisibility(View.GONE);
            write_weeks.setVisibility(View.GONE);
            voice_search.setVisibility(View.GONE);
        }
        Share_utils.getInstance().setCheckbox_callBack(this);
        // Must be assigned before update_headDatas, which reads the title and name from the host.
        activity = (MediaVoice_StudyActivity) getActivity();
        update_headDatas();
        scroll.setScrollViewListener(this);
        scroll.setVerticalScrollBarEnabled(false);
        write_weeks.setOnClickListener(this);
        btn_goLogging.setOnClickListener(this);
    }

    private void update_headDatas() {
        voice_title.setText(activity.getTitles());
        voice_name.setText(activity.getNames());
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        // Only the vertical change counts. For example, y=120 and oldy=100 give +20, which calls
        // hide; y=100 and oldy=120 give -20, which calls show. Equal values do nothing.
        if (y - oldy > 0) {
            activity.hide();
        } else if (y - oldy < 0) {
            activity.show();
        }
    }

    public void Send_Characters(String wen, String id) {
        tex_joker.setText("我的笔记");
        cid = id;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_weeks://写周记
                Intent in = new Intent(getActivity(), Write_JobActivity.class);
                in.putExtra("id", cid);
                startActivity(in);
                break;
            case R.id.btn_goLogging://登录
                Intent jump = new Intent(getActivity(), MainActivity.class);
                jump.putExtra("tag", true);
                startActivity(jump);
                break;
        }
    }

    /**
     * Builds a new adapter on every call, so the list shows the latest squares and name.
     */
    public void Send_SquaresData(List<Friend_Square> squares, String name) {
        adapter = new FriendSquare_Adapter(getActivity(), squares, name);
        photo_list.setAdapter(adapter);
    }

    //点赞状态筛选
    @Override
    public void ComeTextview(String state, ImageView like_view, TextView like_count, int posation) {
        // An empty stored user id counts as logged out: the like view is disabled and a toast asks
        // the user to log in.
        String use_id = (String) SharePrenfencesUtil.get(getActivity(), "use_id", "");
        if (TextUtils.isEmpty(use_id)) {
            like_view.setEnabled(false);
            toast("您可能还没有登录，请登录后再执行此功能");
        } else {
            like_view.setEnabled(true);
            // State "2" calls get_UP with true; any other state calls GetQuup with false. Both
            // calls receive the user id, cid and row position.
            if (state.equals("2")) {
                activity.get_UP(true, use_id, cid, posation);
            } else {
                activity.GetQuup(false, use_id, cid, posation);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton's reference so it stops calling back into this destroyed fragment.
        Share_utils.getInstance().remove_checkbox_callBack();
    }

    /**
     * 头部分数据填充
     */
    public void headData(String title, String name, String chang) {
        // These views are null before bind and after unbind, so a call from the host at those
        // times is ignored instead of throwing.
        if (voice_title == null || voice_name == null) {
            return;
        }
        voice_title.setText(title);
        voice_name.setText(name);
    }
}
