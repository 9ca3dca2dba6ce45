/*
 * Binds VideoPPT_Fragment's MyScrollview and TextView with ButterKnife, and unbind clears both.
 * findRequiredView fails with the quoted description if either id is missing from the layout.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;

public class VideoPPT_Fragment$$ViewBinder<T extends VideoPPT_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pptV_scroll_images, "field 'pptV_scroll_images'");
        target.pptV_scroll_images = finder.castView(view, R.id.pptV_scroll_images, "field 'pptV_scroll_images'");
        view = finder.findRequiredView(source, R.id.pptV_tex_ppt, "field 'pptV_tex_ppt'");
        target.pptV_tex_ppt = finder.castView(view, R.id.pptV_tex_ppt, "field 'pptV_tex_ppt'");
    }

    @Override
    public void unbind(T target) {
        // Once these are cleared, Send_PPT has no view to write into until the next bind.
        target.pptV_scroll_images = null;
        target.pptV_tex_ppt = null;
    }
}
