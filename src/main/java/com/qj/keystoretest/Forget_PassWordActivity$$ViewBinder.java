/*
 * Binds the nine view fields of Forget_PassWordActivity for ButterKnife. bind finds each view by
 * its id and casts it into the matching field, and unbind sets them all back to null.
 * ButterKnife.bind in onCreate and ButterKnife.unbind in onDestroy drive these two methods.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Forget_PassWordActivity$$ViewBinder<T extends Forget_PassWordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * All lookups are required, so a missing id fails at bind time and the error quotes the field
     * name. Several ids differ from their field names: forget_error goes to forget,
     * forget_phone_edit to phone, forget_code_edit to codes, forget_key to key, forget_complete to
     * comple, and btn_backward_bar to btn_backward.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.forget_error, "field 'forget'");
        target.forget = finder.castView(view, R.id.forget_error, "field 'forget'");
        view = finder.findRequiredView(source, R.id.forget_phone_edit, "field 'phone'");
        target.phone = finder.castView(view, R.id.forget_phone_edit, "field 'phone'");
        view = finder.findRequiredView(source, R.id.forget_code_edit, "field 'codes'");
        target.codes = finder.castView(view, R.id.forget_code_edit, "field 'codes'");
        view = finder.findRequiredView(source, R.id.forget_key, "field 'key'");
        target.key = finder.castView(view, R.id.forget_key, "field 'key'");
        view = finder.findRequiredView(source, R.id.forget_complete, "field 'comple'");
        target.comple = finder.castView(view, R.id.forget_complete, "field 'comple'");
        view = finder.findRequiredView(source, R.id.authorize_get, "field 'authorize_get'");
        target.authorize_get = finder.castView(view, R.id.authorize_get, "field 'authorize_get'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.forget_relatives, "field 'forget_relatives'");
        target.forget_relatives = finder.castView(view, R.id.forget_relatives, "field 'forget_relatives'");
    }

    /**
     * Clears the same nine fields that bind set, so the activity no longer references its views
     * once onDestroy has unbound it.
     */
    @Override public void unbind(T target) {
        target.forget = null;
        target.phone = null;
        target.codes = null;
        target.key = null;
        target.comple = null;
        target.authorize_get = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.forget_relatives = null;
    }
}
