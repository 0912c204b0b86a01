/*
 * Holds the views of the activity_onboarding layout, a pager, a page indicator and two controls,
 * in final fields filled once by id. inflate builds the tree and passes its root to bind, which
 * looks up the ids in a fixed order and throws at the first one missing, so a returned binding has
 * every field set.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melsalia.gooseandroid.R;
import com.rd.PageIndicatorView;

public final class ActivityOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView onboardingNextButton0;

  public final PageIndicatorView onboardingPageindicator;

  public final ImageButton onboardingSkipButton0;

  public final ViewPager viewPager;

  private ActivityOnboardingBinding(ConstraintLayout rootView, ImageView onboardingNextButton0,
      PageIndicatorView onboardingPageindicator, ImageButton onboardingSkipButton0,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.onboardingNextButton0 = onboardingNextButton0;
    this.onboardingPageindicator = onboardingPageindicator;
    this.onboardingSkipButton0 = onboardingSkipButton0;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast comes only after all lookups succeed, so a
   * missing id is reported before a wrong root type.
   */
  public static ActivityOnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding_next_button_0;
      ImageView onboardingNextButton0 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNextButton0 == null) {
        break missingId;
      }

      id = R.id.onboarding_pageindicator;
      PageIndicatorView onboardingPageindicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageindicator == null) {
        break missingId;
      }

      id = R.id.onboarding_skip_button_0;
      ImageButton onboardingSkipButton0 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSkipButton0 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, onboardingNextButton0,
          onboardingPageindicator, onboardingSkipButton0, viewPager);
    }
    // id still holds the lookup that failed; for example, with the skip button absent, the message
    // names onboarding_skip_button_0, and view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
