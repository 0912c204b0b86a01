/*
 * Connects a ConnectionFragment to the connection screen. The constructor looks up twelve required
 * views and stores them in the fragment's fields. It also adds debounced click listeners to two
 * more views, which call onConnectionStatusClick and onSelectedServerClick. Those two views are
 * remembered here only so unbind can detach their listeners. unbind nulls every field the
 * constructor set and can be called once; a second call throws IllegalStateException.
 */
package com.melsalia.gooseandroid.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsalia.gooseandroid.R;

public class ConnectionFragment_ViewBinding implements Unbinder {
  private ConnectionFragment target;

  private View connectionStatusButtonView;

  private View selectedServerLayoutView;

  @UiThread
  public ConnectionFragment_ViewBinding(final ConnectionFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID or a view of the wrong class throws during
    // construction, with the quoted field description in the message. A fragment therefore never
    // sees a partly bound state.
    target.connectionStatusImage = Utils.findRequiredViewAsType(source, R.id.connection_status_image_tv, "field 'connectionStatusImage'", ImageView.class);
    target.connectionStatusText = Utils.findRequiredViewAsType(source, R.id.connection_status_tv, "field 'connectionStatusText'", TextView.class);
    target.serverFlag = Utils.findRequiredViewAsType(source, R.id.flag_tv, "field 'serverFlag'", ImageView.class);
    target.serverDescriptionText = Utils.findRequiredViewAsType(source, R.id.server_description_tv, "field 'serverDescriptionText'", TextView.class);
    target.p2pIcon = Utils.findRequiredViewAsType(source, R.id.p2p_icon_tv, "field 'p2pIcon'", ImageView.class);
    target.streamingIcon = Utils.findRequiredViewAsType(source, R.id.streaming_icon_tv, "field 'streamingIcon'", ImageView.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ip_address_tv, "field 'ipAddress'", TextView.class);
    target.oldIpAddress = Utils.findRequiredViewAsType(source, R.id.ip_address_old, "field 'oldIpAddress'", TextView.class);
    // Typed as ConstraintLayout, so the view with this ID must be a ConstraintLayout or a subclass
    // of it, or binding fails.
    target.oldIpLayout = Utils.findRequiredViewAsType(source, R.id.old_ip_address_layout, "field 'oldIpLayout'", ConstraintLayout.class);
    target.onSwitchText = Utils.findRequiredViewAsType(source, R.id.on_switch_textview, "field 'onSwitchText'", TextView.class);
    target.offSwitchText = Utils.findRequiredViewAsType(source, R.id.off_switch_textview, "field 'offSwitchText'", TextView.class);
    target.dataLimitText = Utils.findRequiredViewAsType(source, R.id.data_limit_tv, "field 'dataLimitText'", TextView.class);
    View view;
    // These views are looked up untyped because only click handling is attached. The final target
    // parameter lets the anonymous listeners call back into the fragment.
    view = Utils.findRequiredView(source, R.id.connection_status_button, "method 'onConnectionStatusClick'");
    connectionStatusButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers
    // onConnectionStatusClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectionStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_server_layout, "method 'onSelectedServerClick'");
    selectedServerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedServerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is copied to a local and then nulled, so it acts as the one-shot flag for
    // unbinding.
    ConnectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields releases its hold on the views, while the fragment
    // object itself may live on.
    target.connectionStatusImage = null;
    target.connectionStatusText = null;
    target.serverFlag = null;
    target.serverDescriptionText = null;
    target.p2pIcon = null;
    target.streamingIcon = null;
    target.ipAddress = null;
    target.oldIpAddress = null;
    target.oldIpLayout = null;
    target.onSwitchText = null;
    target.offSwitchText = null;
    target.dataLimitText = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot call
    // into the fragment.
    connectionStatusButtonView.setOnClickListener(null);
    connectionStatusButtonView = null;
    selectedServerLayoutView.setOnClickListener(null);
    selectedServerLayoutView = null;
  }
}
