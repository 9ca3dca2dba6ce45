/*
 * Connects the wallet screen's title text, back button and two clickable rows to fields of
 * My_backPacket_Activity. bind finds each required view by id in the source, casts it to the
 * field's type and assigns it. unbind sets the same four fields back to null.
 */
package com.qj.keystoretest;

import android.view.View;

public class My_backPacket_Activity$$ViewBinder<T extends com.qj.keystoretest.My_backPacket_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.recharge_dollar, "field 'recharge_dollar'");
    target.recharge_dollar = finder.castView(view, R.id.recharge_dollar, "field 'recharge_dollar'");
    view = finder.findRequiredView(source, R.id.bind_bank_cards, "field 'bind_bank_cards'");
    target.bind_bank_cards = finder.castView(view, R.id.bind_bank_cards, "field 'bind_bank_cards'");
  }

  /**
   * Clears all four fields assigned in bind so the activity keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.recharge_dollar = null;
    target.bind_bank_cards = null;
  }
}
