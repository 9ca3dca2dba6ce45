/*
 * Connects the fragment's six view fields to views found in a layout source, and clears them
 * again. bind looks up each id with findRequiredView, which fails if the view is absent, then
 * casts it to the field's type. unbind nulls the same six fields so the fragment stops holding the
 * views. bind must run before any code reads these fields.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallMe_Fragment$$ViewBinder<T extends MallMe_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_mall, "field 'status_mall'");
    target.status_mall = finder.castView(view, R.id.status_mall, "field 'status_mall'");
    view = finder.findRequiredView(source, R.id.me_topView, "field 'me_topView'");
    target.me_topView = finder.castView(view, R.id.me_topView, "field 'me_topView'");
    view = finder.findRequiredView(source, R.id.me_details_name, "field 'me_details_name'");
    target.me_details_name = finder.castView(view, R.id.me_details_name, "field 'me_details_name'");
    view = finder.findRequiredView(source, R.id.all_orders, "field 'all_orders'");
    target.all_orders = finder.castView(view, R.id.all_orders, "field 'all_orders'");
    // The id and the field differ in name here; the quoted text names the field, so a lookup or
    // cast error reports goods_address.
    view = finder.findRequiredView(source, R.id.take_goods_address, "field 'goods_address'");
    target.goods_address = finder.castView(view, R.id.take_goods_address, "field 'goods_address'");
    view = finder.findRequiredView(source, R.id.mall_red_packet, "field 'red_packet'");
    target.red_packet = finder.castView(view, R.id.mall_red_packet, "field 'red_packet'");
  }

  /**
   * unbind must clear every field that bind sets; a field added to bind but not here would keep
   * its view referenced after unbind.
   */
  @Override
  public void unbind(T target) {
    target.status_mall = null;
    target.me_topView = null;
    target.me_details_name = null;
    target.all_orders = null;
    target.goods_address = null;
    target.red_packet = null;
  }
}
