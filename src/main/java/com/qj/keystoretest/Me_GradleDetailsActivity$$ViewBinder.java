/*
 * Binds the four views Me_GradleDetailsActivity uses from an inflated layout: the details list,
 * two text views and the layout shown when no details load. It nulls them again on unbind.
 */
package com.qj.keystoretest;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class Me_GradleDetailsActivity$$ViewBinder<T extends Me_GradleDetailsActivity> implements ButterKnife.ViewBinder<T>{
    /**
     * Every id must exist in source. A missing view, or one whose type does not match its field,
     * makes the lookup fail before the activity can use it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gradle_list, "field 'gradle_list'");
        target.gradle_list = finder.castView(view, R.id.gradle_list, "field 'gradle_list'");
        view = finder.findRequiredView(source, R.id.gradle_change, "field 'gradle_change'");
        target.gradle_change = finder.castView(view, R.id.gradle_change, "field 'gradle_change'");
        view = finder.findRequiredView(source, R.id.gradle_show, "field 'gradle_show'");
        target.gradle_show = finder.castView(view, R.id.gradle_show, "field 'gradle_show'");
        view = finder.findRequiredView(source, R.id.none_gradle_relative, "field 'gradle_relative'");
        target.gradle_relative = finder.castView(view, R.id.none_gradle_relative, "field 'gradle_relative'");
    }

    /**
     * Clears every field bind set, so the activity no longer holds its views.
     */
    @Override public void unbind(T target) {
        target.gradle_list = null;
        target.gradle_change = null;
        target.gradle_show = null;
        target.gradle_relative = null;
    }
}
