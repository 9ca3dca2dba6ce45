/*
 * Binds the views of the fragment's inflated layout to the fragment's fields, and clears them
 * again. bind looks up each of the twelve views by resource id in the given source and casts it to
 * the type of the field it is assigned to. unbind nulls those same twelve fields, so the fragment
 * holds no view references afterwards.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

/**
 * The type bound on T lets bind assign directly to the package-private fields declared by
 * Shell_CarFragment, and also works for its subclasses.
 */
public class Shell_CarFragment$$ViewBinder<T extends Shell_CarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the given description when an id is not found in the
        // source, so every id below must exist in the inflated layout. castView then casts the
        // view to the field's declared type and uses the same description in its error.
        View view;
        view = finder.findRequiredView(source, R.id.intent_first_page, "field 'intent_first_page'");
        target.intent_first_page = finder.castView(view, R.id.intent_first_page, "field 'intent_first_page'");
        view = finder.findRequiredView(source, R.id.None_data_layout, "field 'None_data_layout'");
        target.None_data_layout = finder.castView(view, R.id.None_data_layout, "field 'None_data_layout'");
        // From here on, some field names differ from their view ids: car_title_bar feeds
        // text_title_bar, car_backward_bar feeds btn_backward and math_price_linear feeds
        // price_linear. Renaming either side means changing both the id and the description
        // string.
        view = finder.findRequiredView(source, R.id.car_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.car_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.car_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.car_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.car_edit, "field 'car_edit'");
        target.car_edit = finder.castView(view, R.id.car_edit, "field 'car_edit'");
        view = finder.findRequiredView(source, R.id.shop_go_list, "field 'shop_go_list'");
        target.shop_go_list = finder.castView(view, R.id.shop_go_list, "field 'shop_go_list'");
        view = finder.findRequiredView(source, R.id.relative_shopping, "field 'relative_shopping'");
        target.relative_shopping = finder.castView(view, R.id.relative_shopping, "field 'relative_shopping'");
        view = finder.findRequiredView(source, R.id.check_choose, "field 'check_choose'");
        target.check_choose = finder.castView(view, R.id.check_choose, "field 'check_choose'");
        view = finder.findRequiredView(source, R.id.delete_product, "field 'delete_product'");
        target.delete_product = finder.castView(view, R.id.delete_product, "field 'delete_product'");
        view = finder.findRequiredView(source, R.id.quick_catch, "field 'quick_catch'");
        target.quick_catch = finder.castView(view, R.id.quick_catch, "field 'quick_catch'");
        view = finder.findRequiredView(source, R.id.math_price_linear, "field 'price_linear'");
        target.price_linear = finder.castView(view, R.id.math_price_linear, "field 'price_linear'");
        view = finder.findRequiredView(source, R.id.all_pay_dollar, "field 'all_pay_dollar'");
        target.all_pay_dollar = finder.castView(view, R.id.all_pay_dollar, "field 'all_pay_dollar'");
    }

    /**
     * unbind must list exactly the fields that bind sets, because any field left out would keep
     * its view alive after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.intent_first_page = null;
        target.None_data_layout = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.car_edit = null;
        target.shop_go_list = null;
        target.relative_shopping = null;
        target.check_choose = null;
        target.delete_product = null;
        target.quick_catch = null;
        target.price_linear = null;
        target.all_pay_dollar = null;
    }
}
