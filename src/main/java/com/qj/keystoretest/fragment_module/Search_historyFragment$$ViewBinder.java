/*
 * Binds the list field of Search_historyFragment to the lis_kind view, failing at bind if the
 * layout lacks that id, and clears it on unbind.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class Search_historyFragment$$ViewBinder<T extends Search_historyFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lis_kind, "field 'lis'");
		target.lis = finder.castView(view, R.id.lis_kind, "field 'lis'");
	}

	@Override
	public void unbind(T target) {
		target.lis = null;
	}

}
