/*
 * Binds the seven view fields of Edit_TakeGoods_MessageActivity for ButterKnife. bind looks up
 * each view by its layout id and casts it into the matching field; unbind clears those same
 * fields. The quoted field name in each call is what ButterKnife reports when a required view is
 * missing or has the wrong type.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Edit_TakeGoods_MessageActivity$$ViewBinder<T extends Edit_TakeGoods_MessageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking any of these ids fails at bind time instead of
     * leaving a null field. Ids and field names differ in two places: btn_backward_bar goes to
     * btn_backward, and write_address_max goes to address_max.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.btn_save_data, "field 'btn_save_data'");
        target.btn_save_data = finder.castView(view, R.id.btn_save_data, "field 'btn_save_data'");
        view = finder.findRequiredView(source, R.id.has_areas, "field 'has_areas'");
        target.has_areas = finder.castView(view, R.id.has_areas, "field 'has_areas'");
        view = finder.findRequiredView(source, R.id.write_name, "field 'write_name'");
        target.write_name = finder.castView(view, R.id.write_name, "field 'write_name'");
        view = finder.findRequiredView(source, R.id.write_phone, "field 'write_phone'");
        target.write_phone = finder.castView(view, R.id.write_phone, "field 'write_phone'");
        view = finder.findRequiredView(source, R.id.write_address_max, "field 'address_max'");
        target.address_max = finder.castView(view, R.id.write_address_max, "field 'address_max'");
    }

    /**
     * Nulls every bound field so the activity no longer holds its views after unbinding; any later
     * access to them through these fields fails.
     */
    @Override public void unbind(T target) {
        target.text_title_bar = null;
        target.btn_backward = null;
        target.btn_save_data = null;
        target.has_areas = null;
        target.write_name = null;
        target.write_phone = null;
        target.address_max = null;
    }
}
