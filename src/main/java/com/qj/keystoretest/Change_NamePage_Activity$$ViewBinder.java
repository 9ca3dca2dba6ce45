/*
 * Binds the nickname screen's text field, close image and confirm label into the activity's fields
 * during ButterKnife.bind, and nulls them in unbind.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Change_NamePage_Activity$$ViewBinder<T extends Change_NamePage_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field name if the layout lacks that id, and castView casts
     * the view to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_username, "field 'edit'");
        target.edit = finder.castView(view, R.id.edit_username, "field 'edit'");
        view = finder.findRequiredView(source, R.id.finish, "field 'fin'");
        target.fin = finder.castView(view, R.id.finish, "field 'fin'");
        view = finder.findRequiredView(source, R.id.complettes, "field 'coms'");
        target.coms = finder.castView(view, R.id.complettes, "field 'coms'");
    }

    @Override public void unbind(T target) {
        target.edit = null;
        target.fin = null;
        target.coms = null;
    }
}
