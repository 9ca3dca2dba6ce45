/*
 * Looks up User_AgreementActivity's five views by id: agreement text, title text, back button,
 * scroll view and a relative layout. It casts each into its field on bind and sets all of them
 * back to null on unbind, which the activity triggers from onDestroy.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class User_AgreementActivity$$ViewBinder<T extends com.qj.keystoretest.User_AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_agreement, "field 'text_agreement'");
    target.text_agreement = finder.castView(view, R.id.text_agreement, "field 'text_agreement'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    // The field name btn_backward differs from the id btn_backward_bar; the quoted description
    // uses the field name, and that name is what a missing-view error reports.
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.scroll_agreement, "field 'scroll_agreement'");
    target.scroll_agreement = finder.castView(view, R.id.scroll_agreement, "field 'scroll_agreement'");
    view = finder.findRequiredView(source, R.id.agree_relatives, "field 'agree_relatives'");
    target.agree_relatives = finder.castView(view, R.id.agree_relatives, "field 'agree_relatives'");
  }

  @Override public void unbind(T target) {
    target.text_agreement = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.scroll_agreement = null;
    target.agree_relatives = null;
  }
}
