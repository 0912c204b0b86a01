/*
 * Exposes each view of the activity_main layout through a final field of one object, so callers
 * reach views without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind, while bind can also wrap a tree the caller already has. bind
 * resolves the views in a fixed order and calls the private constructor only if all of them are
 * present; otherwise it throws. None of the fields change after construction.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melsalia.gooseandroid.R;

/**
 * Instances come only from bind, since the constructor is private; a returned binding means every
 * looked-up view was present under the root when bind ran.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and mainView from the same root, so both fields refer to
   * one object.
   */
  private final ConstraintLayout rootView;

  public final ImageButton accountButton;

  public final FrameLayout affiliateButtonContainer;

  public final TextView basicAmountLabel;

  public final ConstraintLayout basicContainer;

  public final ImageView basicShieldImage;

  public final TextView basicTitle;

  public final TextView countryCodeLabel;

  public final ConstraintLayout cyberalarmActiveContainer;

  public final ConstraintLayout cyberalarmAlarmsContainer;

  public final ImageView cyberalarmAlarmsImage;

  public final TextView cyberalarmAlarmsText;

  public final ConstraintLayout cyberalarmDataContainer;

  public final ImageView cyberalarmDataImage;

  public final TextView cyberalarmDataText;

  public final ImageView cyberalarmLogo;

  public final ConstraintLayout cyberalarmStateContainer;

  public final ImageView cyberalarmStateImage;

  public final TextView cyberalarmStateText;

  public final ImageView logoImage;

  public final LottieAnimationView mainAnimationView;

  public final TextView mainConnectionStatus;

  /**
   * Not found by id: bind sets it to the root view itself, not to a descendant.
   */
  public final ConstraintLayout mainView;

  public final ImageButton navigationAutopilotButton;

  public final ImageView navigationBackground;

  public final ImageButton navigationCyberAlarmButton;

  public final ImageView navigationServerImage;

  public final ImageButton navigationSettingsButton;

  public final ImageButton navigationTrustButton;

  public final FrameLayout serverButton;

  public final FrameLayout toolbar;

  /**
   * Only stores its arguments and checks none of them, relying on bind to have rejected any
   * missing view first.
   */
  private ActivityMainBinding(ConstraintLayout rootView, ImageButton accountButton,
      FrameLayout affiliateButtonContainer, TextView basicAmountLabel,
      ConstraintLayout basicContainer, ImageView basicShieldImage, TextView basicTitle,
      TextView countryCodeLabel, ConstraintLayout cyberalarmActiveContainer,
      ConstraintLayout cyberalarmAlarmsContainer, ImageView cyberalarmAlarmsImage,
      TextView cyberalarmAlarmsText, ConstraintLayout cyberalarmDataContainer,
      ImageView cyberalarmDataImage, TextView cyberalarmDataText, ImageView cyberalarmLogo,
      ConstraintLayout cyberalarmStateContainer, ImageView cyberalarmStateImage,
      TextView cyberalarmStateText, ImageView logoImage, LottieAnimationView mainAnimationView,
      TextView mainConnectionStatus, ConstraintLayout mainView, ImageButton navigationAutopilotButton,
      ImageView navigationBackground, ImageButton navigationCyberAlarmButton,
      ImageView navigationServerImage, ImageButton navigationSettingsButton,
      ImageButton navigationTrustButton, FrameLayout serverButton, FrameLayout toolbar) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.affiliateButtonContainer = affiliateButtonContainer;
    this.basicAmountLabel = basicAmountLabel;
    this.basicContainer = basicContainer;
    this.basicShieldImage = basicShieldImage;
    this.basicTitle = basicTitle;
    this.countryCodeLabel = countryCodeLabel;
    this.cyberalarmActiveContainer = cyberalarmActiveContainer;
    this.cyberalarmAlarmsContainer = cyberalarmAlarmsContainer;
    this.cyberalarmAlarmsImage = cyberalarmAlarmsImage;
    this.cyberalarmAlarmsText = cyberalarmAlarmsText;
    this.cyberalarmDataContainer = cyberalarmDataContainer;
    this.cyberalarmDataImage = cyberalarmDataImage;
    this.cyberalarmDataText = cyberalarmDataText;
    this.cyberalarmLogo = cyberalarmLogo;
    this.cyberalarmStateContainer = cyberalarmStateContainer;
    this.cyberalarmStateImage = cyberalarmStateImage;
    this.cyberalarmStateText = cyberalarmStateText;
    this.logoImage = logoImage;
    this.mainAnimationView = mainAnimationView;
    this.mainConnectionStatus = mainConnectionStatus;
    this.mainView = mainView;
    this.navigationAutopilotButton = navigationAutopilotButton;
    this.navigationBackground = navigationBackground;
    this.navigationCyberAlarmButton = navigationCyberAlarmButton;
    this.navigationServerImage = navigationServerImage;
    this.navigationSettingsButton = navigationSettingsButton;
    this.navigationTrustButton = navigationTrustButton;
    this.serverButton = serverButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to become layout
   * params, and nothing is attached.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView without a
   * check.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent from
    // the root's attributes without adding the view; adding is a separate step so that bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: it is cast for mainView once the lookups before that
   * point have passed, and any other type throws ClassCastException there.
   */
  public static ActivityMainBinding bind(View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.account_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when none matches; the result is cast on assignment, so an element of another class
      // under this id throws ClassCastException instead of breaking out.
      ImageButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.affiliate_button_container;
      FrameLayout affiliateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (affiliateButtonContainer == null) {
        break missingId;
      }

      id = R.id.basicAmountLabel;
      TextView basicAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicAmountLabel == null) {
        break missingId;
      }

      id = R.id.basicContainer;
      ConstraintLayout basicContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicContainer == null) {
        break missingId;
      }

      id = R.id.basicShieldImage;
      ImageView basicShieldImage = ViewBindings.findChildViewById(rootView, id);
      if (basicShieldImage == null) {
        break missingId;
      }

      id = R.id.basicTitle;
      TextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.countryCodeLabel;
      TextView countryCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLabel == null) {
        break missingId;
      }

      id = R.id.cyberalarm_active_container;
      ConstraintLayout cyberalarmActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmActiveContainer == null) {
        break missingId;
      }

      id = R.id.cyberalarmAlarmsContainer;
      ConstraintLayout cyberalarmAlarmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmAlarmsContainer == null) {
        break missingId;
      }

      id = R.id.cyberalarmAlarmsImage;
      ImageView cyberalarmAlarmsImage = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmAlarmsImage == null) {
        break missingId;
      }

      id = R.id.cyberalarmAlarmsText;
      TextView cyberalarmAlarmsText = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmAlarmsText == null) {
        break missingId;
      }

      id = R.id.cyberalarmDataContainer;
      ConstraintLayout cyberalarmDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmDataContainer == null) {
        break missingId;
      }

      id = R.id.cyberalarmDataImage;
      ImageView cyberalarmDataImage = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmDataImage == null) {
        break missingId;
      }

      id = R.id.cyberalarmDataText;
      TextView cyberalarmDataText = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmDataText == null) {
        break missingId;
      }

      id = R.id.cyberalarm_logo;
      ImageView cyberalarmLogo = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmLogo == null) {
        break missingId;
      }

      id = R.id.cyberalarmStateContainer;
      ConstraintLayout cyberalarmStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmStateContainer == null) {
        break missingId;
      }

      id = R.id.cyberalarmStateImage;
      ImageView cyberalarmStateImage = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmStateImage == null) {
        break missingId;
      }

      id = R.id.cyberalarmStateText;
      TextView cyberalarmStateText = ViewBindings.findChildViewById(rootView, id);
      if (cyberalarmStateText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.main_animation_view;
      LottieAnimationView mainAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimationView == null) {
        break missingId;
      }

      id = R.id.main_connection_status;
      TextView mainConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (mainConnectionStatus == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because the child search never matches the root's own
      // id.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.navigationAutopilotButton;
      ImageButton navigationAutopilotButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationAutopilotButton == null) {
        break missingId;
      }

      id = R.id.navigationBackground;
      ImageView navigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackground == null) {
        break missingId;
      }

      id = R.id.navigationCyberAlarmButton;
      ImageButton navigationCyberAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationCyberAlarmButton == null) {
        break missingId;
      }

      id = R.id.navigationServerImage;
      ImageView navigationServerImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationServerImage == null) {
        break missingId;
      }

      id = R.id.navigationSettingsButton;
      ImageButton navigationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsButton == null) {
        break missingId;
      }

      id = R.id.navigationTrustButton;
      ImageButton navigationTrustButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationTrustButton == null) {
        break missingId;
      }

      id = R.id.server_button;
      FrameLayout serverButton = ViewBindings.findChildViewById(rootView, id);
      if (serverButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the second cast of rootView for the field cannot
      // fail, since the same cast for mainView already succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, accountButton,
          affiliateButtonContainer, basicAmountLabel, basicContainer, basicShieldImage, basicTitle,
          countryCodeLabel, cyberalarmActiveContainer, cyberalarmAlarmsContainer,
          cyberalarmAlarmsImage, cyberalarmAlarmsText, cyberalarmDataContainer, cyberalarmDataImage,
          cyberalarmDataText, cyberalarmLogo, cyberalarmStateContainer, cyberalarmStateImage,
          cyberalarmStateText, logoImage, mainAnimationView, mainConnectionStatus, mainView,
          navigationAutopilotButton, navigationBackground, navigationCyberAlarmButton,
          navigationServerImage, navigationSettingsButton, navigationTrustButton, serverButton,
          toolbar);
    }
    // getResourceName gives the package:type/entry form; for example, if basicTitle is absent, id
    // still holds R.id.basicTitle and the message ends in id/basicTitle. Only the first missing id
    // in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
