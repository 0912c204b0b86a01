/*
 * Binds the second onboarding page, whose image is a plain ImageView rather than an animation
 * view. inflate builds the tree from its layout resource and hands the ScrollView root to bind,
 * which looks up the image, subtitle and title by ID. bind either returns a binding with all three
 * set or throws a NullPointerException naming the first absent ID.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

public final class OnboardingPage1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView onboardingImage1;

  @NonNull
  public final TextView onboardingSubtitleText1;

  @NonNull
  public final TextView onboardingTitleText1;

  private OnboardingPage1Binding(@NonNull ScrollView rootView,
      @NonNull ImageView onboardingImage1, @NonNull TextView onboardingSubtitleText1,
      @NonNull TextView onboardingTitleText1) {
    this.rootView = rootView;
    this.onboardingImage1 = onboardingImage1;
    this.onboardingSubtitleText1 = onboardingSubtitleText1;
    this.onboardingTitleText1 = onboardingTitleText1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.onboarding_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPage1Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    missingId: {
      id = R.id.onboarding_image_1;
      ImageView onboardingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage1 == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle_text_1;
      TextView onboardingSubtitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitleText1 == null) {
        break missingId;
      }

      id = R.id.onboarding_title_text_1;
      TextView onboardingTitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleText1 == null) {
        break missingId;
      }

      return new OnboardingPage1Binding((ScrollView) rootView, onboardingImage1,
          onboardingSubtitleText1, onboardingTitleText1);
    }
    // Runs only after a break out of the labeled block. id then holds the failed lookup's ID, for
    // example R.id.onboarding_subtitle_text_1 if the image was found but the subtitle was not, and
    // getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
