/*
 * Connects Take_Goods_AddressActivity's four views for ButterKnife: the title text, the back
 * button from btn_backward_bar, the address ListView and the add button from btn_add_address. Each
 * lookup is required and cast to the field's type, so a layout missing any of these ids fails
 * during bind. The error messages use field names, which differ from the ids for btn_backward and
 * add_address.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Take_Goods_AddressActivity$$ViewBinder<T extends com.qj.keystoretest.Take_Goods_AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.<TextView>castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.<Button>castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.address_details, "field 'address_details'");
    target.address_details = finder.<ListView>castView(view, R.id.address_details, "field 'address_details'");
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'add_address'");
    target.add_address = finder.<Button>castView(view, R.id.btn_add_address, "field 'add_address'");
  }

  /**
   * Nulls all four view fields so they no longer hold the destroyed activity's views.
   */
  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward = null;
    target.address_details = null;
    target.add_address = null;
  }
}
