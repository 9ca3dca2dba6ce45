/*
 * Binds the six login-form views of UserPassWord_logg_Fragment through ButterKnife. bind looks up
 * each id in the source and casts it into the matching target field, and unbind clears the same
 * fields.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class UserPassWord_logg_Fragment$$ViewBinder<T extends UserPassWord_logg_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout, so every id used here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.error_user, "field 'user'");
        target.user = finder.castView(view, R.id.error_user, "field 'user'");
        view = finder.findRequiredView(source, R.id.editText_phonenumber, "field 'phonenumber'");
        target.phonenumber = finder.castView(view, R.id.editText_phonenumber, "field 'phonenumber'");
        view = finder.findRequiredView(source, R.id.eyes, "field 'eye'");
        target.eye = finder.castView(view, R.id.eyes, "field 'eye'");
        view = finder.findRequiredView(source, R.id.edit_password, "field 'pass'");
        target.pass = finder.castView(view, R.id.edit_password, "field 'pass'");
        view = finder.findRequiredView(source, R.id.forget_password, "field 'forget'");
        target.forget = finder.castView(view, R.id.forget_password, "field 'forget'");
        view = finder.findRequiredView(source, R.id.btn_logging, "field 'logg'");
        target.logg = finder.castView(view, R.id.btn_logging, "field 'logg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the old view hierarchy, so any later use
        // before the next bind sees null.
        target.user = null;
        target.phonenumber = null;
        target.eye = null;
        target.pass = null;
        target.forget = null;
        target.logg = null;
    }
}
