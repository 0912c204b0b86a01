/*
 * Connects an AccountFragment to its views. The constructor stores three required views in the
 * fragment's fields and puts debounced click listeners on two more views, which call
 * filterSwitchAction and logOffButtonAction. Those two clickable views are kept here only so
 * unbind can remove their listeners. unbind clears everything the constructor set and can run
 * once, because the target field doubles as the "still bound" flag.
 */
package com.melsalia.gooseandroid.tv;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalia.gooseandroid.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View serverFilterSwitchView;

  private View logOffButtonView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of another class; the quoted text
    // names the field in that error.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    target.filterSwitch = Utils.findRequiredViewAsType(source, R.id.streaming_filter_checkbox, "field 'filterSwitch'", CheckBox.class);
    View view;
    // Clickable views are fetched untyped because only setOnClickListener is needed. The
    // constructor's target parameter is final so the anonymous listeners can call it.
    view = Utils.findRequiredView(source, R.id.server_filter_switch, "method 'filterSwitchAction'");
    serverFilterSwitchView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSwitchAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_off_button, "method 'logOffButtonAction'");
    logOffButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOffButtonAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // The field is copied to a local and then nulled, so a second unbind throws instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.versionText = null;
    target.filterSwitch = null;

    // The listeners hold a reference to the fragment, so they are removed before the view
    // references are dropped.
    serverFilterSwitchView.setOnClickListener(null);
    serverFilterSwitchView = null;
    logOffButtonView.setOnClickListener(null);
    logOffButtonView = null;
  }
}
