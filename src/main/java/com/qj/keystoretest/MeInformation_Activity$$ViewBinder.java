/*
 * Copies the seven views that MeInformation_Activity's fields need out of an inflated layout, and
 * clears them again later. bind looks up each id, fails if the id is absent, and casts the view to
 * the field's declared type. unbind sets every one of those fields back to null so the activity
 * stops holding its views.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeInformation_Activity$$ViewBinder<T extends MeInformation_Activity> implements ButterKnife.ViewBinder<T>{
    /**
     * Each pair finds a view by id in source and casts it to the target field's type. The quoted
     * text only names the field in the error raised when a view is missing or has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.default_picture, "field 'defa'");
        target.defa = finder.castView(view, R.id.default_picture, "field 'defa'");
        view = finder.findRequiredView(source, R.id.change_name, "field 'change'");
        target.change = finder.castView(view, R.id.change_name, "field 'change'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'us'");
        target.us = finder.castView(view, R.id.user_name, "field 'us'");
        view = finder.findRequiredView(source, R.id.head, "field 'ima'");
        target.ima = finder.castView(view, R.id.head, "field 'ima'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.information_relatives, "field 'information_relatives'");
        target.information_relatives = finder.castView(view, R.id.information_relatives, "field 'information_relatives'");
    }

    /**
     * Nulls exactly the seven fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.defa = null;
        target.change = null;
        target.us = null;
        target.ima = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.information_relatives = null;
    }
}
