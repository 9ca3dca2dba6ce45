/*
 * Connects Me_RedPacket_Activity's annotated fields to views in its layout. bind looks up each id
 * with findRequiredView and casts the view to the field's type. unbind sets the same five fields
 * back to null, so the activity no longer holds the views.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Me_RedPacket_Activity$$ViewBinder<T extends com.qj.keystoretest.Me_RedPacket_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text that names the field goes into the error if the id is missing, so a missing
        // view makes findRequiredView fail instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
        target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
        view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
        target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
        view = finder.findRequiredView(source, R.id.red_relatives, "field 'red_relatives'");
        target.red_relatives = finder.castView(view, R.id.red_relatives, "field 'red_relatives'");
        view = finder.findRequiredView(source, R.id.red_packet_list, "field 'red_packet_list'");
        target.red_packet_list = finder.castView(view, R.id.red_packet_list, "field 'red_packet_list'");
        view = finder.findRequiredView(source, R.id.none_data_packet, "field 'none_data_packet'");
        target.none_data_packet = finder.castView(view, R.id.none_data_packet, "field 'none_data_packet'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same set that bind filled; after this the activity must not
        // touch them.
        target.text_title_bar = null;
        target.btn_backward = null;
        target.red_relatives = null;
        target.red_packet_list = null;
        target.none_data_packet = null;
    }
}
