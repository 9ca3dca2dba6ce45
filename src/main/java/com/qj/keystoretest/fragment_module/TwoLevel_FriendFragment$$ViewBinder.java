/*
 * Binds the single ListView of a TwoLevel_FriendFragment layout by id and nulls it on unbind.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class TwoLevel_FriendFragment$$ViewBinder<T extends com.qj.keystoretest.fragment_module.TwoLevel_FriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup throws if two_level_list is missing from source, and castView casts the result to
    // ListView.
    view = finder.findRequiredView(source, R.id.two_level_list, "field 'two_level_list'");
    target.two_level_list = finder.castView(view, R.id.two_level_list, "field 'two_level_list'");
  }

  @Override
  public void unbind(T target) {
    target.two_level_list = null;
  }
}
