/*
 * Binds the listening-library activity's view fields with ButterKnife. bind finds each required
 * view by resource id in the source and casts it into the matching field of the target. unbind
 * nulls those same six fields, so the view fields can be used only between the two calls.
 */
package com.qj.keystoretest;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvilor.library.AutoScrollBackLayout;

public class All_ListeningLessons_Activity$$ViewBinder<T extends com.qj.keystoretest.All_ListeningLessons_Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // The quoted field description is passed along with each lookup so a missing id can be
        // reported against the field it was meant for, and castView converts the found View to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.listener_book_tab, "field 'book_tab'");
        target.book_tab = finder.castView(view, R.id.listener_book_tab, "field 'book_tab'");
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.assortment_lis, "field 'assortment_lis'");
        target.assortment_lis = finder.castView(view, R.id.assortment_lis, "field 'assortment_lis'");
        view = finder.findRequiredView(source, R.id.book_relatives, "field 'book_relatives'");
        target.book_relatives = finder.castView(view, R.id.book_relatives, "field 'book_relatives'");
        view = finder.findRequiredView(source, R.id.scroll_back_id, "field 'scroll_back_id'");
        target.scroll_back_id = finder.castView(view, R.id.scroll_back_id, "field 'scroll_back_id'");
    }

    @Override
    public void unbind(T target) {

        // Clearing every bound field lets the target stop holding references to the views once
        // unbinding happens.
        target.book_tab = null;
        target.text_title_bar = null;
        target.btn_backward = null;
        target.assortment_lis = null;
        target.book_relatives = null;
        target.scroll_back_id = null;
    }
}
