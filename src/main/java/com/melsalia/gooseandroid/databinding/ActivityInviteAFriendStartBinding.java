/*
 * Binds the activity_invite_a_friend_start layout: a ConstraintLayout root with six children, an
 * image, three buttons and title and subtitle text. The inflate overloads create the tree and pass
 * its root to bind, which resolves each child by ID. bind returns a populated binding only when
 * all six are present. Otherwise it throws a NullPointerException naming the first missing ID, so
 * every field is non-null on any instance.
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

import com.melsalia.gooseandroid.R;

public final class ActivityInviteAFriendStartBinding implements ViewBinding {
  /**
   * Returned from getRoot; this is the view bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final Button inviteafriendStartDontshowagain;

  @NonNull
  public final Button inviteafriendStartShareButton;

  @NonNull
  public final TextView inviteafriendStartSubtitleText0;

  @NonNull
  public final Button inviteafriendStartTermsandconditionsButton;

  @NonNull
  public final TextView inviteafriendStartTitleText0;

  /**
   * Private, so construction always goes through bind and its null checks.
   */
  private ActivityInviteAFriendStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull Button inviteafriendStartDontshowagain,
      @NonNull Button inviteafriendStartShareButton,
      @NonNull TextView inviteafriendStartSubtitleText0,
      @NonNull Button inviteafriendStartTermsandconditionsButton,
      @NonNull TextView inviteafriendStartTitleText0) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.inviteafriendStartDontshowagain = inviteafriendStartDontshowagain;
    this.inviteafriendStartShareButton = inviteafriendStartShareButton;
    this.inviteafriendStartSubtitleText0 = inviteafriendStartSubtitleText0;
    this.inviteafriendStartTermsandconditionsButton = inviteafriendStartTermsandconditionsButton;
    this.inviteafriendStartTitleText0 = inviteafriendStartTitleText0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAFriendStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteAFriendStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root rather than parent; parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.activity_invite_a_friend_start, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteAFriendStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it holds the failing ID. For example, if
    // only the terms and conditions button is missing, the first four checks pass and id ends as
    // R.id.inviteafriend_start_termsandconditions_button.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.inviteafriend_start_dontshowagain;
      Button inviteafriendStartDontshowagain = rootView.findViewById(id);
      if (inviteafriendStartDontshowagain == null) {
        break missingId;
      }

      id = R.id.inviteafriend_start_share_button;
      Button inviteafriendStartShareButton = rootView.findViewById(id);
      if (inviteafriendStartShareButton == null) {
        break missingId;
      }

      id = R.id.inviteafriend_start_subtitle_text_0;
      TextView inviteafriendStartSubtitleText0 = rootView.findViewById(id);
      if (inviteafriendStartSubtitleText0 == null) {
        break missingId;
      }

      id = R.id.inviteafriend_start_termsandconditions_button;
      Button inviteafriendStartTermsandconditionsButton = rootView.findViewById(id);
      if (inviteafriendStartTermsandconditionsButton == null) {
        break missingId;
      }

      id = R.id.inviteafriend_start_title_text_0;
      TextView inviteafriendStartTitleText0 = rootView.findViewById(id);
      if (inviteafriendStartTitleText0 == null) {
        break missingId;
      }

      // Runs once all six children are found; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ActivityInviteAFriendStartBinding((ConstraintLayout) rootView, imageView10,
          inviteafriendStartDontshowagain, inviteafriendStartShareButton,
          inviteafriendStartSubtitleText0, inviteafriendStartTermsandconditionsButton,
          inviteafriendStartTitleText0);
    }
    // Resolves the failing numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
