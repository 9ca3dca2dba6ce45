/*
 * Wires Tx_RecordActivity's five bound views to their layout views: the record list, the
 * empty-state panel, the title text, the back button and the title layout. It clears all five on
 * unbind, so the activity holds no view references after ButterKnife.unbind in onDestroy.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Tx_RecordActivity$$ViewBinder<T extends com.qj.keystoretest.Tx_RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing from the layout, and
    // castView then casts to the field's declared type, such as ListView here.
    view = finder.findRequiredView(source, R.id.Record_Money_list, "field 'Record_Money_list'");
    target.Record_Money_list = finder.castView(view, R.id.Record_Money_list, "field 'Record_Money_list'");
    view = finder.findRequiredView(source, R.id.None_commits, "field 'None_commits'");
    target.None_commits = finder.castView(view, R.id.None_commits, "field 'None_commits'");
    view = finder.findRequiredView(source, R.id.text_title_bar, "field 'text_title_bar'");
    target.text_title_bar = finder.castView(view, R.id.text_title_bar, "field 'text_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_backward_bar, "field 'btn_backward'");
    target.btn_backward = finder.castView(view, R.id.btn_backward_bar, "field 'btn_backward'");
    view = finder.findRequiredView(source, R.id.title_record, "field 'title_record'");
    target.title_record = finder.castView(view, R.id.title_record, "field 'title_record'");
  }

  @Override public void unbind(T target) {
    target.Record_Money_list = null;
    target.None_commits = null;
    target.text_title_bar = null;
    target.btn_backward = null;
    target.title_record = null;
  }
}
