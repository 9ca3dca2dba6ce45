/*
 * Binds the nine view fields of FreeLesson_detailsActivity from a layout and clears them in
 * unbind. The fields cover the title bar, the course header, the tab strip and the bottom playback
 * controller.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The binder is typed on T so that subclasses of FreeLesson_detailsActivity reuse it.
 */
public class FreeLesson_detailsActivity$$ViewBinder<T extends FreeLesson_detailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair first requires the id in source and then casts the view to the field's type.
     * Either step throws with the quoted field name, and fields after a failing one stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        // Field btn_backward takes its view from R.id.btn_backward_bar, so the layout must use
        // that shared back-button id.
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.details_image, "field 'details_image'");
        target.details_image = finder.castView(view, R.id.details_image, "field 'details_image'");
        view = finder.findRequiredView(source, R.id.details_brief, "field 'details_brief'");
        target.details_brief = finder.castView(view, R.id.details_brief, "field 'details_brief'");
        view = finder.findRequiredView(source, R.id.details_num, "field 'details_num'");
        target.details_num = finder.castView(view, R.id.details_num, "field 'details_num'");
        view = finder.findRequiredView(source, R.id.details_tab, "field 'details_tab'");
        target.details_tab = finder.castView(view, R.id.details_tab, "field 'details_tab'");
        // dilog is filled from R.id.details_dilog; this is the controller container that the
        // activity shows or hides.
        view = finder.findRequiredView(source, R.id.details_dilog, "field 'dilog'");
        target.dilog = finder.castView(view, R.id.details_dilog, "field 'dilog'");
        view = finder.findRequiredView(source, R.id.dilog_title, "field 'dilog_title'");
        target.dilog_title = finder.castView(view, R.id.dilog_title, "field 'dilog_title'");
        view = finder.findRequiredView(source, R.id.dilog_play, "field 'dilog_play'");
        target.dilog_play = finder.castView(view, R.id.dilog_play, "field 'dilog_play'");
    }

    /**
     * Nulls the nine fields bound above.
     */
    @Override
    public void unbind(T target) {
        target.text_title_bar = null;
        target.btn_backward = null;
        target.details_image = null;
        target.details_brief = null;
        target.details_num = null;
        target.details_tab = null;
        target.dilog = null;
        target.dilog_title = null;
        target.dilog_play = null;
    }
}
