/*
 * Connects the mall screen's bottom navigation to fields of My_SocketMall_Activity: three
 * clickable tab containers, an icon and a label for each tab, the bar itself and the root layout.
 * bind looks each id up in the source, casts the view to the field's declared type and assigns it.
 * unbind clears all eleven fields.
 */
package com.qj.keystoretest;

import android.view.View;

public class My_SocketMall_Activity$$ViewBinder<T extends com.qj.keystoretest.My_SocketMall_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names do not follow the ids: mall_study feeds study, mall_image feeds me_image,
    // mall_first feeds choose_texc, mall_my feeds me_texc and mall_shell feeds study_texc, so pair
    // ids with fields from this list when editing the layout.
    view = finder.findRequiredView(source, R.id.mall_lesson, "field 'choose'");
    target.choose = finder.castView(view, R.id.mall_lesson, "field 'choose'");
    view = finder.findRequiredView(source, R.id.mall_study, "field 'study'");
    target.study = finder.castView(view, R.id.mall_study, "field 'study'");
    view = finder.findRequiredView(source, R.id.mall_me, "field 'my'");
    target.my = finder.castView(view, R.id.mall_me, "field 'my'");
    view = finder.findRequiredView(source, R.id.mall_lesson_image, "field 'choose_lesson_image'");
    target.choose_lesson_image = finder.castView(view, R.id.mall_lesson_image, "field 'choose_lesson_image'");
    view = finder.findRequiredView(source, R.id.mall_study_image, "field 'study_image'");
    target.study_image = finder.castView(view, R.id.mall_study_image, "field 'study_image'");
    view = finder.findRequiredView(source, R.id.mall_image, "field 'me_image'");
    target.me_image = finder.castView(view, R.id.mall_image, "field 'me_image'");
    view = finder.findRequiredView(source, R.id.mall_first, "field 'choose_texc'");
    target.choose_texc = finder.castView(view, R.id.mall_first, "field 'choose_texc'");
    view = finder.findRequiredView(source, R.id.mall_my, "field 'me_texc'");
    target.me_texc = finder.castView(view, R.id.mall_my, "field 'me_texc'");
    view = finder.findRequiredView(source, R.id.mall_shell, "field 'study_texc'");
    target.study_texc = finder.castView(view, R.id.mall_shell, "field 'study_texc'");
    view = finder.findRequiredView(source, R.id.mall_linear, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.mall_linear, "field 'navigation'");
    view = finder.findRequiredView(source, R.id.mall_layout, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, R.id.mall_layout, "field 'parent_layout'");
  }

  /**
   * Clears each field set by bind, in the same order, so the activity holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.choose = null;
    target.study = null;
    target.my = null;
    target.choose_lesson_image = null;
    target.study_image = null;
    target.me_image = null;
    target.choose_texc = null;
    target.me_texc = null;
    target.study_texc = null;
    target.navigation = null;
    target.parent_layout = null;
  }
}
