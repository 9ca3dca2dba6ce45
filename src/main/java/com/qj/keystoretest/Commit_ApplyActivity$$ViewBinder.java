/*
 * Binds the withdrawal screen's nine views into the package-private fields of
 * Commit_ApplyActivity, and nulls them again on unbind. The views are the amount, card and
 * bank_person inputs, the submit button, the clear icon, the balance label and the three title bar
 * parts.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Commit_ApplyActivity$$ViewBinder<T extends Commit_ApplyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required, so a missing id makes findRequiredView fail and name the field in
     * the quoted text. castView casts each view to its field's declared type, so a type mismatch
     * fails here rather than at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.amount_money, "field 'amcount'");
        target.amcount = finder.castView(view, R.id.amount_money, "field 'amcount'");
        view = finder.findRequiredView(source, R.id.commit_applys, "field 'commit'");
        target.commit = finder.castView(view, R.id.commit_applys, "field 'commit'");
        view = finder.findRequiredView(source, R.id.has_commitMoney, "field 'has_commitMoney'");
        target.has_commitMoney = finder.castView(view, R.id.has_commitMoney, "field 'has_commitMoney'");
        view = finder.findRequiredView(source, R.id.bank_card, "field 'bank_card'");
        target.bank_card = finder.castView(view, R.id.bank_card, "field 'bank_card'");
        view = finder.findRequiredView(source, R.id.bank_person, "field 'bank_person'");
        target.bank_person = finder.castView(view, R.id.bank_person, "field 'bank_person'");
        view = finder.findRequiredView(source, R.id.iv_x, "field 'iv_x'");
        target.iv_x = finder.castView(view, R.id.iv_x, "field 'iv_x'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.layout_titleBar, "field 'title_layout'");
        target.title_layout = finder.castView(view, R.id.layout_titleBar, "field 'title_layout'");
    }

    /**
     * Drops every view reference so a destroyed activity holds none; all nine fields are null
     * afterwards.
     */
    @Override public void unbind(T target) {
        target.amcount = null;
        target.commit = null;
        target.has_commitMoney = null;
        target.bank_card = null;
        target.bank_person = null;
        target.iv_x = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.title_layout = null;
    }
}
