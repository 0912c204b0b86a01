/*
 * Binds R.layout.fragment_server_tv, a LinearLayout with five ImageViews and two TextViews, to
 * typed fields. The inflate overloads load the layout, and bind resolves the seven children by id
 * in a fixed order. bind throws with the first missing id rather than return a binding with a null
 * field. Callers can inflate a fresh view, with or without a parent, or bind one they already
 * hold.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

/**
 * All seven public fields are final and set once; none can be null because construction only
 * happens after every lookup in bind succeeded.
 */
@SuppressWarnings("all")
public final class FragmentServerTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView p2pIcon;

  /**
   * Holds the ImageView found under R.id.selected, not a boolean state.
   */
  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView serverLocationCity;

  @NonNull
  public final TextView serverLocationCountry;

  @NonNull
  public final ImageView signalIcon;

  @NonNull
  public final ImageView streamingIcon;

  /**
   * Private; the only caller is bind, which passes the views in the same order as the fields.
   */
  private FragmentServerTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView countryFlag,
      @NonNull ImageView p2pIcon, @NonNull ImageView selected,
      @NonNull TextView serverLocationCity, @NonNull TextView serverLocationCountry,
      @NonNull ImageView signalIcon, @NonNull ImageView streamingIcon) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.p2pIcon = p2pIcon;
    this.selected = selected;
    this.serverLocationCity = serverLocationCity;
    this.serverLocationCountry = serverLocationCountry;
    this.signalIcon = signalIcon;
    this.streamingIcon = streamingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens next only when asked, which keeps the
    // return value the inflated root.
    View root = inflater.inflate(R.layout.fragment_server_tv, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerTvBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // With several ids absent, only the first in this order is reported; for example, a layout
    // missing both p2p_icon and signal_icon fails naming p2p_icon.
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.p2p_icon;
      ImageView p2pIcon = ViewBindings.findChildViewById(rootView, id);
      if (p2pIcon == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.server_location_city;
      TextView serverLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (serverLocationCity == null) {
        break missingId;
      }

      id = R.id.server_location_country;
      TextView serverLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (serverLocationCountry == null) {
        break missingId;
      }

      id = R.id.signal_icon;
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      id = R.id.streaming_icon;
      ImageView streamingIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamingIcon == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups found a view; a root that is not a LinearLayout
      // still fails here with ClassCastException.
      return new FragmentServerTvBinding((LinearLayout) rootView, countryFlag, p2pIcon, selected,
          serverLocationCity, serverLocationCountry, signalIcon, streamingIcon);
    }
    // Turns the int id back into its resource name for the message, such as
    // com.melsalia.gooseandroid:id/streaming_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
