/*
 * Binds the six views of the mall fragment by resource id and casts each one to the type of its
 * field on the target. It clears the same fields again on unbind. Each lookup is a required one.
 * The description string names the field in the error raised when the view is missing.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class First_Mall_Fragment$$ViewBinder<T extends com.qj.keystoretest.fragment_module.First_Mall_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mall_banner, "field 'mall_banner'");
    target.mall_banner = finder.castView(view, R.id.mall_banner, "field 'mall_banner'");
    view = finder.findRequiredView(source, R.id.mall_grids, "field 'mall_grids'");
    target.mall_grids = finder.castView(view, R.id.mall_grids, "field 'mall_grids'");
    // The scroll view's id is mall_scroll, but the field is called mall, so the description string
    // uses the field name.
    view = finder.findRequiredView(source, R.id.mall_scroll, "field 'mall'");
    target.mall = finder.castView(view, R.id.mall_scroll, "field 'mall'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.refresh_views, "field 'refresh_views'");
    target.refresh_views = finder.castView(view, R.id.refresh_views, "field 'refresh_views'");
  }

  /**
   * Drops every view reference set in bind. Any later code that reads these fields, such as
   * delayed callbacks, then sees null.
   */
  @Override
  public void unbind(T target) {
    target.mall_banner = null;
    target.mall_grids = null;
    target.mall = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.refresh_views = null;
  }
}
