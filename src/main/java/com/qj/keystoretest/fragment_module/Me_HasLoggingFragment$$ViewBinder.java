/*
 * Wires the logged-in profile fragment's view fields to its layout for ButterKnife. bind looks up
 * each required view by id in the source and casts it to the field's declared type. unbind clears
 * the same seventeen fields, so the fragment stops referencing the old view tree. Each id here
 * pairs with a field under the matching @Bind annotation in the fragment, so adding a field there
 * means adding a lookup here and a null assignment in unbind.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class Me_HasLoggingFragment$$ViewBinder<T extends Me_HasLoggingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * inflated layout, so every id listed here must exist in the fragment's layout. castView then
   * casts the found view to the target field's type, so a layout element of another widget class
   * fails here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_image_haslog, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn_image_haslog, "field 'btn'");
    view = finder.findRequiredView(source, R.id.myName_haslog, "field 'my'");
    target.my = finder.castView(view, R.id.myName_haslog, "field 'my'");
    view = finder.findRequiredView(source, R.id.my_scholarship, "field 'scholar'");
    target.scholar = finder.castView(view, R.id.my_scholarship, "field 'scholar'");
    view = finder.findRequiredView(source, R.id.message_center, "field 'mess'");
    target.mess = finder.castView(view, R.id.message_center, "field 'mess'");
    view = finder.findRequiredView(source, R.id.often_question, "field 'often'");
    target.often = finder.castView(view, R.id.often_question, "field 'often'");
    view = finder.findRequiredView(source, R.id.Suggestions, "field 'sugg'");
    target.sugg = finder.castView(view, R.id.Suggestions, "field 'sugg'");
    view = finder.findRequiredView(source, R.id.builds, "field 'build'");
    target.build = finder.castView(view, R.id.builds, "field 'build'");
    view = finder.findRequiredView(source, R.id.Round_image_mes, "field 'image_me'");
    target.image_me = finder.castView(view, R.id.Round_image_mes, "field 'image_me'");
    view = finder.findRequiredView(source, R.id.btn_signed, "field 'btn_signed'");
    target.btn_signed = finder.castView(view, R.id.btn_signed, "field 'btn_signed'");
    view = finder.findRequiredView(source, R.id.instead_center, "field 'instead_center'");
    target.instead_center = finder.castView(view, R.id.instead_center, "field 'instead_center'");
    view = finder.findRequiredView(source, R.id.me_gradle, "field 'me_gradle'");
    target.me_gradle = finder.castView(view, R.id.me_gradle, "field 'me_gradle'");
    view = finder.findRequiredView(source, R.id.red_packet, "field 'red_packet'");
    target.red_packet = finder.castView(view, R.id.red_packet, "field 'red_packet'");
    view = finder.findRequiredView(source, R.id.scroll_hasLog, "field 'scroll_hasLog'");
    target.scroll_hasLog = finder.castView(view, R.id.scroll_hasLog, "field 'scroll_hasLog'");
    view = finder.findRequiredView(source, R.id.coming_code, "field 'coming_code'");
    target.coming_code = finder.castView(view, R.id.coming_code, "field 'coming_code'");
    view = finder.findRequiredView(source, R.id.me_level, "field 'me_level'");
    target.me_level = finder.castView(view, R.id.me_level, "field 'me_level'");
    view = finder.findRequiredView(source, R.id.has_logging_Refresh, "field 'Refresh'");
    target.Refresh = finder.castView(view, R.id.has_logging_Refresh, "field 'Refresh'");
    view = finder.findRequiredView(source, R.id.me_buy_dirs, "field 'me_buy_dirs'");
    target.me_buy_dirs = finder.castView(view, R.id.me_buy_dirs, "field 'me_buy_dirs'");
  }

  /**
   * Sets exactly the fields assigned in bind back to null; a field bound above but left out here
   * would keep its view referenced after the view is gone.
   */
  @Override public void unbind(T target) {
    target.btn = null;
    target.my = null;
    target.scholar = null;
    target.mess = null;
    target.often = null;
    target.sugg = null;
    target.build = null;
    target.image_me = null;
    target.btn_signed = null;
    target.instead_center = null;
    target.me_gradle = null;
    target.red_packet = null;
    target.scroll_hasLog = null;
    target.coming_code = null;
    target.me_level = null;
    target.Refresh = null;
    target.me_buy_dirs = null;
  }
}
