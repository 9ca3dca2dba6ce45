/*
 * Binds the nineteen views of the code entry screen into the activity's fields and routes clicks
 * on fourteen of them to the activity's single onClick. For each view, bind finds it by resource
 * id in the source, casts it to the field's type and stores it. Clickable views also get a
 * listener that forwards the clicked view, so onClick must branch on the view id. unbind nulls
 * every field that bind set.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;

public class InputPasswordActivity$$ViewBinder<T extends InputPasswordActivity> implements ButterKnife.ViewBinder<T> {
        @Override
        public void bind(ButterKnife.Finder finder, final T target, Object source) {
            // One local variable is reused for every lookup, so each listener below attaches to
            // the view it holds at that moment and must be set before the next findRequiredView
            // reassigns it.
            View view;
            // findRequiredView throws with the quoted description when the id is not in the
            // source, so every id here must exist in the layout.
            view = finder.findRequiredView(source, R.id.view_pwd, "field 'view_pwd'");
            target.view_pwd = finder.castView(view, R.id.view_pwd, "field 'view_pwd'");
            // The description names both the field and onClick because this view is stored and
            // also wired to the click handler.
            view = finder.findRequiredView(source, R.id.iv_x, "field 'iv_x' and method 'onClick'");
            target.iv_x = finder.castView(view, R.id.iv_x, "field 'iv_x'");
            // DebouncingOnClickListener can ignore a click that arrives right after another one,
            // so not every rapid tap reaches onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // target is final so the anonymous listener can reach it; the clicked view is
                    // passed through unchanged so onClick can read its id.
                    target.onClick(p0);
                }
            });
            // Confirm and close (iv_x above) use the same forwarding listener, and onClick tells
            // them apart only by id.
            view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
            target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
            target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
            // The backspace key is wired exactly like the digit keys; its different behaviour
            // comes only from its id in onClick.
            view = finder.findRequiredView(source, R.id.btn_tg, "field 'btn_tg' and method 'onClick'");
            target.btn_tg = finder.castView(view, R.id.btn_tg, "field 'btn_tg'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The ten digit keys btn_0 to btn_9 follow the same find, cast and listen steps,
            // differing only in id and field.
            view = finder.findRequiredView(source, R.id.btn_0, "field 'btn_0' and method 'onClick'");
            target.btn_0 = finder.castView(view, R.id.btn_0, "field 'btn_0'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onClick'");
            target.btn_1 = finder.castView(view, R.id.btn_1, "field 'btn_1'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onClick'");
            target.btn_2 = finder.castView(view, R.id.btn_2, "field 'btn_2'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'onClick'");
            target.btn_3 = finder.castView(view, R.id.btn_3, "field 'btn_3'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'onClick'");
            target.btn_4 = finder.castView(view, R.id.btn_4, "field 'btn_4'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_5, "field 'btn_5' and method 'onClick'");
            target.btn_5 = finder.castView(view, R.id.btn_5, "field 'btn_5'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_6, "field 'btn_6' and method 'onClick'");
            target.btn_6 = finder.castView(view, R.id.btn_6, "field 'btn_6'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_7, "field 'btn_7' and method 'onClick'");
            target.btn_7 = finder.castView(view, R.id.btn_7, "field 'btn_7'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_8, "field 'btn_8' and method 'onClick'");
            target.btn_8 = finder.castView(view, R.id.btn_8, "field 'btn_8'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_9, "field 'btn_9' and method 'onClick'");
            target.btn_9 = finder.castView(view, R.id.btn_9, "field 'btn_9'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The resend button's id is change_getRoot but its field is Root; the description
            // string names the field, which is what an error message shows.
            view = finder.findRequiredView(source, R.id.change_getRoot, "field 'Root' and method 'onClick'");
            target.Root = finder.castView(view, R.id.change_getRoot, "field 'Root'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The three title bar views get no listener here; text_title_bar and btn_backward_bar
            // are the same ids the income history screen binds.
            view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
            target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
            view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
            target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
            // Field layout_titleBar is bound from the common_relatives id.
            view = finder.findRequiredView(source, R.id.common_relatives, "field 'layout_titleBar'");
            target.layout_titleBar = finder.castView(view, R.id.common_relatives, "field 'layout_titleBar'");
        }

        @Override
        public void unbind(T target) {
            target.view_pwd = null;
            target.iv_x = null;
            target.tv_sure = null;
            target.tv_phone = null;
            target.btn_tg = null;
            target.btn_0 = null;
            target.btn_1 = null;
            target.btn_2 = null;
            target.btn_3 = null;
            target.btn_4 = null;
            target.btn_5 = null;
            target.btn_6 = null;
            target.btn_7 = null;
            target.btn_8 = null;
            target.btn_9 = null;
            target.Root = null;
            target.text_title_bar = null;
            target.btn_backward = null;
            target.layout_titleBar = null;
        }
    }
