/*
 * Binds an AccountActivity to three text views. version_text is both stored in a field and made
 * clickable, calling onVersionTextClick through a debounced listener. The one-argument constructor
 * binds against the window's decor view, so the activity's content view must already be set.
 * unbind clears the fields and the listener, and throws if it is called a second time.
 */
package com.melsalia.gooseandroid.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalia.gooseandroid.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View versionTextClickView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Searches the whole window's decor view, so views from the content layout are found only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks the type
    // separately, so a view of the wrong class still fails with a message naming versionText.
    view = Utils.findRequiredView(source, R.id.version_text, "field 'versionText' and method 'onVersionTextClick'");
    target.versionText = Utils.castView(view, R.id.version_text, "field 'versionText'", TextView.class);
    versionTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionTextClick();
      }
    });
    target.bandwidthUsedText = Utils.findRequiredViewAsType(source, R.id.bandwidth_used, "field 'bandwidthUsedText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // The target field is nulled right after this check, which makes a repeated unbind throw
    // instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.bandwidthUsedText = null;
    target.usernameText = null;

    versionTextClickView.setOnClickListener(null);
    versionTextClickView = null;
  }
}
