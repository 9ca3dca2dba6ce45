package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class Message_logg_Fragment$$ViewBinder<T extends Message_logg_Fragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View)finder.findRequiredView(source, R.id.error, "field 'err'");
		target.err = (ImageButton)finder.castView(view, R.id.error, "field 'err'");
		view = (View)finder.findRequiredView(source, R.id.new_get, "field 'get'");
		target.get = (Button)finder.castView(view, R.id.new_get, "field 'get'");
		view = (View)finder.findRequiredView(source, R.id.complete, "field 'complete'");
		target.complete = (Button)finder.castView(view, R.id.complete, "field 'complete'");
		view = (View)finder.findRequiredView(source, R.id.protocol, "field 'pro'");
		target.pro = (TextView)finder.castView(view, R.id.protocol, "field 'pro'");
		view = (View)finder.findRequiredView(source, R.id.editText, "field 'edit'");
		target.edit = (EditText)finder.castView(view, R.id.editText, "field 'edit'");
		view = (View)finder.findRequiredView(source, R.id.edit_code, "field 'cose'");
		target.cose = (EditText)finder.castView(view, R.id.edit_code, "field 'cose'");
		view = (View)finder.findRequiredView(source, R.id.come_code, "field 'come_code'");
		target.come_code = (EditText)finder.castView(view, R.id.come_code, "field 'come_code'");
		view = (View)finder.findRequiredView(source, R.id.edit_passwords, "field 'edit_passwords'");
		target.edit_passwords = (EditText)finder.castView(view, R.id.edit_passwords, "field 'edit_passwords'");
	}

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
