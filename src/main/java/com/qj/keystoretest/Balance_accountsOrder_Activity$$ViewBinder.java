/*
 * Connects each view field of a Balance_accountsOrder_Activity to its view in a layout and later
 * releases those references, following the ButterKnife ViewBinder contract. bind looks up every id
 * in the given source, casts the view to the field's type and stores it on the target; unbind sets
 * the same fields back to null. Both methods cover the same set of fields, so a field added to one
 * must also be added to the other.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The type parameter T lets this binder serve Balance_accountsOrder_Activity and any subclass,
 * since every field is written through the target reference.
 */
public class Balance_accountsOrder_Activity$$ViewBinder<T extends Balance_accountsOrder_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are resolved against source, whether that is an activity or a view, so
   * one method serves each kind of root. Each step pairs two calls. findRequiredView throws,
   * naming the quoted description, when the id is absent from the layout. castView throws the same
   * way when the view is not of the field's type. Binding stops at the first failure and leaves
   * the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only needed until the following castView
    // stores it.
    View view;
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.checked_product, "field 'checked_product'");
    target.checked_product = finder.castView(view, R.id.checked_product, "field 'checked_product'");
    // Here the field and id names differ: field intent_add is filled from R.id.intent_add_address.
    // The error text names the field, so a failure message reads 'intent_add' rather than the id.
    view = finder.findRequiredView(source, R.id.intent_add_address, "field 'intent_add'");
    target.intent_add = finder.castView(view, R.id.intent_add_address, "field 'intent_add'");
    view = finder.findRequiredView(source, R.id.pay_deduction, "field 'pay_deduction'");
    target.pay_deduction = finder.castView(view, R.id.pay_deduction, "field 'pay_deduction'");
    view = finder.findRequiredView(source, R.id.AliPay_pay, "field 'AliPay_pay'");
    target.AliPay_pay = finder.castView(view, R.id.AliPay_pay, "field 'AliPay_pay'");
    view = finder.findRequiredView(source, R.id.WeChat_pay, "field 'WeChat_pay'");
    target.WeChat_pay = finder.castView(view, R.id.WeChat_pay, "field 'WeChat_pay'");
    view = finder.findRequiredView(source, R.id.scholarship_pay, "field 'scholarship_pay'");
    target.scholarship_pay = finder.castView(view, R.id.scholarship_pay, "field 'scholarship_pay'");
    view = finder.findRequiredView(source, R.id.common_call, "field 'common_call'");
    target.common_call = finder.castView(view, R.id.common_call, "field 'common_call'");
    view = finder.findRequiredView(source, R.id.common_name, "field 'common_name'");
    target.common_name = finder.castView(view, R.id.common_name, "field 'common_name'");
    view = finder.findRequiredView(source, R.id.common_where, "field 'common_where'");
    target.common_where = finder.castView(view, R.id.common_where, "field 'common_where'");
    view = finder.findRequiredView(source, R.id.new_balance_all_dollar, "field 'new_balance_all_dollar'");
    target.new_balance_all_dollar = finder.castView(view, R.id.new_balance_all_dollar, "field 'new_balance_all_dollar'");
    view = finder.findRequiredView(source, R.id.add_none_image, "field 'add_none_image'");
    target.add_none_image = finder.castView(view, R.id.add_none_image, "field 'add_none_image'");
    view = finder.findRequiredView(source, R.id.complete_message, "field 'complete_message'");
    target.complete_message = finder.castView(view, R.id.complete_message, "field 'complete_message'");
    view = finder.findRequiredView(source, R.id.infor_linear, "field 'infor_linear'");
    target.infor_linear = finder.castView(view, R.id.infor_linear, "field 'infor_linear'");
    view = finder.findRequiredView(source, R.id.balance_all_dollar, "field 'balance_all_dollar'");
    target.balance_all_dollar = finder.castView(view, R.id.balance_all_dollar, "field 'balance_all_dollar'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commit_order'");
    target.commit_order = finder.castView(view, R.id.commit_order, "field 'commit_order'");
    // Another field and id mismatch: product_moneys comes from R.id.all_product_moneys.
    view = finder.findRequiredView(source, R.id.all_product_moneys, "field 'product_moneys'");
    target.product_moneys = finder.castView(view, R.id.all_product_moneys, "field 'product_moneys'");
    view = finder.findRequiredView(source, R.id.product_num, "field 'product_num'");
    target.product_num = finder.castView(view, R.id.product_num, "field 'product_num'");
    view = finder.findRequiredView(source, R.id.post_age, "field 'post_age'");
    target.post_age = finder.castView(view, R.id.post_age, "field 'post_age'");
    view = finder.findRequiredView(source, R.id.pay_way_text, "field 'pay_way_text'");
    target.pay_way_text = finder.castView(view, R.id.pay_way_text, "field 'pay_way_text'");
    // WeChat_box is filled from R.id.WeChat_check, not from an id named after the field.
    view = finder.findRequiredView(source, R.id.WeChat_check, "field 'WeChat_box'");
    target.WeChat_box = finder.castView(view, R.id.WeChat_check, "field 'WeChat_box'");
    view = finder.findRequiredView(source, R.id.scholarship_box, "field 'scholarship_box'");
    target.scholarship_box = finder.castView(view, R.id.scholarship_box, "field 'scholarship_box'");
    view = finder.findRequiredView(source, R.id.AliPay_box, "field 'AliPay_box'");
    target.AliPay_box = finder.castView(view, R.id.AliPay_box, "field 'AliPay_box'");
    view = finder.findRequiredView(source, R.id.deduction_money, "field 'deduction_money'");
    target.deduction_money = finder.castView(view, R.id.deduction_money, "field 'deduction_money'");
    view = finder.findRequiredView(source, R.id.Prepayment_offset, "field 'Prepayment_offset'");
    target.Prepayment_offset = finder.castView(view, R.id.Prepayment_offset, "field 'Prepayment_offset'");
    view = finder.findRequiredView(source, R.id.show_List_pay, "field 'show_List_pay'");
    target.show_List_pay = finder.castView(view, R.id.show_List_pay, "field 'show_List_pay'");
    view = finder.findRequiredView(source, R.id.payoff_way, "field 'payoff_way'");
    target.payoff_way = finder.castView(view, R.id.payoff_way, "field 'payoff_way'");
  }

  /**
   * Clears every reference bound above so the target stops holding views once it is unbound;
   * reading any of these fields afterwards yields null. A field left out here would keep its view
   * reachable from the target.
   */
  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.checked_product = null;
    target.intent_add = null;
    target.pay_deduction = null;
    target.AliPay_pay = null;
    target.WeChat_pay = null;
    target.scholarship_pay = null;
    target.common_call = null;
    target.common_name = null;
    target.common_where = null;
    target.new_balance_all_dollar = null;
    target.add_none_image = null;
    target.complete_message = null;
    target.infor_linear = null;
    target.balance_all_dollar = null;
    target.commit_order = null;
    target.product_moneys = null;
    target.product_num = null;
    target.post_age = null;
    target.pay_way_text = null;
    target.WeChat_box = null;
    target.scholarship_box = null;
    target.AliPay_box = null;
    target.deduction_money = null;
    target.Prepayment_offset = null;
    target.show_List_pay = null;
    target.payoff_way = null;
  }
}
