/*
 * Binds the activity_invite_a_friend_main layout: a ConstraintLayout root and seventeen children.
 * These cover a bubble frame with a nested text bubble, a share area, a row of invite-count text
 * views, a ProgressView, and title, subtitle and terms controls. Callers get an instance from one
 * of the inflate overloads or by passing an existing root to bind. bind resolves every child by ID
 * and constructs the object only when all seventeen are present. Otherwise it throws a
 * NullPointerException that names the first missing ID. Every field is final and non-null once
 * construction completes, and no other state is kept.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.ui.invite_a_friend.ProgressView;

public final class ActivityInviteAFriendMainBinding implements ViewBinding {
  /**
   * The outer root that bind searched; it is distinct from the nested ConstraintLayout fields
   * below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout inviteAFriendProgressBubbleFrame;

  /**
   * A second ConstraintLayout inside the root, looked up by its own ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout inviteAFriendProgressTextBubbleContainer;

  @NonNull
  public final TextView inviteAFriendProgressTextBubbleText;

  @NonNull
  public final ImageView inviteafriendMainShare;

  /**
   * Declared as a TextView despite its name, so only TextView members are available without a
   * cast.
   */
  @NonNull
  public final TextView inviteafriendMainShareButton;

  /**
   * Another nested ConstraintLayout, separate from both the root and the text bubble container.
   */
  @NonNull
  public final ConstraintLayout inviteafriendMainShareContainer;

  @NonNull
  public final Button inviteafriendMainShareDontshowagain;

  @NonNull
  public final ImageView inviteafriendProgressAmountExtraYearsEggs;

  @NonNull
  public final TextView inviteafriendProgressAmountExtraYearsLabel;

  @NonNull
  public final TextView inviteafriendProgressAmountofinvites;

  @NonNull
  public final TextView inviteafriendProgressAmountofinvites10;

  @NonNull
  public final TextView inviteafriendProgressAmountofinvitesslash;

  /**
   * Typed as plain View, so any widget type with this ID satisfies bind.
   */
  @NonNull
  public final View inviteafriendProgressAmountofinvitesview;

  /**
   * ProgressView comes from the app's ui.invite_a_friend package; if the view with this ID is not
   * a ProgressView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressView inviteafriendProgressCircelview;

  @NonNull
  public final TextView inviteafriendProgressSubtitle;

  @NonNull
  public final Button inviteafriendProgressTermsandconditionsButton;

  @NonNull
  public final TextView inviteafriendProgressTitle;

  /**
   * Reachable only through bind, which supplies seventeen children that have each been checked for
   * null.
   */
  private ActivityInviteAFriendMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout inviteAFriendProgressBubbleFrame,
      @NonNull ConstraintLayout inviteAFriendProgressTextBubbleContainer,
      @NonNull TextView inviteAFriendProgressTextBubbleText,
      @NonNull ImageView inviteafriendMainShare, @NonNull TextView inviteafriendMainShareButton,
      @NonNull ConstraintLayout inviteafriendMainShareContainer,
      @NonNull Button inviteafriendMainShareDontshowagain,
      @NonNull ImageView inviteafriendProgressAmountExtraYearsEggs,
      @NonNull TextView inviteafriendProgressAmountExtraYearsLabel,
      @NonNull TextView inviteafriendProgressAmountofinvites,
      @NonNull TextView inviteafriendProgressAmountofinvites10,
      @NonNull TextView inviteafriendProgressAmountofinvitesslash,
      @NonNull View inviteafriendProgressAmountofinvitesview,
      @NonNull ProgressView inviteafriendProgressCircelview,
      @NonNull TextView inviteafriendProgressSubtitle,
      @NonNull Button inviteafriendProgressTermsandconditionsButton,
      @NonNull TextView inviteafriendProgressTitle) {
    this.rootView = rootView;
    this.inviteAFriendProgressBubbleFrame = inviteAFriendProgressBubbleFrame;
    this.inviteAFriendProgressTextBubbleContainer = inviteAFriendProgressTextBubbleContainer;
    this.inviteAFriendProgressTextBubbleText = inviteAFriendProgressTextBubbleText;
    this.inviteafriendMainShare = inviteafriendMainShare;
    this.inviteafriendMainShareButton = inviteafriendMainShareButton;
    this.inviteafriendMainShareContainer = inviteafriendMainShareContainer;
    this.inviteafriendMainShareDontshowagain = inviteafriendMainShareDontshowagain;
    this.inviteafriendProgressAmountExtraYearsEggs = inviteafriendProgressAmountExtraYearsEggs;
    this.inviteafriendProgressAmountExtraYearsLabel = inviteafriendProgressAmountExtraYearsLabel;
    this.inviteafriendProgressAmountofinvites = inviteafriendProgressAmountofinvites;
    this.inviteafriendProgressAmountofinvites10 = inviteafriendProgressAmountofinvites10;
    this.inviteafriendProgressAmountofinvitesslash = inviteafriendProgressAmountofinvitesslash;
    this.inviteafriendProgressAmountofinvitesview = inviteafriendProgressAmountofinvitesview;
    this.inviteafriendProgressCircelview = inviteafriendProgressCircelview;
    this.inviteafriendProgressSubtitle = inviteafriendProgressSubtitle;
    this.inviteafriendProgressTermsandconditionsButton = inviteafriendProgressTermsandconditionsButton;
    this.inviteafriendProgressTitle = inviteafriendProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAFriendMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteAFriendMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root, which bind needs
    // to search. Supplying parent still lets the inflater generate layout params suited to it.
    View root = inflater.inflate(R.layout.activity_invite_a_friend_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteAFriendMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name, so when several views are missing the earliest
    // in that order is reported. For example, if all sixteen others exist and only the title is
    // absent, every earlier check passes and the block exits at the last one with id equal to
    // R.id.inviteafriend_progress_title. id is set before each findViewById so it always names the
    // view being checked when a break happens.
    missingId: {
      id = R.id.invite_a_friend_progress_bubble_frame;
      FrameLayout inviteAFriendProgressBubbleFrame = rootView.findViewById(id);
      if (inviteAFriendProgressBubbleFrame == null) {
        break missingId;
      }

      id = R.id.invite_a_friend_progress_text_bubble_container;
      ConstraintLayout inviteAFriendProgressTextBubbleContainer = rootView.findViewById(id);
      if (inviteAFriendProgressTextBubbleContainer == null) {
        break missingId;
      }

      id = R.id.invite_a_friend_progress_text_bubble_text;
      TextView inviteAFriendProgressTextBubbleText = rootView.findViewById(id);
      if (inviteAFriendProgressTextBubbleText == null) {
        break missingId;
      }

      id = R.id.inviteafriend_main_share;
      ImageView inviteafriendMainShare = rootView.findViewById(id);
      if (inviteafriendMainShare == null) {
        break missingId;
      }

      id = R.id.inviteafriend_main_share_button;
      TextView inviteafriendMainShareButton = rootView.findViewById(id);
      if (inviteafriendMainShareButton == null) {
        break missingId;
      }

      id = R.id.inviteafriend_main_share_container;
      ConstraintLayout inviteafriendMainShareContainer = rootView.findViewById(id);
      if (inviteafriendMainShareContainer == null) {
        break missingId;
      }

      id = R.id.inviteafriend_main_share_dontshowagain;
      Button inviteafriendMainShareDontshowagain = rootView.findViewById(id);
      if (inviteafriendMainShareDontshowagain == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_amount_extra_years_eggs;
      ImageView inviteafriendProgressAmountExtraYearsEggs = rootView.findViewById(id);
      if (inviteafriendProgressAmountExtraYearsEggs == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_amount_extra_years_label;
      TextView inviteafriendProgressAmountExtraYearsLabel = rootView.findViewById(id);
      if (inviteafriendProgressAmountExtraYearsLabel == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_amountofinvites;
      TextView inviteafriendProgressAmountofinvites = rootView.findViewById(id);
      if (inviteafriendProgressAmountofinvites == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_amountofinvites10;
      TextView inviteafriendProgressAmountofinvites10 = rootView.findViewById(id);
      if (inviteafriendProgressAmountofinvites10 == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_amountofinvitesslash;
      TextView inviteafriendProgressAmountofinvitesslash = rootView.findViewById(id);
      if (inviteafriendProgressAmountofinvitesslash == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_amountofinvitesview;
      View inviteafriendProgressAmountofinvitesview = rootView.findViewById(id);
      if (inviteafriendProgressAmountofinvitesview == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_circelview;
      // findViewById infers its return type from the ProgressView variable, so a view of another
      // class fails here with a cast error instead of returning null.
      ProgressView inviteafriendProgressCircelview = rootView.findViewById(id);
      if (inviteafriendProgressCircelview == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_subtitle;
      TextView inviteafriendProgressSubtitle = rootView.findViewById(id);
      if (inviteafriendProgressSubtitle == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_termsandconditions_button;
      Button inviteafriendProgressTermsandconditionsButton = rootView.findViewById(id);
      if (inviteafriendProgressTermsandconditionsButton == null) {
        break missingId;
      }

      id = R.id.inviteafriend_progress_title;
      TextView inviteafriendProgressTitle = rootView.findViewById(id);
      if (inviteafriendProgressTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityInviteAFriendMainBinding((ConstraintLayout) rootView,
          inviteAFriendProgressBubbleFrame, inviteAFriendProgressTextBubbleContainer,
          inviteAFriendProgressTextBubbleText, inviteafriendMainShare,
          inviteafriendMainShareButton, inviteafriendMainShareContainer,
          inviteafriendMainShareDontshowagain, inviteafriendProgressAmountExtraYearsEggs,
          inviteafriendProgressAmountExtraYearsLabel, inviteafriendProgressAmountofinvites,
          inviteafriendProgressAmountofinvites10, inviteafriendProgressAmountofinvitesslash,
          inviteafriendProgressAmountofinvitesview, inviteafriendProgressCircelview,
          inviteafriendProgressSubtitle, inviteafriendProgressTermsandconditionsButton,
          inviteafriendProgressTitle);
    }
    // Turns id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
