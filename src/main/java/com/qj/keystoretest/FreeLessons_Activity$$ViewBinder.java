/*
 * Fills the six view fields of the free-lessons screen from its inflated layout, then clears them
 * again. bind looks up each view by id and casts it to the field's type. unbind sets the same six
 * fields back to null, so it has to follow bind and list the same fields.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.RefreshLayout;

public class FreeLessons_Activity$$ViewBinder<T extends com.qj.keystoretest.FreeLessons_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair is a required lookup followed by a cast. The quoted field name only appears in the
    // error raised when the id is missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.freeLesson_list, "field 'freeLesson'");
    target.freeLesson = finder.castView(view, R.id.freeLesson_list, "field 'freeLesson'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.empty_show, "field 'empty_show'");
    target.empty_show = finder.castView(view, R.id.empty_show, "field 'empty_show'");
    view = finder.findRequiredView(source, R.id.free_relatives, "field 'free_relatives'");
    target.free_relatives = finder.castView(view, R.id.free_relatives, "field 'free_relatives'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the activity is done. Any field
    // added to bind needs a matching line here.
    target.freeLesson = null;
    target.refresh = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.empty_show = null;
    target.free_relatives = null;
  }
}
