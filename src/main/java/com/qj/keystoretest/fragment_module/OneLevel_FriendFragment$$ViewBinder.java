/*
 * Binds the single list field of OneLevel_FriendFragment to the friend_level_list view and clears
 * it on unbind; the lookup is required, so a layout without that id fails at bind time.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class OneLevel_FriendFragment$$ViewBinder<T extends OneLevel_FriendFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.friend_level_list, "field 'friend_level_list'");
		target.friend_level_list = finder.castView(view, R.id.friend_level_list, "field 'friend_level_list'");
	}

	@Override
	public void unbind(T target) {
		target.friend_level_list = null;
	}

}
