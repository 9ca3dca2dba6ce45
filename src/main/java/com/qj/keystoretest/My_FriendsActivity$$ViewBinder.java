/*
 * Connects My_FriendsActivity's four annotated fields to views in its layout. bind looks up each
 * id in source and casts it to the field type, such as TabLayout or ViewPager. unbind sets the
 * same fields back to null.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class My_FriendsActivity$$ViewBinder<T extends com.qj.keystoretest.My_FriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name goes into the failure message if the layout has no such id.
        view = finder.findRequiredView(source, R.id.friends_tab, "field 'friends_tab'");
        target.friends_tab = finder.castView(view, R.id.friends_tab, "field 'friends_tab'");
        view = finder.findRequiredView(source, R.id.friends_pager, "field 'friends_pager'");
        target.friends_pager = finder.castView(view, R.id.friends_pager, "field 'friends_pager'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    }

    @Override
    public void unbind(T target) {
        // After this the activity's tab, pager and title fields are null.
        target.friends_tab = null;
        target.friends_pager = null;
        target.text_title_bar = null;
        target.btn_backward = null;
    }
}
