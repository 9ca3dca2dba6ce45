/*
 * Connects the activity's @Bind fields to views in its layout and clears them again.
 * ButterKnife.bind(this) in onCreate leads to bind, and ButterKnife.unbind(this) in onDestroy
 * leads to unbind. For each field, findRequiredView looks up the id in the source, failing with
 * the quoted field description when the view is absent, and castView casts the view to the field's
 * declared type. The fields are assigned directly on the target, so they cannot be private in the
 * activity.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;

public class All_LessonsActivity$$ViewBinder<T extends All_LessonsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups follow the field order; if an id is missing, the exception stops binding there, and
     * the fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view variable is reused for every lookup, since each view is only needed until it is
        // cast into its field.
        view = finder.findRequiredView(source, R.id.cus_lisview, "field 'lis'");
        target.lis = finder.castView(view, R.id.cus_lisview, "field 'lis'");
        view = finder.findRequiredView(source, R.id.media_operation, "field 'media'");
        target.media = finder.castView(view, R.id.media_operation, "field 'media'");
        view = finder.findRequiredView(source, R.id.write, "field 'write'");
        target.write = finder.castView(view, R.id.write, "field 'write'");
        view = finder.findRequiredView(source, R.id.plots, "field 'plots'");
        target.plots = finder.castView(view, R.id.plots, "field 'plots'");
        view = finder.findRequiredView(source, R.id.Brand, "field 'Brand'");
        target.Brand = finder.castView(view, R.id.Brand, "field 'Brand'");
        view = finder.findRequiredView(source, R.id.popularize, "field 'popularize'");
        target.popularize = finder.castView(view, R.id.popularize, "field 'popularize'");
        view = finder.findRequiredView(source, R.id.use_run, "field 'use_run'");
        target.use_run = finder.castView(view, R.id.use_run, "field 'use_run'");
        view = finder.findRequiredView(source, R.id.more_less, "field 'less'");
        target.less = finder.castView(view, R.id.more_less, "field 'less'");
        view = finder.findRequiredView(source, R.id.scroll_bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.scroll_bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'view'");
        target.view = finder.castView(view, R.id.refresh_view, "field 'view'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.add_title, "field 'add_title'");
        target.add_title = finder.castView(view, R.id.add_title, "field 'add_title'");
        view = finder.findRequiredView(source, R.id.all_relatives, "field 'all_relatives'");
        target.all_relatives = finder.castView(view, R.id.all_relatives, "field 'all_relatives'");
    }

    /**
     * Drops every bound view reference; other activity fields such as lists, adapter or lessons
     * are not touched, so lists still refers to the label views.
     */
    @Override public void unbind(T target) {
        target.lis = null;
        target.media = null;
        target.write = null;
        target.plots = null;
        target.Brand = null;
        target.popularize = null;
        target.use_run = null;
        target.less = null;
        target.bar = null;
        target.view = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.add_title = null;
        target.all_relatives = null;
    }
}
