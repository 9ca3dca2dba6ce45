/*
 * Copies view references from the layout into the eleven annotated fields of Instead_UserActivity,
 * and clears them again. bind looks up each id in source through the finder and casts the view to
 * the type of the target field. unbind sets the same eleven fields to null, so the two lists must
 * name the same fields.
 */
package com.qj.keystoretest;

import android.view.View;

import butterknife.ButterKnife;

public class Instead_UserActivity$$ViewBinder<T extends Instead_UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type fails with a message built
    // from the quoted description, which names the field rather than the id.
    view = finder.findRequiredView(source, R.id.my_friends, "field 'my_friends'");
    target.my_friends = finder.castView(view, R.id.my_friends, "field 'my_friends'");
    view = finder.findRequiredView(source, R.id.my_dollars, "field 'my_dollars'");
    target.my_dollars = finder.castView(view, R.id.my_dollars, "field 'my_dollars'");
    view = finder.findRequiredView(source, R.id.two_code, "field 'two_code'");
    target.two_code = finder.castView(view, R.id.two_code, "field 'two_code'");
    view = finder.findRequiredView(source, R.id.myName, "field 'myName'");
    target.myName = finder.castView(view, R.id.myName, "field 'myName'");
    view = finder.findRequiredView(source, R.id.image_me, "field 'image_me'");
    target.image_me = finder.castView(view, R.id.image_me, "field 'image_me'");
    view = finder.findRequiredView(source, R.id.dollar_number, "field 'dollar_number'");
    target.dollar_number = finder.castView(view, R.id.dollar_number, "field 'dollar_number'");
    view = finder.findRequiredView(source, R.id.friend_counts, "field 'friend_counts'");
    target.friend_counts = finder.castView(view, R.id.friend_counts, "field 'friend_counts'");
    view = finder.findRequiredView(source, R.id.mouth_person, "field 'mouth_person'");
    target.mouth_person = finder.castView(view, R.id.mouth_person, "field 'mouth_person'");
    view = finder.findRequiredView(source, R.id.mouth_group, "field 'mouth_group'");
    target.mouth_group = finder.castView(view, R.id.mouth_group, "field 'mouth_group'");
    // The id here is ranking, while the field and its description use rank, so a layout rename
    // must change the id and not the description.
    view = finder.findRequiredView(source, R.id.ranking, "field 'rank'");
    target.rank = finder.castView(view, R.id.ranking, "field 'rank'");
    view = finder.findRequiredView(source, R.id.back_arrows, "field 'back_arrows'");
    target.back_arrows = finder.castView(view, R.id.back_arrows, "field 'back_arrows'");
  }

  /**
   * Only clears the fields; it does nothing to the views themselves or to their listeners.
   */
  @Override public void unbind(T target) {
    target.my_friends = null;
    target.my_dollars = null;
    target.two_code = null;
    target.myName = null;
    target.image_me = null;
    target.dollar_number = null;
    target.friend_counts = null;
    target.mouth_person = null;
    target.mouth_group = null;
    target.rank = null;
    target.back_arrows = null;
  }
}
