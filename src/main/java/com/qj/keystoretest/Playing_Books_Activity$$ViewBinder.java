/*
 * Wires the twelve views of the playing screen into Playing_Books_Activity's package-private
 * fields and clears them again. It is meant for ButterKnife's generated-binder mechanism. Each
 * field is matched to the view id named in its @Bind annotation in the activity.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.CenterTextView;

public class Playing_Books_Activity$$ViewBinder<T extends Playing_Books_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the twelve fields is filled in two steps. findRequiredView looks the id up in source
     * and fails with the quoted "field '…'" text if the layout lacks that id. castView then casts
     * the view to the field's declared type, such as ImageView, TextView, SeekBar or
     * CenterTextView. A layout missing any one id stops the whole binding, so the activity never
     * holds only some of its views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.playing, "field 'playing'");
        target.playing = finder.castView(view, R.id.playing, "field 'playing'");
        view = finder.findRequiredView(source, R.id.starting_time, "field 'starting'");
        target.starting = finder.castView(view, R.id.starting_time, "field 'starting'");
        view = finder.findRequiredView(source, R.id.ending_time, "field 'ending'");
        target.ending = finder.castView(view, R.id.ending_time, "field 'ending'");
        view = finder.findRequiredView(source, R.id.controller_book_seek, "field 'book_seek'");
        target.book_seek = finder.castView(view, R.id.controller_book_seek, "field 'book_seek'");
        view = finder.findRequiredView(source, R.id.playing_photo, "field 'photo'");
        target.photo = finder.castView(view, R.id.playing_photo, "field 'photo'");
        view = finder.findRequiredView(source, R.id.playing_titles, "field 'titles'");
        target.titles = finder.castView(view, R.id.playing_titles, "field 'titles'");
        view = finder.findRequiredView(source, R.id.playing_brief, "field 'brief'");
        target.brief = finder.castView(view, R.id.playing_brief, "field 'brief'");
        view = finder.findRequiredView(source, R.id.playing_backs, "field 'playing_backs'");
        target.playing_backs = finder.castView(view, R.id.playing_backs, "field 'playing_backs'");
        view = finder.findRequiredView(source, R.id.previous_books, "field 'previous_books'");
        target.previous_books = finder.castView(view, R.id.previous_books, "field 'previous_books'");
        view = finder.findRequiredView(source, R.id.next_books, "field 'next_books'");
        target.next_books = finder.castView(view, R.id.next_books, "field 'next_books'");
        view = finder.findRequiredView(source, R.id.playing_clock, "field 'playing_clock'");
        target.playing_clock = finder.castView(view, R.id.playing_clock, "field 'playing_clock'");
        view = finder.findRequiredView(source, R.id.timing_start, "field 'timing_start'");
        target.timing_start = finder.castView(view, R.id.timing_start, "field 'timing_start'");
    }

    /**
     * Sets the same twelve fields back to null, so the activity stops referring to its views.
     * After this, any code that still reads these fields without a null check will fail.
     */
    @Override public void unbind(T target) {
        target.playing = null;
        target.starting = null;
        target.ending = null;
        target.book_seek = null;
        target.photo = null;
        target.titles = null;
        target.brief = null;
        target.playing_backs = null;
        target.previous_books = null;
        target.next_books = null;
        target.playing_clock = null;
        target.timing_start = null;
    }
}
