/*
 * Shows slide text on the video study screen. The host calls Send_PPT to put text into the
 * scrolling view, and initData hides the vertical scrollbar and keeps the host as
 * MediaVideo_StudyActivity.
 */
package com.qj.keystoretest.fragment_module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.qj.keystoretest.MediaVideo_StudyActivity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.father_activity.BaseFragment;

public class VideoPPT_Fragment extends BaseFragment {
    @Bind(R.id.pptV_scroll_images)
    MyScrollview pptV_scroll_images;
    @Bind(R.id.pptV_tex_ppt)
    TextView pptV_tex_ppt;
    private MediaVideo_StudyActivity activity;

    @Override
    protected int getLayoutResource() {
        return R.layout.videoppt_fragment;
    }

    @Override
    protected void initData() {
        // The cast requires the host activity to be MediaVideo_StudyActivity.
        activity = (MediaVideo_StudyActivity) getActivity();
        pptV_scroll_images.setVerticalScrollBarEnabled(false);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void Send_PPT(String ppt) {
        // Writes into the bound view, so it must be called between binding and unbinding.
        pptV_tex_ppt.setText(ppt);
    }
}
