/*
 * Connects My_ScholarRanking_Activity's four annotated fields to views in its layout. bind finds
 * each id in source and casts it to the field's type. unbind sets all four back to null when
 * ButterKnife.unbind runs in onDestroy.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class My_ScholarRanking_Activity$$ViewBinder<T extends com.qj.keystoretest.My_ScholarRanking_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes this lookup fail with the quoted field name instead of leaving
        // money_rankList null.
        view = finder.findRequiredView(source, R.id.money_rankList, "field 'money_rankList'");
        target.money_rankList = finder.castView(view, R.id.money_rankList, "field 'money_rankList'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward_bar'");
        target.btn_backward_bar = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward_bar'");
        view = finder.findRequiredView(source, R.id.None_ranking, "field 'None_ranking'");
        target.None_ranking = finder.castView(view, R.id.None_ranking, "field 'None_ranking'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same set that bind filled.
        target.money_rankList = null;
        target.text_title_bar = null;
        target.btn_backward_bar = null;
        target.None_ranking = null;
    }
}
