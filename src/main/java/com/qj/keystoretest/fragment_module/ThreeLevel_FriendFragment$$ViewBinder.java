/*
 * Binds the single ListView of a ThreeLevel_FriendFragment layout by id and nulls it on unbind.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class ThreeLevel_FriendFragment$$ViewBinder<T extends com.qj.keystoretest.fragment_module.ThreeLevel_FriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup throws if three_level_list is missing from source, and castView casts the result
    // to ListView.
    view = finder.findRequiredView(source, R.id.three_level_list, "field 'three_level_list'");
    target.three_level_list = finder.castView(view, R.id.three_level_list, "field 'three_level_list'");
  }

  @Override
  public void unbind(T target) {
    target.three_level_list = null;
  }
}
