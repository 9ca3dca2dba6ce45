/*
 * Looks up six views of a peopleperfect_suggestActivity by resource id and stores each in a field
 * cast to that field's type. unbind nulls the same six fields. The field names differ from the
 * ids: for example, top_bottom goes to top, gone_content goes to gone, and top_boom_refresh goes
 * to refresh.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.NoScrollCategoryListview;
import com.qj.keystoretest.custom_view.RefreshLayout;

public class peopleperfect_suggestActivity$$ViewBinder<T extends peopleperfect_suggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // target field, not the id, in that error.
    view = finder.findRequiredView(source, R.id.top_bottom, "field 'top'");
    target.top = finder.castView(view, R.id.top_bottom, "field 'top'");
    view = finder.findRequiredView(source, R.id.gone_content, "field 'gone'");
    target.gone = finder.castView(view, R.id.gone_content, "field 'gone'");
    view = finder.findRequiredView(source, R.id.people_shares_image, "field 'peop'");
    target.peop = finder.castView(view, R.id.people_shares_image, "field 'peop'");
    view = finder.findRequiredView(source, R.id.people_productions, "field 'pro'");
    target.pro = finder.castView(view, R.id.people_productions, "field 'pro'");
    view = finder.findRequiredView(source, R.id.scroll_hide, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll_hide, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.top_boom_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.top_boom_refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, in the same order.
    target.top = null;
    target.gone = null;
    target.peop = null;
    target.pro = null;
    target.scroll = null;
    target.refresh = null;
  }
}
