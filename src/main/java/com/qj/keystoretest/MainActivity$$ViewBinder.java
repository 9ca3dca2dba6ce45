/*
 * Connects a MainActivity instance to its layout: bind looks up each view by resource id in the
 * source, casts it to the type of the matching target field and stores it, and unbind sets the
 * same fields back to null. Each lookup is required, so a layout without one of these ids makes
 * bind fail, and the quoted description names the field in that error. bind must run before the
 * activity touches these fields, and after unbind every one of them is null again.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.qj.keystoretest.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in order through the one reused local, so a missing id stops binding at that
   * point and leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field name differ here (choose_lesson fills choose), and the description
    // string follows the field, not the id.
    view = finder.findRequiredView(source, R.id.choose_lesson, "field 'choose'");
    target.choose = finder.castView(view, R.id.choose_lesson, "field 'choose'");
    view = finder.findRequiredView(source, R.id.study, "field 'study'");
    target.study = finder.castView(view, R.id.study, "field 'study'");
    view = finder.findRequiredView(source, R.id.me, "field 'my'");
    target.my = finder.castView(view, R.id.me, "field 'my'");
    view = finder.findRequiredView(source, R.id.choose_lesson_image, "field 'choose_lesson_image'");
    target.choose_lesson_image = finder.castView(view, R.id.choose_lesson_image, "field 'choose_lesson_image'");
    view = finder.findRequiredView(source, R.id.study_image, "field 'study_image'");
    target.study_image = finder.castView(view, R.id.study_image, "field 'study_image'");
    view = finder.findRequiredView(source, R.id.me_image, "field 'me_image'");
    target.me_image = finder.castView(view, R.id.me_image, "field 'me_image'");
    view = finder.findRequiredView(source, R.id.choose_texc, "field 'choose_texc'");
    target.choose_texc = finder.castView(view, R.id.choose_texc, "field 'choose_texc'");
    view = finder.findRequiredView(source, R.id.me_texc, "field 'me_texc'");
    target.me_texc = finder.castView(view, R.id.me_texc, "field 'me_texc'");
    view = finder.findRequiredView(source, R.id.study_texc, "field 'study_texc'");
    target.study_texc = finder.castView(view, R.id.study_texc, "field 'study_texc'");
    view = finder.findRequiredView(source, R.id.navigation_linear, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.navigation_linear, "field 'navigation'");
    // The id activity_Show fills smallDialog_layout, so renaming either the id or the field means
    // changing this pair and its description string together.
    view = finder.findRequiredView(source, R.id.activity_Show, "field 'smallDialog_layout'");
    target.smallDialog_layout = finder.castView(view, R.id.activity_Show, "field 'smallDialog_layout'");
    view = finder.findRequiredView(source, R.id.smallDialog_image, "field 'smallDialog_image'");
    target.smallDialog_image = finder.castView(view, R.id.smallDialog_image, "field 'smallDialog_image'");
    view = finder.findRequiredView(source, R.id.smallDialog_title, "field 'smallDialog_title'");
    target.smallDialog_title = finder.castView(view, R.id.smallDialog_title, "field 'smallDialog_title'");
    view = finder.findRequiredView(source, R.id.smallDialog_name, "field 'smallDialog_name'");
    target.smallDialog_name = finder.castView(view, R.id.smallDialog_name, "field 'smallDialog_name'");
    view = finder.findRequiredView(source, R.id.finish_error, "field 'finish_error'");
    target.finish_error = finder.castView(view, R.id.finish_error, "field 'finish_error'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, R.id.parent_layout, "field 'parent_layout'");
  }

  /**
   * Clears the same sixteen fields that bind assigns, dropping the references to the views; a
   * field added to bind needs a matching line here.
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
    target.smallDialog_layout = null;
    target.smallDialog_image = null;
    target.smallDialog_title = null;
    target.smallDialog_name = null;
    target.finish_error = null;
    target.parent_layout = null;
  }
}
