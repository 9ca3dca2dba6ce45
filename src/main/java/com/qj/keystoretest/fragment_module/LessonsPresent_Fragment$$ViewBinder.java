/*
 * Binds the WebView, scroll view and empty-state layout of LessonsPresent_Fragment by resource id
 * and nulls the three fields on unbind.
 */
package com.qj.keystoretest.fragment_module;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.qj.keystoretest.R;
import com.qj.keystoretest.custom_view.MyScrollview;

public class LessonsPresent_Fragment$$ViewBinder<T extends LessonsPresent_Fragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, and castView gives each view its field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_xml, "field 'content_xml'");
    target.content_xml = finder.<WebView>castView(view, R.id.content_xml, "field 'content_xml'");
    view = finder.findRequiredView(source, R.id.present_scroll, "field 'present_scroll'");
    target.present_scroll = finder.<MyScrollview>castView(view, R.id.present_scroll, "field 'present_scroll'");
    view = finder.findRequiredView(source, R.id.none_layout_relative, "field 'relative'");
    target.relative = finder.<RelativeLayout>castView(view, R.id.none_layout_relative, "field 'relative'");
  }

  /**
   * Clears every field bound above.
   */
  @Override public void unbind(T target) {
    target.content_xml = null;
    target.present_scroll = null;
    target.relative = null;
  }
}
