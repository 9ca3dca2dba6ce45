/*
 * Binds Usually_QuestionActivity's question list, title text and back button to their layout views
 * by id, and nulls those three fields on unbind.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Usually_QuestionActivity$$ViewBinder<T extends com.qj.keystoretest.Usually_QuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list's field is named usua while its id is usually_questionList; the quoted description
    // carries the field name into the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.usually_questionList, "field 'usua'");
    target.usua = finder.castView(view, R.id.usually_questionList, "field 'usua'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
  }

  @Override public void unbind(T target) {
    target.usua = null;
    target.text_title_bar = null;
    target.btn_backward = null;
  }
}
