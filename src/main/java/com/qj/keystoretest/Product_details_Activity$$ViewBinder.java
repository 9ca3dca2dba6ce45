/*
 * Wires twelve layout views of Product_details_Activity into its package-visible fields, and
 * clears them again. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same twelve fields back to
 * null, so the two method bodies must be kept in step whenever a bound field is added or removed.
 */
package com.qj.keystoretest;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oragee.banners.BannerView;

/**
 * The type bound T extends Product_details_Activity lets the field writes compile directly against
 * the activity's fields, which therefore cannot be private.
 */
public class Product_details_Activity$$ViewBinder<T extends Product_details_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with the quoted field
        // description when an id is absent from the inflated layout, so a layout change surfaces
        // here rather than as a later null.
        View view;
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        // Id and field name differ here (btn_backward_bar against btn_backward); the description
        // string names the field, not the id.
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.details_tabs, "field 'details_tabs'");
        target.details_tabs = finder.castView(view, R.id.details_tabs, "field 'details_tabs'");
        view = finder.findRequiredView(source, R.id.details_nick, "field 'details_nick'");
        target.details_nick = finder.castView(view, R.id.details_nick, "field 'details_nick'");
        view = finder.findRequiredView(source, R.id.details_price, "field 'details_price'");
        target.details_price = finder.castView(view, R.id.details_price, "field 'details_price'");
        view = finder.findRequiredView(source, R.id.details_banner, "field 'details_banner'");
        target.details_banner = finder.castView(view, R.id.details_banner, "field 'details_banner'");
        // Same mismatch as the back button: the id details_one_page is stored in the field
        // one_page.
        view = finder.findRequiredView(source, R.id.details_one_page, "field 'one_page'");
        target.one_page = finder.castView(view, R.id.details_one_page, "field 'one_page'");
        view = finder.findRequiredView(source, R.id.details_car, "field 'details_car'");
        target.details_car = finder.castView(view, R.id.details_car, "field 'details_car'");
        view = finder.findRequiredView(source, R.id.add_buy_car, "field 'add_buy_car'");
        target.add_buy_car = finder.castView(view, R.id.add_buy_car, "field 'add_buy_car'");
        view = finder.findRequiredView(source, R.id.franking_price, "field 'franking_price'");
        target.franking_price = finder.castView(view, R.id.franking_price, "field 'franking_price'");
        view = finder.findRequiredView(source, R.id.shell_count, "field 'shell_count'");
        target.shell_count = finder.castView(view, R.id.shell_count, "field 'shell_count'");
        view = finder.findRequiredView(source, R.id.repertory, "field 'repertory'");
        target.repertory = finder.castView(view, R.id.repertory, "field 'repertory'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, so the target no longer holds references to these
        // views after unbinding.
        target.text_title_bar = null;
        target.btn_backward = null;
        target.details_tabs = null;
        target.details_nick = null;
        target.details_price = null;
        target.details_banner = null;
        target.one_page = null;
        target.details_car = null;
        target.add_buy_car = null;
        target.franking_price = null;
        target.shell_count = null;
        target.repertory = null;
    }
}
