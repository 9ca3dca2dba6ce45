/*
 * Binds the ten views of VideoCharactersJoker_Fragment with ButterKnife. bind resolves each id in
 * the source and casts it to the field's declared type, including the custom MyScrollview and
 * NoScrollCategoryListview, and unbind sets all ten fields back to null. Binding has to finish
 * before the fragment's initData, which reads these fields straight away.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

public class VideoCharactersJoker_Fragment$$ViewBinder<T extends VideoCharactersJoker_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing. castView
        // fails when the found view is not of the field's type. So the layout must supply each id
        // with a compatible view.
        view = finder.findRequiredView(source, R.id.video_scroll_image, "field 'video_scroll_image'");
        target.video_scroll_image = finder.castView(view, R.id.video_scroll_image, "field 'video_scroll_image'");
        view = finder.findRequiredView(source, R.id.video_tex_joker, "field 'video_tex_joker'");
        target.video_tex_joker = finder.castView(view, R.id.video_tex_joker, "field 'video_tex_joker'");
        view = finder.findRequiredView(source, R.id.video_photo_list, "field 'video_photo_list'");
        target.video_photo_list = finder.castView(view, R.id.video_photo_list, "field 'video_photo_list'");
        view = finder.findRequiredView(source, R.id.video_write_weeks, "field 'video_write_weeks'");
        target.video_write_weeks = finder.castView(view, R.id.video_write_weeks, "field 'video_write_weeks'");
        // The two LinearLayout panels bound here are the logged-in and logged-out sections that
        // the fragment switches between using the saved "State" flag.
        view = finder.findRequiredView(source, R.id.video_has_logging_show, "field 'video_has_logging_show'");
        target.video_has_logging_show = finder.castView(view, R.id.video_has_logging_show, "field 'video_has_logging_show'");
        view = finder.findRequiredView(source, R.id.video_None_logging_show, "field 'video_None_logging_show'");
        target.video_None_logging_show = finder.castView(view, R.id.video_None_logging_show, "field 'video_None_logging_show'");
        // The go-login button bound here opens MainActivity with the "tag" extra set to true.
        view = finder.findRequiredView(source, R.id.video_btn_goLogging, "field 'video_btn_goLogging'");
        target.video_btn_goLogging = finder.castView(view, R.id.video_btn_goLogging, "field 'video_btn_goLogging'");
        view = finder.findRequiredView(source, R.id.video_title, "field 'video_title'");
        target.video_title = finder.castView(view, R.id.video_title, "field 'video_title'");
        view = finder.findRequiredView(source, R.id.video_name, "field 'video_name'");
        target.video_name = finder.castView(view, R.id.video_name, "field 'video_name'");
        view = finder.findRequiredView(source, R.id.video_search, "field 'video_search'");
        target.video_search = finder.castView(view, R.id.video_search, "field 'video_search'");
    }

    @Override
    public void unbind(T target) {
        // After this, update_HeadDatas finds null title and name views and does nothing.
        target.video_scroll_image = null;
        target.video_tex_joker = null;
        target.video_photo_list = null;
        target.video_write_weeks = null;
        target.video_has_logging_show = null;
        target.video_None_logging_show = null;
        target.video_btn_goLogging = null;
        target.video_title = null;
        target.video_name = null;
        target.video_search = null;
    }
}
