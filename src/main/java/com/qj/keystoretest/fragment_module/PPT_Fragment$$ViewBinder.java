/*
 * Binds the scroll view and the text view of PPT_Fragment from the inflated layout and nulls both
 * on unbind. Both lookups are required, so a layout missing scroll_images or tex_ppt fails at
 * bind. castView also requires the scroll view in the layout to be a MyScrollview.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;

public class PPT_Fragment$$ViewBinder<T extends PPT_Fragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scroll_images, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll_images, "field 'scroll'");
        view = finder.findRequiredView(source, R.id.tex_ppt, "field 'tex_ppt'");
        target.tex_ppt = finder.castView(view, R.id.tex_ppt, "field 'tex_ppt'");
    }

    @Override
    public void unbind(T target) {
        target.scroll = null;
        target.tex_ppt = null;
    }

}
