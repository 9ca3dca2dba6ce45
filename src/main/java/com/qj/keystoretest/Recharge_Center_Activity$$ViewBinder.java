/*
 * Wires Recharge_Center_Activity's eight view fields to their views and clears them again. bind
 * looks up each view by id in the given source with findRequiredView, which fails when the id is
 * absent, then casts it to the field's type. unbind sets the same eight fields to null so the
 * activity no longer holds the views. bind must run before the activity reads these fields, and
 * after unbind every one of them is null.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Recharge_Center_Activity$$ViewBinder<T extends Recharge_Center_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair uses the quoted text only to name the field in the error raised for a
   * missing or mistyped view. Note that the chronometer field comes from the id timer_chronometer,
   * not an id of the same name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.order_gold, "field 'order_gold'");
    target.order_gold = finder.castView(view, R.id.order_gold, "field 'order_gold'");
    view = finder.findRequiredView(source, R.id.quickly_pay, "field 'quickly_pay'");
    target.quickly_pay = finder.castView(view, R.id.quickly_pay, "field 'quickly_pay'");
    view = finder.findRequiredView(source, R.id.right_pay_way, "field 'right_pay_way'");
    target.right_pay_way = finder.castView(view, R.id.right_pay_way, "field 'right_pay_way'");
    view = finder.findRequiredView(source, R.id.timer_chronometer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.timer_chronometer, "field 'chronometer'");
    view = finder.findRequiredView(source, R.id.linear_timer, "field 'linear_timer'");
    target.linear_timer = finder.castView(view, R.id.linear_timer, "field 'linear_timer'");
    view = finder.findRequiredView(source, R.id.we_chat_image, "field 'we_chat_image'");
    target.we_chat_image = finder.castView(view, R.id.we_chat_image, "field 'we_chat_image'");
  }

  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.order_gold = null;
    target.quickly_pay = null;
    target.right_pay_way = null;
    target.chronometer = null;
    target.linear_timer = null;
    target.we_chat_image = null;
  }
}
