/*
 * Binds the three views of the lesson directory by resource id and casts each one to the type of
 * its field on the target: the flat list, the expandable list and the scroll view. unbind sets the
 * same three fields back to null.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;

public class Lesson_Dir$$ViewBinder<T extends com.qj.keystoretest.fragment_module.Lesson_Dir> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_dir_listView, "field 'dir_listView'");
    target.dir_listView = finder.castView(view, R.id.video_dir_listView, "field 'dir_listView'");
    view = finder.findRequiredView(source, R.id.video_dir_Expand, "field 'dir_Expand'");
    target.dir_Expand = finder.castView(view, R.id.video_dir_Expand, "field 'dir_Expand'");
    view = finder.findRequiredView(source, R.id.video_dir_scroll, "field 'dir_scroll'");
    target.dir_scroll = finder.castView(view, R.id.video_dir_scroll, "field 'dir_scroll'");
  }

  /**
   * After this, the public methods of Lesson_Dir would dereference null views.
   */
  @Override
  public void unbind(T target) {
    target.dir_listView = null;
    target.dir_Expand = null;
    target.dir_scroll = null;
  }
}
