/*
 * Connects Message_CenterActivity's five annotated fields to views in its layout. bind finds each
 * id in source and casts it to the field's type. unbind sets every field back to null after
 * ButterKnife.unbind is called from onDestroy.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Message_CenterActivity$$ViewBinder<T extends com.qj.keystoretest.Message_CenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name given here is used in the failure message if the layout lacks the id; the
        // view is then cast to NoScrollCategoryListview.
        view = finder.findRequiredView(source, R.id.Message_CenterList, "field 'lis'");
        target.lis = finder.castView(view, R.id.Message_CenterList, "field 'lis'");
        view = finder.findRequiredView(source, R.id.linear_item, "field 'item'");
        target.item = finder.castView(view, R.id.linear_item, "field 'item'");
        view = finder.findRequiredView(source, R.id.scroll_message_center, "field 'scrolcl'");
        target.scrolcl = finder.castView(view, R.id.scroll_message_center, "field 'scrolcl'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the destroyed activity drop its views.
        target.lis = null;
        target.item = null;
        target.scrolcl = null;
        target.text_title_bar = null;
        target.btn_backward = null;
    }
}
