/*
 * Binds one server list row. inflate builds the row from its layout resource, and bind finds the
 * features text, the location text and the selected-state image under a ConstraintLayout root.
 * bind fails with a NullPointerException naming the first of those IDs it cannot find, so a
 * returned binding has all three views.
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

public final class ServerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serverFeaturesText;

  @NonNull
  public final TextView serverLocationCountry;

  @NonNull
  public final ImageView serverSelectedImage;

  private ServerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serverFeaturesText, @NonNull TextView serverLocationCountry,
      @NonNull ImageView serverSelectedImage) {
    this.rootView = rootView;
    this.serverFeaturesText = serverFeaturesText;
    this.serverLocationCountry = serverLocationCountry;
    this.serverSelectedImage = serverSelectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes the root's layout params; attaching is left to
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    // Lookups run features, location, selected image; if the image alone is missing, id stays at
    // R.id.server_selected_image and the message names that resource.
    missingId: {
      id = R.id.server_features_text;
      TextView serverFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (serverFeaturesText == null) {
        break missingId;
      }

      id = R.id.server_location_country;
      TextView serverLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (serverLocationCountry == null) {
        break missingId;
      }

      id = R.id.server_selected_image;
      ImageView serverSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (serverSelectedImage == null) {
        break missingId;
      }

      return new ServerListItemBinding((ConstraintLayout) rootView, serverFeaturesText,
          serverLocationCountry, serverSelectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
