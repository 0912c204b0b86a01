/*
 * Holds typed references to the seven child views of the
 * activity_invite_a_friend_10th_invite_notice layout and to its ConstraintLayout root, so callers
 * need no findViewById calls of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind is the only caller of the private constructor. It looks up every child by ID
 * and either returns a fully populated binding or throws, naming the first ID it could not find.
 * As a result, every public field is non-null once an instance exists.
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

public final class ActivityInviteAFriend10thInviteNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inviteafriendNotice10invitesCross;

  @NonNull
  public final Button inviteafriendNotice10invitesDismissButton;

  @NonNull
  public final LinearLayout inviteafriendNotice10invitesDismissContainer;

  @NonNull
  public final ImageView inviteafriendNotice10invitesImage;

  @NonNull
  public final ImageView inviteafriendNotice10invitesPackage;

  @NonNull
  public final TextView inviteafriendNotice10invitesSubtitle;

  @NonNull
  public final TextView inviteafriendNotice10invitesTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityInviteAFriend10thInviteNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inviteafriendNotice10invitesCross,
      @NonNull Button inviteafriendNotice10invitesDismissButton,
      @NonNull LinearLayout inviteafriendNotice10invitesDismissContainer,
      @NonNull ImageView inviteafriendNotice10invitesImage,
      @NonNull ImageView inviteafriendNotice10invitesPackage,
      @NonNull TextView inviteafriendNotice10invitesSubtitle,
      @NonNull TextView inviteafriendNotice10invitesTitle) {
    this.rootView = rootView;
    this.inviteafriendNotice10invitesCross = inviteafriendNotice10invitesCross;
    this.inviteafriendNotice10invitesDismissButton = inviteafriendNotice10invitesDismissButton;
    this.inviteafriendNotice10invitesDismissContainer = inviteafriendNotice10invitesDismissContainer;
    this.inviteafriendNotice10invitesImage = inviteafriendNotice10invitesImage;
    this.inviteafriendNotice10invitesPackage = inviteafriendNotice10invitesPackage;
    this.inviteafriendNotice10invitesSubtitle = inviteafriendNotice10invitesSubtitle;
    this.inviteafriendNotice10invitesTitle = inviteafriendNotice10invitesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAFriend10thInviteNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteAFriend10thInviteNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make LayoutInflater
    // return parent instead of the new root, and bind must search the new root. Passing parent
    // still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_invite_a_friend_10th_invite_notice, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteAFriend10thInviteNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // missing view. For example, if the cross is found but the dismiss button is not, the block
    // exits at the second check with id equal to
    // R.id.inviteafriend_notice_10invites_dismiss_button, and the remaining five lookups never
    // run.
    missingId: {
      id = R.id.inviteafriend_notice_10invites_cross;
      ImageView inviteafriendNotice10invitesCross = rootView.findViewById(id);
      if (inviteafriendNotice10invitesCross == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_10invites_dismiss_button;
      Button inviteafriendNotice10invitesDismissButton = rootView.findViewById(id);
      if (inviteafriendNotice10invitesDismissButton == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_10invites_dismiss_container;
      LinearLayout inviteafriendNotice10invitesDismissContainer = rootView.findViewById(id);
      if (inviteafriendNotice10invitesDismissContainer == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_10invites_image;
      ImageView inviteafriendNotice10invitesImage = rootView.findViewById(id);
      if (inviteafriendNotice10invitesImage == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_10invites_package;
      ImageView inviteafriendNotice10invitesPackage = rootView.findViewById(id);
      if (inviteafriendNotice10invitesPackage == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_10invites_subtitle;
      TextView inviteafriendNotice10invitesSubtitle = rootView.findViewById(id);
      if (inviteafriendNotice10invitesSubtitle == null) {
        break missingId;
      }

      id = R.id.inviteafriend_notice_10invites_title;
      TextView inviteafriendNotice10invitesTitle = rootView.findViewById(id);
      if (inviteafriendNotice10invitesTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityInviteAFriend10thInviteNoticeBinding((ConstraintLayout) rootView,
          inviteafriendNotice10invitesCross, inviteafriendNotice10invitesDismissButton,
          inviteafriendNotice10invitesDismissContainer, inviteafriendNotice10invitesImage,
          inviteafriendNotice10invitesPackage, inviteafriendNotice10invitesSubtitle,
          inviteafriendNotice10invitesTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
