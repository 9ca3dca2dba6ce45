/*
 * Copies views from an inflated layout into the fields of a Has_Pay_DetailsOrders_Activity, and
 * clears them again later. bind looks up each resource id on the source, casts the view to the
 * field's declared type and assigns it. unbind sets the same sixteen fields back to null, so the
 * activity stops holding the view tree.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

public class Has_Pay_DetailsOrders_Activity$$ViewBinder<T extends Has_Pay_DetailsOrders_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from the layout, findRequiredView fails
   * with a message carrying the quoted field description, so a layout change that drops one of
   * these ids breaks binding for the whole screen. castView does the cast to the field type, so a
   * view of a different class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_zero, "field 'image_zero'");
    target.image_zero = finder.castView(view, R.id.image_zero, "field 'image_zero'");
    view = finder.findRequiredView(source, R.id.image_one, "field 'image_one'");
    target.image_one = finder.castView(view, R.id.image_one, "field 'image_one'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.detail_adr, "field 'detail_adr'");
    target.detail_adr = finder.castView(view, R.id.detail_adr, "field 'detail_adr'");
    view = finder.findRequiredView(source, R.id.detail_phone, "field 'detail_phone'");
    target.detail_phone = finder.castView(view, R.id.detail_phone, "field 'detail_phone'");
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detail_address'");
    target.detail_address = finder.castView(view, R.id.detail_address, "field 'detail_address'");
    view = finder.findRequiredView(source, R.id.details_order, "field 'details_order'");
    target.details_order = finder.castView(view, R.id.details_order, "field 'details_order'");
    view = finder.findRequiredView(source, R.id.details_time, "field 'details_time'");
    target.details_time = finder.castView(view, R.id.details_time, "field 'details_time'");
    view = finder.findRequiredView(source, R.id.details_pay_ways, "field 'details_pay_ways'");
    target.details_pay_ways = finder.castView(view, R.id.details_pay_ways, "field 'details_pay_ways'");
    view = finder.findRequiredView(source, R.id.product_moneys, "field 'product_moneys'");
    target.product_moneys = finder.castView(view, R.id.product_moneys, "field 'product_moneys'");
    view = finder.findRequiredView(source, R.id.details_Post_age, "field 'details_Post_age'");
    target.details_Post_age = finder.castView(view, R.id.details_Post_age, "field 'details_Post_age'");
    // The layout id and the field name differ here: should_pay_dollar fills pay_dollar, and the
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.should_pay_dollar, "field 'pay_dollar'");
    target.pay_dollar = finder.castView(view, R.id.should_pay_dollar, "field 'pay_dollar'");
    view = finder.findRequiredView(source, R.id.has_pay_list, "field 'has_pay_list'");
    target.has_pay_list = finder.castView(view, R.id.has_pay_list, "field 'has_pay_list'");
    view = finder.findRequiredView(source, R.id.deduction, "field 'deduction'");
    target.deduction = finder.castView(view, R.id.deduction, "field 'deduction'");
    // The layout id has_pay_scroll fills the field scrolll, spelled with three l's in the
    // activity.
    view = finder.findRequiredView(source, R.id.has_pay_scroll, "field 'scrolll'");
    target.scrolll = finder.castView(view, R.id.has_pay_scroll, "field 'scrolll'");
  }

  /**
   * Must clear the same set of fields that bind fills; a field added to bind but not here would
   * keep its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.image_zero = null;
    target.image_one = null;
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.detail_adr = null;
    target.detail_phone = null;
    target.detail_address = null;
    target.details_order = null;
    target.details_time = null;
    target.details_pay_ways = null;
    target.product_moneys = null;
    target.details_Post_age = null;
    target.pay_dollar = null;
    target.has_pay_list = null;
    target.deduction = null;
    target.scrolll = null;
  }
}
