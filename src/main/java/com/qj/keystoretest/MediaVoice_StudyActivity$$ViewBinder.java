/*
 * Binds the eleven view fields of MediaVoice_StudyActivity to views in a layout and nulls them in
 * unbind. The fields run from the title bar and back button through the mv_ views, such as
 * mv_seek, mv_start, mv_play and mv_end.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T may be MediaVoice_StudyActivity or a subclass, since the fields are written through the target
 * reference.
 */
public class MediaVoice_StudyActivity$$ViewBinder<T extends MediaVoice_StudyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required. A missing id or a view of the wrong type throws an exception whose
     * message carries the quoted field name, and the fields after that point stay unbound.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        // Field btn_backward is filled from R.id.btn_backward_bar, while each mv_ field matches
        // its id name.
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.mv_dir, "field 'mv_dir'");
        target.mv_dir = finder.castView(view, R.id.mv_dir, "field 'mv_dir'");
        view = finder.findRequiredView(source, R.id.mv_head, "field 'mv_head'");
        target.mv_head = finder.castView(view, R.id.mv_head, "field 'mv_head'");
        view = finder.findRequiredView(source, R.id.mv_jie, "field 'mv_jie'");
        target.mv_jie = finder.castView(view, R.id.mv_jie, "field 'mv_jie'");
        view = finder.findRequiredView(source, R.id.mv_name, "field 'mv_name'");
        target.mv_name = finder.castView(view, R.id.mv_name, "field 'mv_name'");
        view = finder.findRequiredView(source, R.id.mv_tab, "field 'mv_tab'");
        target.mv_tab = finder.castView(view, R.id.mv_tab, "field 'mv_tab'");
        view = finder.findRequiredView(source, R.id.mv_seek, "field 'mv_seek'");
        target.mv_seek = finder.castView(view, R.id.mv_seek, "field 'mv_seek'");
        view = finder.findRequiredView(source, R.id.mv_start, "field 'mv_start'");
        target.mv_start = finder.castView(view, R.id.mv_start, "field 'mv_start'");
        view = finder.findRequiredView(source, R.id.mv_play, "field 'mv_play'");
        target.mv_play = finder.castView(view, R.id.mv_play, "field 'mv_play'");
        view = finder.findRequiredView(source, R.id.mv_end, "field 'mv_end'");
        target.mv_end = finder.castView(view, R.id.mv_end, "field 'mv_end'");
    }

    /**
     * Releases all eleven references in the same order they were bound.
     */
    @Override
    public void unbind(T target) {
        target.text_title_bar = null;
        target.btn_backward = null;
        target.mv_dir = null;
        target.mv_head = null;
        target.mv_jie = null;
        target.mv_name = null;
        target.mv_tab = null;
        target.mv_seek = null;
        target.mv_start = null;
        target.mv_play = null;
        target.mv_end = null;
    }
}
