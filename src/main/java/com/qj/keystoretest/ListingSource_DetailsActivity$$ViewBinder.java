/*
 * Fills sixteen view fields of ListingSource_DetailsActivity from the layout and clears the same
 * sixteen in unbind. Each field is found by id through the finder, which requires the view to
 * exist. The view is then cast to the field's own type, so the layout and the field types must
 * agree.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class ListingSource_DetailsActivity$$ViewBinder<T extends ListingSource_DetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These title bar ids end in s, unlike the text_title_bar and btn_backward_bar ids bound by
    // other screens, so this layout must contain the plural ids.
    view = finder.findRequiredView(source, R.id.text_title_bars, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bars, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bars, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bars, "field 'btn_backward'");
    // Several fields are named differently from their ids: listing comes from start_play_listing,
    // singles from single_buy_book and vips from vip_buy_books.
    view = finder.findRequiredView(source, R.id.start_play_listing, "field 'listing'");
    target.listing = finder.castView(view, R.id.start_play_listing, "field 'listing'");
    view = finder.findRequiredView(source, R.id.detail_image, "field 'detail_image'");
    target.detail_image = finder.castView(view, R.id.detail_image, "field 'detail_image'");
    view = finder.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
    target.detail_title = finder.castView(view, R.id.detail_title, "field 'detail_title'");
    view = finder.findRequiredView(source, R.id.details_context, "field 'details_context'");
    target.details_context = finder.castView(view, R.id.details_context, "field 'details_context'");
    view = finder.findRequiredView(source, R.id.detail_time, "field 'detail_time'");
    target.detail_time = finder.castView(view, R.id.detail_time, "field 'detail_time'");
    view = finder.findRequiredView(source, R.id.detail_course, "field 'detail_course'");
    target.detail_course = finder.castView(view, R.id.detail_course, "field 'detail_course'");
    view = finder.findRequiredView(source, R.id.detail_moneys, "field 'detail_moneys'");
    target.detail_moneys = finder.castView(view, R.id.detail_moneys, "field 'detail_moneys'");
    view = finder.findRequiredView(source, R.id.single_buy_book, "field 'singles'");
    target.singles = finder.castView(view, R.id.single_buy_book, "field 'singles'");
    view = finder.findRequiredView(source, R.id.vip_buy_books, "field 'vips'");
    target.vips = finder.castView(view, R.id.vip_buy_books, "field 'vips'");
    view = finder.findRequiredView(source, R.id.text_show, "field 'text_show'");
    target.text_show = finder.castView(view, R.id.text_show, "field 'text_show'");
    // Likewise, Scroll comes from listener_details_Scroll, sharing from books_sharing and
    // default_image from share_default_image. The quoted descriptions use the field names, so
    // error messages name the field and not the id.
    view = finder.findRequiredView(source, R.id.listener_details_Scroll, "field 'Scroll'");
    target.Scroll = finder.castView(view, R.id.listener_details_Scroll, "field 'Scroll'");
    view = finder.findRequiredView(source, R.id.books_sharing, "field 'sharing'");
    target.sharing = finder.castView(view, R.id.books_sharing, "field 'sharing'");
    view = finder.findRequiredView(source, R.id.share_default_image, "field 'default_image'");
    target.default_image = finder.castView(view, R.id.share_default_image, "field 'default_image'");
    // This is the last lookup; if any of the sixteen views is missing, binding stops at that
    // lookup with an error.
    view = finder.findRequiredView(source, R.id.layout_titleBars, "field 'layout_titleBars'");
    target.layout_titleBars = finder.castView(view, R.id.layout_titleBars, "field 'layout_titleBars'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order; a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward = null;
    target.listing = null;
    target.detail_image = null;
    target.detail_title = null;
    target.details_context = null;
    target.detail_time = null;
    target.detail_course = null;
    target.detail_moneys = null;
    target.singles = null;
    target.vips = null;
    target.text_show = null;
    target.Scroll = null;
    target.sharing = null;
    target.default_image = null;
    target.layout_titleBars = null;
  }
}
