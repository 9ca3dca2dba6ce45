/*
 * Shows text pushed in through Send_PPT inside a scroll view and calls hide or show on the host
 * activity as the user scrolls.
 */
package com.qj.keystoretest.fragment_module;

import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.MediaVoice_StudyActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.father_activity.BaseFragment;
import com.qj.keystoretest.interfaces.ScrollViewListener;

public class PPT_Fragment extends BaseFragment implements ScrollViewListener {
    @Bind(R.id.scroll_images)
    MyScrollview scroll;
    @Bind(R.id.tex_ppt)
    TextView tex_ppt;
    private MediaVoice_StudyActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.ppt_fragment;
    }

    @Override
    protected void initData() {

        // This cast means the fragment only works inside MediaVoice_StudyActivity; any other host
        // throws ClassCastException.
        activity = (MediaVoice_StudyActivity) getActivity();
        scroll.setScrollViewListener(this);
        scroll.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx,
                                int oldy) {
        //判断时候被滑动的如果是0  或者 应该-1 是向上滑动的时候  向下滑动的时候被启动的应该是+1
        if ((y - oldy) > 0) {
            activity.hide();
        } else if ((y - oldy) < 0) {
            activity.show();
        }
    }

    /**
     * 接受的PPT文字
     *
     * @param ppt
     */
    public void Send_PPT(String ppt) {
        tex_ppt.setText(ppt);
    }
}
