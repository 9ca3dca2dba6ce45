/*
 * Binds the twelve views of a Study_fragment layout to the fragment's fields and clears them
 * again. bind looks up each view by resource id inside source, casts it to the field's declared
 * type and stores it on target. unbind nulls the same twelve fields, so the fragment keeps no view
 * references after its view is gone. bind must run before any fragment code reads these fields.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

/**
 * ButterKnife ViewBinder for Study_fragment; T is the fragment type whose package-visible fields
 * receive the views.
 */
public class Study_fragment$$ViewBinder<T extends com.qj.keystoretest.fragment_module.Study_fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and assigned in turn, reusing one local; a failure on any id stops the
   * binding at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing one of these
    // ids fails here rather than leaving a null field; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.btn_chooseL, "field 'btn'");
    // castView casts to the type of target.btn (a Button), and the same id and field text identify
    // the failing binding if the cast does not fit.
    target.btn = finder.castView(view, R.id.btn_chooseL, "field 'btn'");
    view = finder.findRequiredView(source, R.id.text_choose, "field 'text_choose'");
    target.text_choose = finder.castView(view, R.id.text_choose, "field 'text_choose'");
    view = finder.findRequiredView(source, R.id.buy_book_list, "field 'buy_book_list'");
    target.buy_book_list = finder.castView(view, R.id.buy_book_list, "field 'buy_book_list'");
    view = finder.findRequiredView(source, R.id.buy_lesson_list, "field 'buy_lesson_list'");
    target.buy_lesson_list = finder.castView(view, R.id.buy_lesson_list, "field 'buy_lesson_list'");
    view = finder.findRequiredView(source, R.id.None_layout, "field 'None_layout'");
    target.None_layout = finder.castView(view, R.id.None_layout, "field 'None_layout'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.study_relatives, "field 'study_relatives'");
    target.study_relatives = finder.castView(view, R.id.study_relatives, "field 'study_relatives'");
    // The field name and the id differ here: R.id.buys_scrolling fills scrolling, and further down
    // R.id.lessons_kind_tag fills kind_tag. Renaming either side must keep these pairings.
    view = finder.findRequiredView(source, R.id.buys_scrolling, "field 'scrolling'");
    target.scrolling = finder.castView(view, R.id.buys_scrolling, "field 'scrolling'");
    view = finder.findRequiredView(source, R.id.linear_kind_tag, "field 'linear_kind_tag'");
    target.linear_kind_tag = finder.castView(view, R.id.linear_kind_tag, "field 'linear_kind_tag'");
    view = finder.findRequiredView(source, R.id.lessons_kind_tag, "field 'kind_tag'");
    target.kind_tag = finder.castView(view, R.id.lessons_kind_tag, "field 'kind_tag'");
    view = finder.findRequiredView(source, R.id.refresh_record, "field 'refresh_record'");
    target.refresh_record = finder.castView(view, R.id.refresh_record, "field 'refresh_record'");
  }

  /**
   * Nulls exactly the fields that bind set; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.btn = null;
    target.text_choose = null;
    target.buy_book_list = null;
    target.buy_lesson_list = null;
    target.None_layout = null;
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.study_relatives = null;
    target.scrolling = null;
    target.linear_kind_tag = null;
    target.kind_tag = null;
    target.refresh_record = null;
  }
}
