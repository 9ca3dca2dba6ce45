/*
 * Copies views out of the activity's layout into its seven annotated fields and clears them again.
 * bind looks up each id in the source, casts it to the field's declared type and assigns it;
 * unbind sets the same fields back to null so the activity no longer holds the views.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

public class Has_Buys_Lessons_Activity$$ViewBinder<T extends Has_Buys_Lessons_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so ButterKnife fails on a missing id and puts the quoted field
        // name in that error. The id, the string and the field must change together.
        view = finder.findRequiredView(source, R.id.has_buys_relative, "field 'relative'");
        target.relative = finder.castView(view, R.id.has_buys_relative, "field 'relative'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
        target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
        // The id buying_lessons feeds the field has_buys_list, so renaming either side alone
        // breaks the link.
        view = finder.findRequiredView(source, R.id.buying_lessons, "field 'has_buys_list'");
        target.has_buys_list = finder.castView(view, R.id.buying_lessons, "field 'has_buys_list'");
        view = finder.findRequiredView(source, R.id.buying_books, "field 'buying_books'");
        target.buying_books = finder.castView(view, R.id.buying_books, "field 'buying_books'");
        view = finder.findRequiredView(source, R.id.None_layouts, "field 'None_layouts'");
        target.None_layouts = finder.castView(view, R.id.None_layouts, "field 'None_layouts'");
        view = finder.findRequiredView(source, R.id.buying_scroll, "field 'buying_scroll'");
        target.buying_scroll = finder.castView(view, R.id.buying_scroll, "field 'buying_scroll'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind assigns. A field added to bind but left out here
        // keeps its view referenced.
        target.relative = null;
        target.text_title_bar = null;
        target.btn_backward_bar = null;
        target.has_buys_list = null;
        target.buying_books = null;
        target.None_layouts = null;
        target.buying_scroll = null;
    }
}
