/*
 * Binds the title text, back button and version_name views of a BuildsActivity from a layout, and
 * clears them again on unbind.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BuildsActivity$$ViewBinder<T extends BuildsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent and castView throws when a view has the wrong
   * type, so a layout lacking any of the three ids fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
    view = finder.findRequiredView(source, R.id.version_name, "field 'version_name'");
    target.version_name = finder.castView(view, R.id.version_name, "field 'version_name'");
  }

  /**
   * Nulls the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.text_title_bar = null;
    target.btn_backward_bar = null;
    target.version_name = null;
  }
}
