/*
 * Binds the last onboarding page, which adds a get-started button to an animation view, a title
 * and a subtitle. inflate builds the tree from its layout resource, and bind looks up the four
 * children by ID under a ScrollView root. The image and text fields use the same IDs as
 * OnboardingPage0Binding, so the two bindings differ in layout resource and the extra button. Any
 * missing child stops bind with a NullPointerException naming it.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melsalia.gooseandroid.R;

public final class OnboardingPage2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button onboardingGetstartedButton2;

  @NonNull
  public final LottieAnimationView onboardingImage0;

  @NonNull
  public final TextView onboardingSubtitleText0;

  @NonNull
  public final TextView onboardingTitleText0;

  private OnboardingPage2Binding(@NonNull ScrollView rootView,
      @NonNull Button onboardingGetstartedButton2, @NonNull LottieAnimationView onboardingImage0,
      @NonNull TextView onboardingSubtitleText0, @NonNull TextView onboardingTitleText0) {
    this.rootView = rootView;
    this.onboardingGetstartedButton2 = onboardingGetstartedButton2;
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
  public static OnboardingPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false here; addView below attaches
    // the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPage2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    // The button is looked up first; when the layout lacks it, id stays at
    // R.id.onboarding_getstarted_button_2 and none of the other three lookups run.
    missingId: {
      id = R.id.onboarding_getstarted_button_2;
      Button onboardingGetstartedButton2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGetstartedButton2 == null) {
        break missingId;
      }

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

      // The cast to ScrollView follows the four lookups, so a root of another type with all
      // children present throws ClassCastException here.
      return new OnboardingPage2Binding((ScrollView) rootView, onboardingGetstartedButton2,
          onboardingImage0, onboardingSubtitleText0, onboardingTitleText0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
