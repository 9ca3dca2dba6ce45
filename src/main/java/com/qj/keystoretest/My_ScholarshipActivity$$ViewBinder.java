/*
 * Connects the scholarship screen's widget fields to views in its layout. bind looks up each
 * resource id in the given source, casts the view it finds to the field's declared type and stores
 * it on the target. unbind clears the same eight fields. The quoted string passed with each lookup
 * names the field being filled.
 */
package com.qj.keystoretest;

import android.view.View;

public class My_ScholarshipActivity$$ViewBinder<T extends com.qj.keystoretest.My_ScholarshipActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id goes through findRequiredView, so each of these views has to exist in the source.
    // The description string is passed along so a failing lookup or cast can name its field.
    view = finder.findRequiredView(source, R.id.commit_now, "field 'now'");
    target.now = finder.castView(view, R.id.commit_now, "field 'now'");
    view = finder.findRequiredView(source, R.id.income_history, "field 'income'");
    target.income = finder.castView(view, R.id.income_history, "field 'income'");
    view = finder.findRequiredView(source, R.id.buy_shell, "field 'buy'");
    target.buy = finder.castView(view, R.id.buy_shell, "field 'buy'");
    view = finder.findRequiredView(source, R.id.Earn_scholarship, "field 'Earn'");
    target.Earn = finder.castView(view, R.id.Earn_scholarship, "field 'Earn'");
    view = finder.findRequiredView(source, R.id.get_moneys, "field 'get_moneys'");
    target.get_moneys = finder.castView(view, R.id.get_moneys, "field 'get_moneys'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.layout_titleBar, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.layout_titleBar, "field 'title_layout'");
  }

  /**
   * Sets every field assigned in bind back to null so the target no longer holds its views;
   * ButterKnife.unbind in the activity's onDestroy leads here.
   */
  @Override public void unbind(T target) {
    target.now = null;
    target.income = null;
    target.buy = null;
    target.Earn = null;
    target.get_moneys = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.title_layout = null;
  }
}
