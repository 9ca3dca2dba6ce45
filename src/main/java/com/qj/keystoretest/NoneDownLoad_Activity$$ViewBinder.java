/*
 * Finds the list, title text, back button and layout of the not-yet-downloaded screen by id, casts
 * each to its field type and stores it on the target activity. unbind nulls the same four fields,
 * so they are only valid between the two calls.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class NoneDownLoad_Activity$$ViewBinder<T extends NoneDownLoad_Activity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup passes a description naming the field, which the finder uses when reporting
		// a missing view or a cast to the wrong type.
		view = finder.findRequiredView(source, R.id.No_update_lis, "field 'update'");
		target.update = finder.castView(view, R.id.No_update_lis, "field 'update'");
		view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
		target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
		view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
		target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
		view = finder.findRequiredView(source, R.id.down_relatives, "field 'down_relatives'");
		target.down_relatives = finder.castView(view, R.id.down_relatives, "field 'down_relatives'");
	}

	@Override
	public void unbind(T target) {
		target.update = null;
		target.text_title_bar = null;
		target.btn_backward = null;
		target.down_relatives = null;
	}

}
