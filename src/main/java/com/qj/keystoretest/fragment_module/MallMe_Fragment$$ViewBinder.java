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
    view = (View) finder.findRequiredView(source, R.id.status_mall, "field 'status_mall'");
    target.status_mall = (GridView) finder.castView(view, R.id.status_mall, "field 'status_mall'");
    view = (View) finder.findRequiredView(source, R.id.me_topView, "field 'me_topView'");
    target.me_topView = (CircleImageView) finder.castView(view, R.id.me_topView, "field 'me_topView'");
    view = (View) finder.findRequiredView(source, R.id.me_details_name, "field 'me_details_name'");
    target.me_details_name = (TextView) finder.castView(view, R.id.me_details_name, "field 'me_details_name'");
    view = (View) finder.findRequiredView(source, R.id.all_orders, "field 'all_orders'");
    target.all_orders = (RelativeLayout) finder.castView(view, R.id.all_orders, "field 'all_orders'");
    view = (View) finder.findRequiredView(source, R.id.take_goods_address, "field 'goods_address'");
    target.goods_address = (RelativeLayout) finder.castView(view, R.id.take_goods_address, "field 'goods_address'");
    view = (View) finder.findRequiredView(source, R.id.mall_red_packet, "field 'red_packet'");
    target.red_packet = (RelativeLayout) finder.castView(view, R.id.mall_red_packet, "field 'red_packet'");
  }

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
