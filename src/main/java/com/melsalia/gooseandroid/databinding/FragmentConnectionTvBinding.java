/*
 * Binds R.layout.fragment_connection_tv to typed references, so callers reach its twenty child
 * views without looking each one up by id. Either inflate overload loads the layout and passes the
 * root to bind. bind can also be called on a view that was already inflated. It resolves every
 * child and hands them to the private constructor. If any required id is absent, bind throws
 * instead of returning a partial binding, and the object keeps no state beyond these view
 * references.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

/**
 * Every field is assigned once in the constructor and is non-null, because bind only reaches the
 * constructor after each lookup has succeeded.
 */
@SuppressWarnings("all")
public final class FragmentConnectionTvBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot so callers can attach it
   * or return it as the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared field types must match the views in the layout: findChildViewById is generic, so
   * a mismatch surfaces as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView connectionLabelTv;

  @NonNull
  public final ConstraintLayout connectionStatusButton;

  @NonNull
  public final ImageView connectionStatusImageTv;

  @NonNull
  public final TextView connectionStatusTv;

  @NonNull
  public final ConstraintLayout dataLimitLayout;

  @NonNull
  public final TextView dataLimitTv;

  @NonNull
  public final ImageView flagTv;

  @NonNull
  public final ConstraintLayout ipAddressLayout;

  @NonNull
  public final TextView ipAddressOld;

  @NonNull
  public final TextView ipAddressTv;

  @NonNull
  public final TextView offSwitchTextview;

  @NonNull
  public final ConstraintLayout oldIpAddressLayout;

  @NonNull
  public final TextView onSwitchTextview;

  @NonNull
  public final ImageView p2pIconTv;

  @NonNull
  public final ConstraintLayout selectedServerLayout;

  @NonNull
  public final TextView serverDescriptionTv;

  @NonNull
  public final TextView serverSelectionTv;

  @NonNull
  public final ImageView signalIconTv;

  @NonNull
  public final ImageView streamingIconTv;

  @NonNull
  public final TextView textView2;

  /**
   * Private so instances come only from bind; arguments follow the field order.
   */
  private FragmentConnectionTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectionLabelTv, @NonNull ConstraintLayout connectionStatusButton,
      @NonNull ImageView connectionStatusImageTv, @NonNull TextView connectionStatusTv,
      @NonNull ConstraintLayout dataLimitLayout, @NonNull TextView dataLimitTv,
      @NonNull ImageView flagTv, @NonNull ConstraintLayout ipAddressLayout,
      @NonNull TextView ipAddressOld, @NonNull TextView ipAddressTv,
      @NonNull TextView offSwitchTextview, @NonNull ConstraintLayout oldIpAddressLayout,
      @NonNull TextView onSwitchTextview, @NonNull ImageView p2pIconTv,
      @NonNull ConstraintLayout selectedServerLayout, @NonNull TextView serverDescriptionTv,
      @NonNull TextView serverSelectionTv, @NonNull ImageView signalIconTv,
      @NonNull ImageView streamingIconTv, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.connectionLabelTv = connectionLabelTv;
    this.connectionStatusButton = connectionStatusButton;
    this.connectionStatusImageTv = connectionStatusImageTv;
    this.connectionStatusTv = connectionStatusTv;
    this.dataLimitLayout = dataLimitLayout;
    this.dataLimitTv = dataLimitTv;
    this.flagTv = flagTv;
    this.ipAddressLayout = ipAddressLayout;
    this.ipAddressOld = ipAddressOld;
    this.ipAddressTv = ipAddressTv;
    this.offSwitchTextview = offSwitchTextview;
    this.oldIpAddressLayout = oldIpAddressLayout;
    this.onSwitchTextview = onSwitchTextview;
    this.p2pIconTv = p2pIconTv;
    this.selectedServerLayout = selectedServerLayout;
    this.serverDescriptionTv = serverDescriptionTv;
    this.serverSelectionTv = serverSelectionTv;
    this.signalIconTv = signalIconTv;
    this.streamingIconTv = streamingIconTv;
    this.textView2 = textView2;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentConnectionTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentConnectionTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the inflated root itself rather than parent;
    // parent is still passed so the root gets layout params matching that container.
    View root = inflater.inflate(R.layout.fragment_connection_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentConnectionTvBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that returned
    // null. Lookups run in field order, so when several are absent only the first is reported:
    // connection_label_tv before connection_status_button, and so on.
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when rootView is
      // not a ViewGroup, which sends control straight to the error path with this id.
      id = R.id.connection_label_tv;
      TextView connectionLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionLabelTv == null) {
        break missingId;
      }

      id = R.id.connection_status_button;
      ConstraintLayout connectionStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusButton == null) {
        break missingId;
      }

      id = R.id.connection_status_image_tv;
      ImageView connectionStatusImageTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusImageTv == null) {
        break missingId;
      }

      id = R.id.connection_status_tv;
      TextView connectionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusTv == null) {
        break missingId;
      }

      id = R.id.data_limit_layout;
      ConstraintLayout dataLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLimitLayout == null) {
        break missingId;
      }

      id = R.id.data_limit_tv;
      TextView dataLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (dataLimitTv == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      ImageView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.ip_address_layout;
      ConstraintLayout ipAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressLayout == null) {
        break missingId;
      }

      id = R.id.ip_address_old;
      TextView ipAddressOld = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressOld == null) {
        break missingId;
      }

      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.off_switch_textview;
      TextView offSwitchTextview = ViewBindings.findChildViewById(rootView, id);
      if (offSwitchTextview == null) {
        break missingId;
      }

      id = R.id.old_ip_address_layout;
      ConstraintLayout oldIpAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldIpAddressLayout == null) {
        break missingId;
      }

      id = R.id.on_switch_textview;
      TextView onSwitchTextview = ViewBindings.findChildViewById(rootView, id);
      if (onSwitchTextview == null) {
        break missingId;
      }

      id = R.id.p2p_icon_tv;
      ImageView p2pIconTv = ViewBindings.findChildViewById(rootView, id);
      if (p2pIconTv == null) {
        break missingId;
      }

      id = R.id.selected_server_layout;
      ConstraintLayout selectedServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedServerLayout == null) {
        break missingId;
      }

      id = R.id.server_description_tv;
      TextView serverDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (serverDescriptionTv == null) {
        break missingId;
      }

      id = R.id.server_selection_tv;
      TextView serverSelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (serverSelectionTv == null) {
        break missingId;
      }

      id = R.id.signal_icon_tv;
      ImageView signalIconTv = ViewBindings.findChildViewById(rootView, id);
      if (signalIconTv == null) {
        break missingId;
      }

      id = R.id.streaming_icon_tv;
      ImageView streamingIconTv = ViewBindings.findChildViewById(rootView, id);
      if (streamingIconTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new FragmentConnectionTvBinding((ConstraintLayout) rootView, connectionLabelTv,
          connectionStatusButton, connectionStatusImageTv, connectionStatusTv, dataLimitLayout,
          dataLimitTv, flagTv, ipAddressLayout, ipAddressOld, ipAddressTv, offSwitchTextview,
          oldIpAddressLayout, onSwitchTextview, p2pIconTv, selectedServerLayout,
          serverDescriptionTv, serverSelectionTv, signalIconTv, streamingIconTv, textView2);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // com.melsalia.gooseandroid:id/flag_tv when flag_tv was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding with a null field is ever returned; the exception is not caught here, so it also
    // escapes from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
