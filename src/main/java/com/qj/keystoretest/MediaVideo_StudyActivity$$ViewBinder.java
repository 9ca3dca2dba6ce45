/*
 * Binds the title text, back button, video view and tab strip of MediaVideo_StudyActivity from a
 * layout, and clears them on unbind.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class MediaVideo_StudyActivity$$ViewBinder<T extends MediaVideo_StudyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in source and match its field's type, or an exception naming the field is
     * thrown.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        // btn_backward, video_view and video_tab are filled from ids whose names differ from the
        // fields: btn_backward_bar, mvideo_view and mvideo_tab.
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.mvideo_view, "field 'video_view'");
        target.video_view = finder.castView(view, R.id.mvideo_view, "field 'video_view'");
        view = finder.findRequiredView(source, R.id.mvideo_tab, "field 'video_tab'");
        target.video_tab = finder.castView(view, R.id.mvideo_tab, "field 'video_tab'");
    }

    /**
     * Nulls all four fields.
     */
    @Override
    public void unbind(T target) {
        target.text_title_bar = null;
        target.btn_backward = null;
        target.video_view = null;
        target.video_tab = null;
    }
}
