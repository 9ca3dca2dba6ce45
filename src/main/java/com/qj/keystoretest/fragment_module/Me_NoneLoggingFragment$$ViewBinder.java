/*
 * Binds the three login controls of the logged-out profile fragment for ButterKnife. bind finds
 * each required view by id and casts it to the field's type, failing with the quoted field name if
 * an id is missing; unbind clears the same three fields.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class Me_NoneLoggingFragment$$ViewBinder<T extends Me_NoneLoggingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_Wechat, "field 'btn_chat'");
    target.btn_chat = finder.castView(view, R.id.btn_Wechat, "field 'btn_chat'");
    view = finder.findRequiredView(source, R.id.btn_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.btn_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.back_cha, "field 'back'");
    target.back = finder.castView(view, R.id.back_cha, "field 'back'");
  }

  @Override public void unbind(T target) {
    target.btn_chat = null;
    target.phone = null;
    target.back = null;
  }
}
