/*
 * Binds R.layout.fragment_settings, a ConstraintLayout root with one Button, three
 * ConstraintLayouts, three ImageViews and four TextViews, to typed fields. The inflate overloads
 * load the layout and pass its root to bind. bind resolves all eleven children by id and throws
 * with the first one that is missing. Callers read and wire the views through the public fields;
 * the binding itself holds no listeners or other state.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

/**
 * Each of the eleven public fields is final and non-null once an instance exists, since bind
 * checks every lookup before calling the constructor.
 */
@SuppressWarnings("all")
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button settingsLogoutButton;

  /**
   * Typed as ConstraintLayout, so it accepts View API such as click listeners but not
   * Button-specific methods.
   */
  @NonNull
  public final ConstraintLayout settingsMyAccountButton;

  @NonNull
  public final ImageView settingsMyaccountArrow;

  @NonNull
  public final TextView settingsMyaccountTitle;

  @NonNull
  public final ImageView settingsQuickguideArrow;

  @NonNull
  public final ConstraintLayout settingsQuickguideTableviewcell;

  @NonNull
  public final TextView settingsQuickguideTitle;

  @NonNull
  public final ImageView settingsSupportArrow;

  @NonNull
  public final ConstraintLayout settingsSupportTableviewcell;

  @NonNull
  public final TextView settingsSupportTitle;

  @NonNull
  public final TextView settingsVersionLabel;

  /**
   * Private and reached only through bind. The argument order mirrors the field order, so swapping
   * two same-typed arguments would still compile yet bind the wrong views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button settingsLogoutButton, @NonNull ConstraintLayout settingsMyAccountButton,
      @NonNull ImageView settingsMyaccountArrow, @NonNull TextView settingsMyaccountTitle,
      @NonNull ImageView settingsQuickguideArrow,
      @NonNull ConstraintLayout settingsQuickguideTableviewcell,
      @NonNull TextView settingsQuickguideTitle, @NonNull ImageView settingsSupportArrow,
      @NonNull ConstraintLayout settingsSupportTableviewcell, @NonNull TextView settingsSupportTitle,
      @NonNull TextView settingsVersionLabel) {
    this.rootView = rootView;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsMyAccountButton = settingsMyAccountButton;
    this.settingsMyaccountArrow = settingsMyaccountArrow;
    this.settingsMyaccountTitle = settingsMyaccountTitle;
    this.settingsQuickguideArrow = settingsQuickguideArrow;
    this.settingsQuickguideTableviewcell = settingsQuickguideTableviewcell;
    this.settingsQuickguideTitle = settingsQuickguideTitle;
    this.settingsSupportArrow = settingsSupportArrow;
    this.settingsSupportTableviewcell = settingsSupportTableviewcell;
    this.settingsSupportTitle = settingsSupportTitle;
    this.settingsVersionLabel = settingsVersionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this call returns the root itself; attachment, if
    // requested, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The ids mix snake_case and camelCase as they appear in the layout. Lookups follow field
    // order, so the first absent id in that order is the one reported.
    missingId: {
      id = R.id.settings_logout_button;
      Button settingsLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutButton == null) {
        break missingId;
      }

      id = R.id.settings_my_account_button;
      ConstraintLayout settingsMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsMyAccountButton == null) {
        break missingId;
      }

      id = R.id.settingsMyaccountArrow;
      ImageView settingsMyaccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsMyaccountArrow == null) {
        break missingId;
      }

      id = R.id.settingsMyaccountTitle;
      TextView settingsMyaccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMyaccountTitle == null) {
        break missingId;
      }

      id = R.id.settingsQuickguideArrow;
      ImageView settingsQuickguideArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuickguideArrow == null) {
        break missingId;
      }

      id = R.id.settingsQuickguideTableviewcell;
      ConstraintLayout settingsQuickguideTableviewcell = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuickguideTableviewcell == null) {
        break missingId;
      }

      id = R.id.settingsQuickguideTitle;
      TextView settingsQuickguideTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuickguideTitle == null) {
        break missingId;
      }

      id = R.id.settingsSupportArrow;
      ImageView settingsSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportArrow == null) {
        break missingId;
      }

      id = R.id.settingsSupportTableviewcell;
      ConstraintLayout settingsSupportTableviewcell = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportTableviewcell == null) {
        break missingId;
      }

      id = R.id.settingsSupportTitle;
      TextView settingsSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupportTitle == null) {
        break missingId;
      }

      id = R.id.settingsVersionLabel;
      TextView settingsVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionLabel == null) {
        break missingId;
      }

      // Only reached with all eleven views found; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, settingsLogoutButton,
          settingsMyAccountButton, settingsMyaccountArrow, settingsMyaccountTitle,
          settingsQuickguideArrow, settingsQuickguideTableviewcell, settingsQuickguideTitle,
          settingsSupportArrow, settingsSupportTableviewcell, settingsSupportTitle,
          settingsVersionLabel);
    }
    // For example, a layout without settingsVersionLabel reaches this line with id
    // R.id.settingsVersionLabel, giving the name
    // com.melsalia.gooseandroid:id/settingsVersionLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes to inflate's caller, so a layout lacking a view fails when it is
    // inflated rather than at the first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
