/*
 * Looks up each required view of the lesson activity by id, casts it to the field's type and
 * stores it on the target, then clears the same fields on unbind. The title bar share icon and
 * back icon also get a click listener that forwards to the target's onViewClicked. The target's
 * fields are only usable between bind and unbind.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NinetyLessons_Activity$$ViewBinder<T extends NinetyLessons_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for every lookup, and each id goes through
        // findRequiredView and then castView; the description string names the field so the finder
        // can report which view was missing or of the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
        view = finder.findRequiredView(source, R.id.scrollablelayout, "field 'scrollablelayout'");
        target.scrollablelayout = finder.castView(view, R.id.scrollablelayout, "field 'scrollablelayout'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title'");
        target.title = finder.castView(view, R.id.title_layout, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_bar_content, "field 'titleBarContent' and method 'onViewClicked'");
        target.titleBarContent = finder.castView(view, R.id.title_bar_content, "field 'titleBarContent'");
        // The debouncing listener collapses rapid repeated taps into one doClick, which passes the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon shares the same handler as the share icon, so onViewClicked must tell them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.title_bar_back, "field 'back_to' and method 'onViewClicked'");
        target.back_to = finder.castView(view, R.id.title_bar_back, "field 'back_to'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.title_bar_title, "field 'titleBarTitle'");
        target.titleBarTitle = finder.castView(view, R.id.title_bar_title, "field 'titleBarTitle'");
        view = finder.findRequiredView(source, R.id.linear_buys, "field 'buys'");
        target.buys = finder.castView(view, R.id.linear_buys, "field 'buys'");
        view = finder.findRequiredView(source, R.id.wechat_buyyears, "field 'buyyears'");
        target.buyyears = finder.castView(view, R.id.wechat_buyyears, "field 'buyyears'");
    }

    /**
     * Every field assigned in bind is nulled here, so the activity holds no views after unbinding;
     * the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tab = null;
        target.vp = null;
        target.scrollablelayout = null;
        target.title = null;
        target.titleBarContent = null;
        target.back_to = null;
        target.headerTitle = null;
        target.titleBarTitle = null;
        target.buys = null;
        target.buyyears = null;
    }
}
