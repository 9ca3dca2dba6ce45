/*
 * Fills HotSell_Activity's five view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.RefreshLayout;

public class HotSell_Activity$$ViewBinder<T extends HotSell_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Several ids differ from the field names: hotLesson_list fills lis_hot, bottom_refesh fills
   * bottom, and btn_backward_bar fills btn_backward. Each lookup is required, so one missing id
   * fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hotLesson_list, "field 'lis_hot'");
    target.lis_hot = finder.castView(view, R.id.hotLesson_list, "field 'lis_hot'");
    view = finder.findRequiredView(source, R.id.bottom_refesh, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom_refesh, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.hot_relatives, "field 'hot_relatives'");
    target.hot_relatives = finder.castView(view, R.id.hot_relatives, "field 'hot_relatives'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the activity drops its view references after
   * ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.lis_hot = null;
    target.bottom = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.hot_relatives = null;
  }
}
