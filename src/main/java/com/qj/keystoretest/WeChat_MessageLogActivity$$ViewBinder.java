/*
 * Looks up each required view by id in the source and casts it into the matching field of a
 * WeChat_MessageLogActivity target. unbind clears those same nine fields. The activity can only
 * touch its views between these two calls. The quoted description passed with each id names the
 * field in the error that ButterKnife raises when a required view is missing.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WeChat_MessageLogActivity$$ViewBinder<T extends WeChat_MessageLogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair is independent, so the order only decides which missing id is
   * reported first. The cast target type comes from the declared type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weChat_error, "field 'err'");
    target.err = finder.castView(view, R.id.weChat_error, "field 'err'");
    view = finder.findRequiredView(source, R.id.weChat_new_get, "field 'get'");
    target.get = finder.castView(view, R.id.weChat_new_get, "field 'get'");
    view = finder.findRequiredView(source, R.id.weChat_complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.weChat_complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.weChat_protocol, "field 'pro'");
    target.pro = finder.castView(view, R.id.weChat_protocol, "field 'pro'");
    view = finder.findRequiredView(source, R.id.weChat_editText, "field 'edit'");
    target.edit = finder.castView(view, R.id.weChat_editText, "field 'edit'");
    view = finder.findRequiredView(source, R.id.weChat_edit_code, "field 'cose'");
    target.cose = finder.castView(view, R.id.weChat_edit_code, "field 'cose'");
    view = finder.findRequiredView(source, R.id.weChat_come_code, "field 'come_code'");
    target.come_code = finder.castView(view, R.id.weChat_come_code, "field 'come_code'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
  }

  /**
   * Only the field references are dropped; listeners the activity attached in initViews stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.err = null;
    target.get = null;
    target.complete = null;
    target.pro = null;
    target.edit = null;
    target.cose = null;
    target.come_code = null;
    target.text_title_bar = null;
    target.btn_backward = null;
  }
}
