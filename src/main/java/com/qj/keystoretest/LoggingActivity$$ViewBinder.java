/*
 * Binds the six views LoggingActivity uses (a pager, its title strip, a moving indicator line, the
 * two title bar widgets and a container) and nulls them again in unbind.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class LoggingActivity$$ViewBinder<T extends LoggingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.view_pager, "field 'pager'");
    // Note the ids: view_pager is the pager itself, while the id viewpager holds the
    // ViewPagerTitle that is assigned to title.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'title'");
    target.title = finder.castView(view, R.id.viewpager, "field 'title'");
    view = finder.findRequiredView(source, R.id.dynamicLine, "field 'dynamicLine'");
    target.dynamicLine = finder.castView(view, R.id.dynamicLine, "field 'dynamicLine'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    // As on other screens, the back button field btn_backward comes from the id btn_backward_bar.
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.log_relatives, "field 'log_relatives'");
    target.log_relatives = finder.castView(view, R.id.log_relatives, "field 'log_relatives'");
  }

  /**
   * Clears the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.title = null;
    target.dynamicLine = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.log_relatives = null;
  }
}
