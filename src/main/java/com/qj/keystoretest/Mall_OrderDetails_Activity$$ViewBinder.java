/*
 * Attaches the six order-screen views of Mall_OrderDetails_Activity by id and clears them again on
 * unbind. Every lookup is required, so a layout lacking any of these ids makes bind fail with the
 * quoted field name.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Mall_OrderDetails_Activity$$ViewBinder<T extends com.qj.keystoretest.Mall_OrderDetails_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.search_lis, "field 'search_lis'");
    target.search_lis = finder.castView(view, R.id.search_lis, "field 'search_lis'");
    view = finder.findRequiredView(source, R.id.order_image, "field 'order_image'");
    target.order_image = finder.castView(view, R.id.order_image, "field 'order_image'");
    // The id mall_btn_goLogging fills the field goLogging, and the description follows the field
    // name.
    view = finder.findRequiredView(source, R.id.mall_btn_goLogging, "field 'goLogging'");
    target.goLogging = finder.castView(view, R.id.mall_btn_goLogging, "field 'goLogging'");
    view = finder.findRequiredView(source, R.id.none_order, "field 'none_order'");
    target.none_order = finder.castView(view, R.id.none_order, "field 'none_order'");
  }

  /**
   * Nulls exactly the six fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.search_lis = null;
    target.order_image = null;
    target.goLogging = null;
    target.none_order = null;
  }
}
