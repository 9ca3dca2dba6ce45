/*
 * Binds the five view fields of LessonsDirs_Fragment. Each required view is looked up by its
 * resource id in the source and cast to the field's type, and unbind clears the fields again. The
 * fragment may use those fields only after bind has run, and they are null again after unbind.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.AnimatedExpandableListView;
import com.qj.keystoretest.custom_view.MyScrollview;

public class LessonsDirs_Fragment$$ViewBinder<T extends LessonsDirs_Fragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does two things: findRequiredView fails if the id is absent from the
   * source, and castView then gives the view its field type. The quoted field name appears in the
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Expand_freelist, "field 'freelist'");
    target.freelist = finder.<AnimatedExpandableListView>castView(view, R.id.Expand_freelist, "field 'freelist'");
    view = finder.findRequiredView(source, R.id.scrolls_free, "field 'scrolls'");
    target.scrolls = finder.<MyScrollview>castView(view, R.id.scrolls_free, "field 'scrolls'");
    view = finder.findRequiredView(source, R.id.update_current, "field 'current'");
    target.current = finder.<TextView>castView(view, R.id.update_current, "field 'current'");
    view = finder.findRequiredView(source, R.id.down_loads, "field 'loads'");
    target.loads = finder.<TextView>castView(view, R.id.down_loads, "field 'loads'");
    view = finder.findRequiredView(source, R.id.None_Updates, "field 'none_updates'");
    target.none_updates = finder.<LinearLayout>castView(view, R.id.None_Updates, "field 'none_updates'");
  }

  /**
   * Nulls every field set in bind, so the fragment keeps no references to views that have been
   * released.
   */
  @Override public void unbind(T target) {
    target.freelist = null;
    target.scrolls = null;
    target.current = null;
    target.loads = null;
    target.none_updates = null;
  }
}
