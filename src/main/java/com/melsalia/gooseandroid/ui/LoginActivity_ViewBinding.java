/*
 * Wires the two login screen buttons to LoginActivity's handler methods, and removes that wiring
 * on unbind.
 */
package com.melsalia.gooseandroid.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalia.gooseandroid.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View goToResetPasswordButtonView;

  private View noAccountButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so the buttons must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing. The text names the handler for the error message.
    view = Utils.findRequiredView(source, R.id.go_to_reset_password_button, "method 'resetPasswordButtonClicked'");
    goToResetPasswordButtonView = view;
    // DebouncingOnClickListener lets one click through at a time, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_account_button, "method 'noAccountButtonClicked'");
    noAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noAccountButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target doubles as the flag that bindings are still in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from keeping the activity reachable.
    goToResetPasswordButtonView.setOnClickListener(null);
    goToResetPasswordButtonView = null;
    noAccountButtonView.setOnClickListener(null);
    noAccountButtonView = null;
  }
}
