/*
 * Connects each annotated field of Hotsearch_Activity to its view: bind looks up each id in source
 * through the ButterKnife finder and casts it to the field's type, and unbind sets every field
 * back to null. ButterKnife.bind and ButterKnife.unbind in the activity drive these two methods,
 * so the fields can be used only between those calls.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

public class Hotsearch_Activity$$ViewBinder<T extends Hotsearch_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted field name into the error,
    // so a missing view is caught at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.tex_quxiao, "field 'tex_quxiao'");
    // castView converts the view to the field's declared type; a view of another type is reported
    // under the same field name.
    target.tex_quxiao = finder.castView(view, R.id.tex_quxiao, "field 'tex_quxiao'");
    view = finder.findRequiredView(source, R.id.home_search_hobby, "field 'home'");
    target.home = finder.castView(view, R.id.home_search_hobby, "field 'home'");
    view = finder.findRequiredView(source, R.id.search_Lessons, "field 'search_Lessons'");
    target.search_Lessons = finder.castView(view, R.id.search_Lessons, "field 'search_Lessons'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'search_history'");
    target.search_history = finder.castView(view, R.id.search_history, "field 'search_history'");
    view = finder.findRequiredView(source, R.id.title_search, "field 'title_search'");
    target.title_search = finder.castView(view, R.id.title_search, "field 'title_search'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.None_hasSearch, "field 'None_hasSearch'");
    target.None_hasSearch = finder.castView(view, R.id.None_hasSearch, "field 'None_hasSearch'");
    view = finder.findRequiredView(source, R.id.text_None_extra, "field 'text_None_extra'");
    target.text_None_extra = finder.castView(view, R.id.text_None_extra, "field 'text_None_extra'");
    view = finder.findRequiredView(source, R.id.search_books, "field 'search_books'");
    target.search_books = finder.castView(view, R.id.search_books, "field 'search_books'");
    view = finder.findRequiredView(source, R.id.ima_voice, "field 'ima_voice'");
    target.ima_voice = finder.castView(view, R.id.ima_voice, "field 'ima_voice'");
    // The layout id scroll_list feeds the field named scroll; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.scroll_list, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll_list, "field 'scroll'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the activity's references to its views once it is destroyed.
    target.tex_quxiao = null;
    target.home = null;
    target.search_Lessons = null;
    target.search_history = null;
    target.title_search = null;
    target.clear = null;
    target.None_hasSearch = null;
    target.text_None_extra = null;
    target.search_books = null;
    target.ima_voice = null;
    target.scroll = null;
  }
}
