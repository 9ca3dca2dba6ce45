/*
 * Binds the five views of the income history screen into the activity's fields and later clears
 * them. bind finds each view by resource id in the given source, casts it to the field's declared
 * type and assigns it. unbind sets the same fields back to null so the activity no longer holds
 * the view tree.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Income_historyActivity$$ViewBinder<T extends Income_historyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with an error naming the quoted field if the id is
        // absent from the source, so binding stops at the first missing view.
        View view;
        view = finder.findRequiredView(source, R.id.income_lis, "field 'income_lis'");
        target.income_lis = finder.castView(view, R.id.income_lis, "field 'income_lis'");
        view = finder.findRequiredView(source, R.id.empty_image, "field 'empty_image'");
        target.empty_image = finder.castView(view, R.id.empty_image, "field 'empty_image'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.title_layout_bar, "field 'title_layout_bar'");
        target.title_layout_bar = finder.castView(view, R.id.title_layout_bar, "field 'title_layout_bar'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so a field added there needs a matching null
        // here.
        target.income_lis = null;
        target.empty_image = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.title_layout_bar = null;
    }
}
