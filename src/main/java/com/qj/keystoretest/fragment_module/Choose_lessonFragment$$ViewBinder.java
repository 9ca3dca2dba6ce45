/*
 * Binds seven view fields of a Choose_lessonFragment to views found by layout id, and clears them
 * again. bind looks up each id with the ButterKnife finder, which requires the view to be present,
 * and casts it to the field's declared type. unbind sets every one of those fields back to null,
 * so the fragment no longer references the views after teardown.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.oragee.banners.BannerView;
import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryGridView;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;

public class Choose_lessonFragment$$ViewBinder<T extends com.qj.keystoretest.fragment_module.Choose_lessonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carousel_image_view, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel_image_view, "field 'carousel'");
    view = finder.findRequiredView(source, R.id.gird, "field 'grid'");
    target.grid = finder.castView(view, R.id.gird, "field 'grid'");
    view = finder.findRequiredView(source, R.id.lis_table, "field 'lis_table'");
    target.lis_table = finder.castView(view, R.id.lis_table, "field 'lis_table'");
    view = finder.findRequiredView(source, R.id.lis_video, "field 'lis_video'");
    target.lis_video = finder.castView(view, R.id.lis_video, "field 'lis_video'");
    view = finder.findRequiredView(source, R.id.choose_scrollView, "field 'scros'");
    target.scros = finder.castView(view, R.id.choose_scrollView, "field 'scros'");
    view = finder.findRequiredView(source, R.id.main_toprefesh, "field 'main'");
    target.main = finder.castView(view, R.id.main_toprefesh, "field 'main'");
    view = finder.findRequiredView(source, R.id.home_search_ib, "field 'home'");
    target.home = finder.castView(view, R.id.home_search_ib, "field 'home'");
  }

  @Override
  public void unbind(T target) {
    target.carousel = null;
    target.grid = null;
    target.lis_table = null;
    target.lis_video = null;
    target.scros = null;
    target.main = null;
    target.home = null;
  }
}
