/*
 * Declares the view fields and the viewModel property of the reset-password layout's binding, and
 * offers static factories to create one. The inflate methods inflate
 * R.layout.fragment_sign_up_reset_password through ViewDataBinding.inflateInternal, and bind
 * attaches to a view that already exists. The overloads without a component pass DataBindingUtil's
 * default component. A subclass supplies setViewModel and the update logic, and the constructor
 * only stores the views it is given.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel;

public abstract class FragmentSignUpResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final Button forgotpasswordCancelButton;

  @NonNull
  public final LinearLayout forgotpasswordCancelbuttonContainer;

  @NonNull
  public final EditText forgotpasswordEmail;

  @NonNull
  public final Button forgotpasswordResetpasswordButton;

  @NonNull
  public final TextView forgotpasswordSubtitle;

  @NonNull
  public final TextView forgotpasswordTitle;

  @NonNull
  public final ImageView melsaliaLogo;

  /**
   * Only the subclass's setViewModel assigns this, and getViewModel returns it, null until a model
   * is set.
   */
  @Bindable
  protected SignUpResetPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the reset-password
   * subclass passes 2. Each view argument is stored as-is in the matching final field.
   */
  protected FragmentSignUpResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowLeft, Button forgotpasswordCancelButton,
      LinearLayout forgotpasswordCancelbuttonContainer, EditText forgotpasswordEmail,
      Button forgotpasswordResetpasswordButton, TextView forgotpasswordSubtitle,
      TextView forgotpasswordTitle, ImageView melsaliaLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.forgotpasswordCancelButton = forgotpasswordCancelButton;
    this.forgotpasswordCancelbuttonContainer = forgotpasswordCancelbuttonContainer;
    this.forgotpasswordEmail = forgotpasswordEmail;
    this.forgotpasswordResetpasswordButton = forgotpasswordResetpasswordButton;
    this.forgotpasswordSubtitle = forgotpasswordSubtitle;
    this.forgotpasswordTitle = forgotpasswordTitle;
    this.melsaliaLogo = melsaliaLogo;
  }

  public abstract void setViewModel(@Nullable SignUpResetPasswordViewModel viewModel);

  @Nullable
  public SignUpResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds as its default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters for the inflated root
    // and the root is not added to it.
    return ViewDataBinding.<FragmentSignUpResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's layout_* attributes until the view
    // is added to a container.
    return ViewDataBinding.<FragmentSignUpResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_reset_password, null, false, component);
  }

  public static FragmentSignUpResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSignUpResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_sign_up_reset_password. The binding found
    // for that layout is cast to this type.
    return (FragmentSignUpResetPasswordBinding)bind(component, view, R.layout.fragment_sign_up_reset_password);
  }
}
