/*
 * Connects each annotated view field of the player location screen to the view with the matching
 * id in the given source, and clears those fields again. bind looks up seven views and casts each
 * one to its field's declared type. unbind sets the same seven fields back to null, so the target
 * stops holding the views.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Player_locationActivity$$ViewBinder<T extends Player_locationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required. The finder fails with the quoted field description when an id
        // is absent, so every id used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.voice_dir_listView, "field 'voice_dir_listView'");
        target.voice_dir_listView = finder.castView(view, R.id.voice_dir_listView, "field 'voice_dir_listView'");
        // The description names the field dir_Expand while the id is voice_dir_Expand; the two
        // differ only in the error text.
        view = finder.findRequiredView(source, R.id.voice_dir_Expand, "field 'dir_Expand'");
        target.dir_Expand = finder.castView(view, R.id.voice_dir_Expand, "field 'dir_Expand'");
        view = finder.findRequiredView(source, R.id.voice_dir_scroll, "field 'voice_dir_scroll'");
        target.voice_dir_scroll = finder.castView(view, R.id.voice_dir_scroll, "field 'voice_dir_scroll'");
        view = finder.findRequiredView(source, R.id.top_image, "field 'top_image'");
        target.top_image = finder.castView(view, R.id.top_image, "field 'top_image'");
        view = finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
        target.top_title = finder.castView(view, R.id.top_title, "field 'top_title'");
        view = finder.findRequiredView(source, R.id.top_jie, "field 'top_jie'");
        target.top_jie = finder.castView(view, R.id.top_jie, "field 'top_jie'");
        view = finder.findRequiredView(source, R.id.top_listener, "field 'top_listener'");
        target.top_listener = finder.castView(view, R.id.top_listener, "field 'top_listener'");
    }

    @Override
    public void unbind(T target) {
        target.voice_dir_listView = null;
        target.dir_Expand = null;
        target.voice_dir_scroll = null;
        target.top_image = null;
        target.top_title = null;
        target.top_jie = null;
        target.top_listener = null;
    }
}
