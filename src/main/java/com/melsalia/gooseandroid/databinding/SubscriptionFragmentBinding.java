/*
 * Holds the data-binding class for the subscription screen. It extends ViewDataBinding, keeps
 * final references to the plan titles, prices, billing cycles, images, buttons and containers, and
 * carries a bindable SubscriptionViewModel. The static inflate and bind methods defer to
 * ViewDataBinding and DataBindingUtil to build or bind the subscription_fragment layout and return
 * the concrete binding. The class is abstract, so setViewModel is left to that concrete subclass.
 * The non-deprecated overloads pass DataBindingUtil's default component, and the deprecated ones
 * take an explicit component.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel;

public abstract class SubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseyourplanLogoutButton;

  @NonNull
  public final TextView chooseyourplanSubtitle;

  @NonNull
  public final TextView chooseyourplanTitle;

  @NonNull
  public final ImageView melsaliaLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView segOne;

  @NonNull
  public final TextView segTwo;

  @NonNull
  public final ImageView subscription1Image;

  @NonNull
  public final ImageView subscription2Image;

  @NonNull
  public final TextView subscriptions12MonthsBillingcycle;

  @NonNull
  public final TextView subscriptions12MonthsPrice;

  @NonNull
  public final TextView subscriptions12MonthsTitle;

  @NonNull
  public final TextView subscriptions1MonthBillingcycle;

  @NonNull
  public final TextView subscriptions1MonthPrice;

  @NonNull
  public final TextView subscriptions1MonthTitle;

  @NonNull
  public final Button subscriptionsRestorePurchaseButton;

  @NonNull
  public final Button subscriptionsSubmitButton;

  @NonNull
  public final TableLayout tableLayout;

  @Bindable
  protected SubscriptionViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding; the views are stored as given with
   * no lookups or null checks here, so whoever calls this constructor must supply every one.
   */
  protected SubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseyourplanLogoutButton, TextView chooseyourplanSubtitle,
      TextView chooseyourplanTitle, ImageView melsaliaLogo, LinearLayout linearLayout2,
      ScrollView scrollView2, TextView segOne, TextView segTwo, ImageView subscription1Image,
      ImageView subscription2Image, TextView subscriptions12MonthsBillingcycle,
      TextView subscriptions12MonthsPrice, TextView subscriptions12MonthsTitle,
      TextView subscriptions1MonthBillingcycle, TextView subscriptions1MonthPrice,
      TextView subscriptions1MonthTitle, Button subscriptionsRestorePurchaseButton,
      Button subscriptionsSubmitButton, TableLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseyourplanLogoutButton = chooseyourplanLogoutButton;
    this.chooseyourplanSubtitle = chooseyourplanSubtitle;
    this.chooseyourplanTitle = chooseyourplanTitle;
    this.melsaliaLogo = melsaliaLogo;
    this.linearLayout2 = linearLayout2;
    this.scrollView2 = scrollView2;
    this.segOne = segOne;
    this.segTwo = segTwo;
    this.subscription1Image = subscription1Image;
    this.subscription2Image = subscription2Image;
    this.subscriptions12MonthsBillingcycle = subscriptions12MonthsBillingcycle;
    this.subscriptions12MonthsPrice = subscriptions12MonthsPrice;
    this.subscriptions12MonthsTitle = subscriptions12MonthsTitle;
    this.subscriptions1MonthBillingcycle = subscriptions1MonthBillingcycle;
    this.subscriptions1MonthPrice = subscriptions1MonthPrice;
    this.subscriptions1MonthTitle = subscriptions1MonthTitle;
    this.subscriptionsRestorePurchaseButton = subscriptionsRestorePurchaseButton;
    this.subscriptionsSubmitButton = subscriptionsSubmitButton;
    this.tableLayout = tableLayout;
  }

  public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

  @Nullable
  public SubscriptionViewModel getViewModel() {
    // Null if no view model has been stored in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.subscription_fragment and returns the binding built for
    // it, typed as this class. Any attaching to root is handled there, not by an addView call as
    // in the plain view bindings.
    return ViewDataBinding.<SubscriptionFragmentBinding>inflateInternal(inflater, R.layout.subscription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<SubscriptionFragmentBinding>inflateInternal(inflater, R.layout.subscription_fragment, null, false, component);
  }

  public static SubscriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is ViewDataBinding's static helper, which binds the existing view
    // for the given layout ID; the cast relies on that layout producing this binding class.
    return (SubscriptionFragmentBinding)bind(component, view, R.layout.subscription_fragment);
  }
}
