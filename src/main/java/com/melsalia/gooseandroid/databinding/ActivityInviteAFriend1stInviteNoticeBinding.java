/*
 * Binds the activity_invite_a_friend_1st_invite_notice layout: its ConstraintLayout root plus
 * seven children, a cross image, a dismiss button inside a LinearLayout container, two images and
 * title and subtitle text. Each inflate overload inflates the layout, optionally attaches it, and
 * delegates to bind. bind resolves every child by ID in a fixed order and constructs the binding
 * only when none is missing. Otherwise it throws a NullPointerException naming the first absent
 * ID. The object holds only final references, so it reflects one view tree for its whole life.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsalia.gooseandroid.R;

public final class ActivityInviteAFriend1stInviteNoticeBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot hands it back so it can be set as content or added to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inviteafriendNotice1stInviteCross;

  @NonNull
  public final Button inviteafriendNotice1stInviteDismissButton;

  @NonNull
  public final LinearLayout inviteafriendNotice1stInviteDismissContainer;

  @NonNull
  public final ImageView inviteafriendNotice1stInviteImage;

  @NonNull
  public final ImageView inviteafriendNotice1stInvitePackage;

  @NonNull
  public final TextView inviteafriendNotice1stInviteSubtitle;

  @NonNull
  public final TextView inviteafriendNotice1stInviteTitle;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private ActivityInviteAFriend1stInviteNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inviteafriendNotice1stInviteCross,
      @NonNull Button inviteafriendNotice1stInviteDismissButton,
      @NonNull LinearLayout inviteafriendNotice1stInviteDismissContainer,
      @NonNull ImageView inviteafriendNotice1stInviteImage,
      @NonNull ImageView inviteafriendNotice1stInvitePackage,
      @NonNull TextView inviteafriendNotice1stInviteSubtitle,
      @NonNull TextView inviteafriendNotice1stInviteTitle) {
    this.rootView = rootView;
    this.inviteafriendNotice1stInviteCross = inviteafriendNotice1stInviteCross;
    this.inviteafriendNotice1stInviteDismissButton = inviteafriendNotice1stInviteDismissButton;
    this.inviteafriendNotice1stInviteDismissContainer = inviteafriendNotice1stInviteDismissContainer;
    this.inviteafriendNotice1stInviteImage = inviteafriendNotice1stInviteImage;
    this.inviteafriendNotice1stInvitePackage = inviteafriendNotice1stInvitePackage;
    this.inviteafriendNotice1stInviteSubtitle = inviteafriendNotice1stInviteSubtitle;
    this.inviteafriendNotice1stInviteTitle = inviteafriendNotice1stInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAFriend1stInviteNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that produces a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteAFriend1stInviteNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the new root
    // rather than parent; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_invite_a_friend_1st_invite_notice, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteAFriend1stInviteNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. Lookups run cross, dismiss button, dismiss container, image,
    // package, subtitle, title. If both the image and the title are absent, only the image is
    // reported, because the block exits at the fourth check.
    missingId: {
      id = R.id.inviteafriend_notice_1st_invite_cross;
      ImageView inviteafriendNotice1stInviteCross = rootView.findViewById(id);
      if (inviteafriendNotice1stInviteCross == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_1st_invite_dismiss_button;
      Button inviteafriendNotice1stInviteDismissButton = rootView.findViewById(id);
      if (inviteafriendNotice1stInviteDismissButton == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_1st_invite_dismiss_container;
      LinearLayout inviteafriendNotice1stInviteDismissContainer = rootView.findViewById(id);
      if (inviteafriendNotice1stInviteDismissContainer == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_1st_invite_image;
      ImageView inviteafriendNotice1stInviteImage = rootView.findViewById(id);
      if (inviteafriendNotice1stInviteImage == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_1st_invite_package;
      ImageView inviteafriendNotice1stInvitePackage = rootView.findViewById(id);
      if (inviteafriendNotice1stInvitePackage == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_1st_invite_subtitle;
      TextView inviteafriendNotice1stInviteSubtitle = rootView.findViewById(id);
      if (inviteafriendNotice1stInviteSubtitle == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_1st_invite_title;
      TextView inviteafriendNotice1stInviteTitle = rootView.findViewById(id);
      if (inviteafriendNotice1stInviteTitle == null) {
        break missingId;
      }

      // All seven children were found; casting rootView assumes the layout's root element is a
      // ConstraintLayout.
      return new ActivityInviteAFriend1stInviteNoticeBinding((ConstraintLayout) rootView,
          inviteafriendNotice1stInviteCross, inviteafriendNotice1stInviteDismissButton,
          inviteafriendNotice1stInviteDismissContainer, inviteafriendNotice1stInviteImage,
          inviteafriendNotice1stInvitePackage, inviteafriendNotice1stInviteSubtitle,
          inviteafriendNotice1stInviteTitle);
    }
    // getResourceName gives the full resource name for id, which is then appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
