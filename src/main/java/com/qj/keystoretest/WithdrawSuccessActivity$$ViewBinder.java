/*
 * Binds the back button, the complete button and the amount text into a WithdrawSuccessActivity.
 * Both buttons are routed to the target's onClick through ButterKnife's debouncing listener, which
 * ignores repeated clicks in quick succession. unbind clears only the three fields.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_backward, "field 'btn_backward' and method 'onClick'");
    target.btn_backward = finder.castView(view, R.id.btn_backward, "field 'btn_backward'");
    // The listener captures target, so the click keeps reaching the activity even though the field
    // is nulled later in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wc, "field 'btn_wc' and method 'onClick'");
    target.btn_wc = finder.castView(view, R.id.btn_wc, "field 'btn_wc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tv_amt'");
    target.tv_amt = finder.castView(view, R.id.tv_amt, "field 'tv_amt'");
  }

  /**
   * The click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.btn_backward = null;
    target.btn_wc = null;
    target.tv_amt = null;
  }
}
