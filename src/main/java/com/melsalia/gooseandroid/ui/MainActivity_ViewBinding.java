/*
 * Adds a debounced click listener to MainActivity's invite_a_friend_button that calls
 * inviteAFriendButtonAction; no view fields are bound. The one-argument constructor looks the
 * button up in the window's decor view, so the layout must already be set. unbind removes the
 * listener and throws if it is called twice.
 */
package com.melsalia.gooseandroid.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalia.gooseandroid.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View inviteAFriendButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, which covers the whole window, including the content
    // layout set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_a_friend_button, "method 'inviteAFriendButtonAction'");
    inviteAFriendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteAFriendButtonAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field serves as the "already unbound" flag; since no target fields were set, only
    // the listener has to be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the last reference from the button back to the activity.
    inviteAFriendButtonView.setOnClickListener(null);
    inviteAFriendButtonView = null;
  }
}
