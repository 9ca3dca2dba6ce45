/*
 * Looks up six views of a Write_JobActivity by resource id and stores each in the activity's
 * matching field, cast to that field's type. unbind later sets the same six fields back to null,
 * so the activity stops holding the views.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

public class Write_JobActivity$$ViewBinder<T extends Write_JobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout. The quoted field name is used in
    // that error message. So bind must run only after the activity's content view is set.
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view = finder.findRequiredView(source, R.id.send_text, "field 'send_text'");
    target.send_text = finder.castView(view, R.id.send_text, "field 'send_text'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'edit_content'");
    target.edit_content = finder.castView(view, R.id.edit_content, "field 'edit_content'");
    view = finder.findRequiredView(source, R.id.below_characters, "field 'below_characters'");
    target.below_characters = finder.castView(view, R.id.below_characters, "field 'below_characters'");
    view = finder.findRequiredView(source, R.id.job_lis, "field 'job_lis'");
    target.job_lis = finder.castView(view, R.id.job_lis, "field 'job_lis'");
    view = finder.findRequiredView(source, R.id.scroll_jobs, "field 'scroll_jobs'");
    target.scroll_jobs = finder.castView(view, R.id.scroll_jobs, "field 'scroll_jobs'");
  }

  @Override
  public void unbind(T target) {
    // The same six fields are cleared as in bind; a field added to one method must also be added
    // to the other.
    target.close = null;
    target.send_text = null;
    target.edit_content = null;
    target.below_characters = null;
    target.job_lis = null;
    target.scroll_jobs = null;
  }
}
