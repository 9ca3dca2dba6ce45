/*
 * Connects SuggestionsActivity's three views for ButterKnife. ima gets suggest_finish as an
 * ImageView, sends gets a TextView and feedback gets feedback_edit as an EditText. Each lookup is
 * required, so a layout without one of these ids fails during bind. unbind nulls all three, and
 * the activity triggers it from onDestroy through ButterKnife.unbind.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SuggestionsActivity$$ViewBinder<T extends com.qj.keystoretest.SuggestionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_finish, "field 'ima'");
    target.ima = finder.<ImageView>castView(view, R.id.suggest_finish, "field 'ima'");
    view = finder.findRequiredView(source, R.id.sends, "field 'sends'");
    target.sends = finder.<TextView>castView(view, R.id.sends, "field 'sends'");
    view = finder.findRequiredView(source, R.id.feedback_edit, "field 'feedback'");
    target.feedback = finder.<EditText>castView(view, R.id.feedback_edit, "field 'feedback'");
  }

  /**
   * Drops the view references so the destroyed activity's views are not kept through these fields.
   */
  @Override public void unbind(T target) {
    target.ima = null;
    target.sends = null;
    target.feedback = null;
  }
}
