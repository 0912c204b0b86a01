/*
 * Typed holder for the views of the server list layout. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id and creates the holder only when all
 * are found, so a holder never has a null field.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

/**
 * Holds the views of activity_server_list that ServerListActivity uses. Every one is required,
 * and a missing one makes bind throw.
 */
public final class ActivityServerListBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child view with the same id in activity_server_list, and it is fixed
   * at bind time.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout filterAllServersButton;

  @NonNull
  public final TextView filterAllServersButtonText;

  @NonNull
  public final LinearLayout filterBusinessServersButton;

  @NonNull
  public final TextView filterBusinessServersButtonText;

  @NonNull
  public final Button filterListButton;

  @NonNull
  public final LinearLayout filterP2PContainer;

  @NonNull
  public final LinearLayout filterProContainer;

  @NonNull
  public final LinearLayout filterStreamingContainer;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final Switch serverListSimplifiedSwitch;

  private ActivityServerListBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout filterAllServersButton,
      @NonNull TextView filterAllServersButtonText,
      @NonNull LinearLayout filterBusinessServersButton,
      @NonNull TextView filterBusinessServersButtonText, @NonNull Button filterListButton,
      @NonNull LinearLayout filterP2PContainer, @NonNull LinearLayout filterProContainer,
      @NonNull LinearLayout filterStreamingContainer, @NonNull RecyclerView serverList,
      @NonNull Switch serverListSimplifiedSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonsContainer = buttonsContainer;
    this.filterAllServersButton = filterAllServersButton;
    this.filterAllServersButtonText = filterAllServersButtonText;
    this.filterBusinessServersButton = filterBusinessServersButton;
    this.filterBusinessServersButtonText = filterBusinessServersButtonText;
    this.filterListButton = filterListButton;
    this.filterP2PContainer = filterP2PContainer;
    this.filterProContainer = filterProContainer;
    this.filterStreamingContainer = filterStreamingContainer;
    this.serverList = serverList;
    this.serverListSimplifiedSwitch = serverListSimplifiedSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below. This way bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_server_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found.
    missingId: {
      // id is set before each lookup so the error names the right view. Example: if
      // filterListButton is absent, the six lookups before it succeed, id holds
      // R.id.filterListButton, and the message names that resource.
      id = R.id.backButton;
      // Searches the root's descendants but not the root itself.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.filterAllServersButton;
      LinearLayout filterAllServersButton = ViewBindings.findChildViewById(rootView, id);
      if (filterAllServersButton == null) {
        break missingId;
      }

      id = R.id.filterAllServersButtonText;
      TextView filterAllServersButtonText = ViewBindings.findChildViewById(rootView, id);
      if (filterAllServersButtonText == null) {
        break missingId;
      }

      id = R.id.filterBusinessServersButton;
      LinearLayout filterBusinessServersButton = ViewBindings.findChildViewById(rootView, id);
      if (filterBusinessServersButton == null) {
        break missingId;
      }

      id = R.id.filterBusinessServersButtonText;
      TextView filterBusinessServersButtonText = ViewBindings.findChildViewById(rootView, id);
      if (filterBusinessServersButtonText == null) {
        break missingId;
      }

      id = R.id.filterListButton;
      Button filterListButton = ViewBindings.findChildViewById(rootView, id);
      if (filterListButton == null) {
        break missingId;
      }

      id = R.id.filterP2PContainer;
      LinearLayout filterP2PContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterP2PContainer == null) {
        break missingId;
      }

      id = R.id.filterProContainer;
      LinearLayout filterProContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterProContainer == null) {
        break missingId;
      }

      id = R.id.filterStreamingContainer;
      LinearLayout filterStreamingContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterStreamingContainer == null) {
        break missingId;
      }

      id = R.id.serverList;
      // A view with the right id but a different class fails the cast in this assignment with
      // ClassCastException.
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }

      id = R.id.serverListSimplifiedSwitch;
      Switch serverListSimplifiedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serverListSimplifiedSwitch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityServerListBinding((LinearLayout) rootView, backButton, buttonsContainer,
          filterAllServersButton, filterAllServersButtonText, filterBusinessServersButton,
          filterBusinessServersButtonText, filterListButton, filterP2PContainer,
          filterProContainer, filterStreamingContainer, serverList, serverListSimplifiedSwitch);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
