/*
 * Connects a Characters_jokerFragment to its inflated layout. bind looks up ten views by resource
 * id and stores each one, cast to the declared type, in the matching field of the target. unbind
 * sets the same ten fields back to null, so any code that reads them between unbind and the next
 * bind must check for null.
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

public class Characters_jokerFragment$$ViewBinder<T extends Characters_jokerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and the quoted string names the field
   * in that error. A layout lacking any of these ids therefore fails during bind rather than
   * leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_image, "field 'scroll'");
    // castView converts to the field's type inferred from the assignment (MyScrollview for
    // scroll), so a layout view of another class fails here.
    target.scroll = finder.castView(view, R.id.scroll_image, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.tex_joker, "field 'tex_joker'");
    target.tex_joker = finder.castView(view, R.id.tex_joker, "field 'tex_joker'");
    view = finder.findRequiredView(source, R.id.photo_list, "field 'photo_list'");
    target.photo_list = finder.castView(view, R.id.photo_list, "field 'photo_list'");
    view = finder.findRequiredView(source, R.id.write_weeks, "field 'write_weeks'");
    target.write_weeks = finder.castView(view, R.id.write_weeks, "field 'write_weeks'");
    view = finder.findRequiredView(source, R.id.has_logging_show, "field 'has_logging_show'");
    target.has_logging_show = finder.castView(view, R.id.has_logging_show, "field 'has_logging_show'");
    view = finder.findRequiredView(source, R.id.None_logging_show, "field 'None_logging_show'");
    target.None_logging_show = finder.castView(view, R.id.None_logging_show, "field 'None_logging_show'");
    view = finder.findRequiredView(source, R.id.btn_goLogging, "field 'btn_goLogging'");
    target.btn_goLogging = finder.castView(view, R.id.btn_goLogging, "field 'btn_goLogging'");
    view = finder.findRequiredView(source, R.id.voice_title, "field 'voice_title'");
    target.voice_title = finder.castView(view, R.id.voice_title, "field 'voice_title'");
    view = finder.findRequiredView(source, R.id.voice_name, "field 'voice_name'");
    target.voice_name = finder.castView(view, R.id.voice_name, "field 'voice_name'");
    view = finder.findRequiredView(source, R.id.voice_search, "field 'voice_search'");
    target.voice_search = finder.castView(view, R.id.voice_search, "field 'voice_search'");
  }

  /**
   * Must clear exactly the fields bind sets, so that no field keeps holding a released view.
   */
  @Override public void unbind(T target) {
    target.scroll = null;
    target.tex_joker = null;
    target.photo_list = null;
    target.write_weeks = null;
    target.has_logging_show = null;
    target.None_logging_show = null;
    target.btn_goLogging = null;
    target.voice_title = null;
    target.voice_name = null;
    target.voice_search = null;
  }
}
