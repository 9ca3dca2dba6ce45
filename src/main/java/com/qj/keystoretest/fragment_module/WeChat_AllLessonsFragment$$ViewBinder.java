/*
 * Binds WeChat_AllLessonsFragment's list and scroll view with ButterKnife, and unbind clears both.
 * The scroll view id scrolls fills the field scro, and findRequiredView fails with the quoted
 * description if either id is missing.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

public class WeChat_AllLessonsFragment$$ViewBinder<T extends WeChat_AllLessonsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_views, "field 'list_views'");
        target.list_views = finder.castView(view, R.id.list_views, "field 'list_views'");
        view = finder.findRequiredView(source, R.id.scrolls, "field 'scro'");
        target.scro = finder.castView(view, R.id.scrolls, "field 'scro'");
    }

    @Override
    public void unbind(T target) {
        target.list_views = null;
        target.scro = null;
    }
}
