/*
 * Connects the eight view fields of Message_logg_Fragment to views in an inflated layout and
 * clears them again; bind must run before the fragment touches any of those fields, and unbind
 * leaves them all null.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class Message_logg_Fragment$$ViewBinder<T extends Message_logg_Fragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each pair of calls finds the view by id, failing with the quoted field description if the
	 * layout lacks it. It then casts the view to the declared type of the target field, so a
	 * layout whose view type differs breaks here rather than later.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.error, "field 'err'");
		target.err = finder.castView(view, R.id.error, "field 'err'");
		view = finder.findRequiredView(source, R.id.new_get, "field 'get'");
		target.get = finder.castView(view, R.id.new_get, "field 'get'");
		view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
		target.complete = finder.castView(view, R.id.complete, "field 'complete'");
		view = finder.findRequiredView(source, R.id.protocol, "field 'pro'");
		target.pro = finder.castView(view, R.id.protocol, "field 'pro'");
		view = finder.findRequiredView(source, R.id.editText, "field 'edit'");
		target.edit = finder.castView(view, R.id.editText, "field 'edit'");
		view = finder.findRequiredView(source, R.id.edit_code, "field 'cose'");
		target.cose = finder.castView(view, R.id.edit_code, "field 'cose'");
		view = finder.findRequiredView(source, R.id.come_code, "field 'come_code'");
		target.come_code = finder.castView(view, R.id.come_code, "field 'come_code'");
		view = finder.findRequiredView(source, R.id.edit_passwords, "field 'edit_passwords'");
		target.edit_passwords = finder.castView(view, R.id.edit_passwords, "field 'edit_passwords'");
	}

	/**
	 * Drops every reference set by bind so the fragment stops holding views.
	 */
	@Override
	public void unbind(T target) {
		target.err = null;
		target.get = null;
		target.complete = null;
		target.pro = null;
		target.edit = null;
		target.cose = null;
		target.come_code = null;
		target.edit_passwords = null;
	}

}
