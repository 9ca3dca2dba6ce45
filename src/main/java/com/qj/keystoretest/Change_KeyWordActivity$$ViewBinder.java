/*
 * Binds the password-change screen's eight views into the activity's package-private fields, and
 * clears them again. The activity calls ButterKnife.bind in onCreate to fill the fields and
 * ButterKnife.unbind in onDestroy to release them, so the fields are only usable between those two
 * calls.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Change_KeyWordActivity$$ViewBinder<T extends Change_KeyWordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair looks up a view by id in source, failing with the quoted field name if the layout
     * has no such id. castView then casts the view to the field's declared type, so a layout view
     * of another type fails here at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.change_passwords, "field 'chan'");
        target.chan = finder.castView(view, R.id.change_passwords, "field 'chan'");
        view = finder.findRequiredView(source, R.id.change_eyes, "field 'eye'");
        target.eye = finder.castView(view, R.id.change_eyes, "field 'eye'");
        view = finder.findRequiredView(source, R.id.change_codes, "field 'codes'");
        target.codes = finder.castView(view, R.id.change_codes, "field 'codes'");
        view = finder.findRequiredView(source, R.id.change_page, "field 'page'");
        target.page = finder.castView(view, R.id.change_page, "field 'page'");
        view = finder.findRequiredView(source, R.id.change_finish, "field 'fin'");
        target.fin = finder.castView(view, R.id.change_finish, "field 'fin'");
        view = finder.findRequiredView(source, R.id.change_complete, "field 'completes'");
        target.completes = finder.castView(view, R.id.change_complete, "field 'completes'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.change_password_relatives, "field 'password_relatives'");
        target.password_relatives = finder.castView(view, R.id.change_password_relatives, "field 'password_relatives'");
    }

    /**
     * Nulls every bound field so the destroyed activity keeps no view references; any use of these
     * fields after this point sees null.
     */
    @Override public void unbind(T target) {
        target.chan = null;
        target.eye = null;
        target.codes = null;
        target.page = null;
        target.fin = null;
        target.completes = null;
        target.phone = null;
        target.password_relatives = null;
    }
}
