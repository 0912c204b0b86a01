/*
 * Binds the first onboarding page's layout. inflate builds the view tree from the layout resource
 * and passes its ScrollView root to bind, which finds the animation view and the title and
 * subtitle text views by ID. A missing child stops bind with a NullPointerException naming that
 * ID, so a returned binding always has all three views set.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melsalia.gooseandroid.R;

public final class OnboardingPage0Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView onboardingImage0;

  @NonNull
  public final TextView onboardingSubtitleText0;

  @NonNull
  public final TextView onboardingTitleText0;

  private OnboardingPage0Binding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView onboardingImage0,
      @NonNull TextView onboardingSubtitleText0, @NonNull TextView onboardingTitleText0) {
    this.rootView = rootView;
    this.onboardingImage0 = onboardingImage0;
    this.onboardingSubtitleText0 = onboardingSubtitleText0;
    this.onboardingTitleText0 = onboardingTitleText0;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPage0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPage0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_page_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPage0Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    // Lookups run in the order image, subtitle, title; if only the title is missing, id is left at
    // R.id.onboarding_title_text_0 and the message names that resource.
    missingId: {
      id = R.id.onboarding_image_0;
      LottieAnimationView onboardingImage0 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage0 == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle_text_0;
      TextView onboardingSubtitleText0 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitleText0 == null) {
        break missingId;
      }

      id = R.id.onboarding_title_text_0;
      TextView onboardingTitleText0 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitleText0 == null) {
        break missingId;
      }

      // The ScrollView cast comes after all lookups, so a root of the wrong type with every child
      // present still throws ClassCastException here.
      return new OnboardingPage0Binding((ScrollView) rootView, onboardingImage0,
          onboardingSubtitleText0, onboardingTitleText0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
