/*
 * Fills in SplashActivity's gradients field for ButterKnife. bind finds R.id.gradients in source,
 * failing if it is absent, and casts it to RelativeLayout. unbind sets the field back to null.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends com.qj.keystoretest.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gradients, "field 'gradients'");
    target.gradients = finder.<RelativeLayout>castView(view, R.id.gradients, "field 'gradients'");
  }

  @Override public void unbind(T target) {
    target.gradients = null;
  }
}
