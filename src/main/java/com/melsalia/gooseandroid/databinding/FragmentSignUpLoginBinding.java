/*
 * Declares the typed holder for the fragment_sign_up_login layout. It exposes the layout's views
 * as public final fields and keeps a bindable SignUpLoginViewModel slot. The static inflate
 * overloads build a new view tree, while the bind overloads attach to a view tree that already
 * exists. Every path ends in ViewDataBinding with R.layout.fragment_sign_up_login, and
 * DataBindingUtil's default component is used when the caller passes none. setViewModel is
 * abstract, so a concrete subclass decides how a new model is stored and when the views are
 * refreshed; getViewModel only reads the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel;

public abstract class FragmentSignUpLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout forgotPasswordContainer;

  @NonNull
  public final ImageView melsaliaLogo;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout signUpButtonMicrosoft;

  @NonNull
  public final TextView signUpButtonMicrosoftTitle;

  @NonNull
  public final View signUpDividerLeft;

  @NonNull
  public final View signUpDividerRight;

  @NonNull
  public final TextView signUpLoginBusinessOnly;

  @NonNull
  public final EditText signUpLoginEmailText;

  @NonNull
  public final Button signUpLoginForgotPasswordButton;

  @NonNull
  public final EditText signUpLoginPasswordText;

  @NonNull
  public final Button signUpLoginSignUpButton;

  @NonNull
  public final Button signUpLoginSubmitButton;

  @NonNull
  public final TextView signUpLoginSubtitle;

  @NonNull
  public final TextView signUpLoginTitle;

  /**
   * Holds the model most recently given to setViewModel. It is null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected SignUpLoginViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register. The views arrive already cast to their types and are stored as given, so every field
   * is assigned exactly once here.
   */
  protected FragmentSignUpLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ConstraintLayout content,
      LinearLayout forgotPasswordContainer, ImageView melsaliaLogo, ImageView imageView7,
      ConstraintLayout signUpButtonMicrosoft, TextView signUpButtonMicrosoftTitle,
      View signUpDividerLeft, View signUpDividerRight, TextView signUpLoginBusinessOnly,
      EditText signUpLoginEmailText, Button signUpLoginForgotPasswordButton,
      EditText signUpLoginPasswordText, Button signUpLoginSignUpButton,
      Button signUpLoginSubmitButton, TextView signUpLoginSubtitle, TextView signUpLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.content = content;
    this.forgotPasswordContainer = forgotPasswordContainer;
    this.melsaliaLogo = melsaliaLogo;
    this.imageView7 = imageView7;
    this.signUpButtonMicrosoft = signUpButtonMicrosoft;
    this.signUpButtonMicrosoftTitle = signUpButtonMicrosoftTitle;
    this.signUpDividerLeft = signUpDividerLeft;
    this.signUpDividerRight = signUpDividerRight;
    this.signUpLoginBusinessOnly = signUpLoginBusinessOnly;
    this.signUpLoginEmailText = signUpLoginEmailText;
    this.signUpLoginForgotPasswordButton = signUpLoginForgotPasswordButton;
    this.signUpLoginPasswordText = signUpLoginPasswordText;
    this.signUpLoginSignUpButton = signUpLoginSignUpButton;
    this.signUpLoginSubmitButton = signUpLoginSubmitButton;
    this.signUpLoginSubtitle = signUpLoginSubtitle;
    this.signUpLoginTitle = signUpLoginTitle;
  }

  public abstract void setViewModel(@Nullable SignUpLoginViewModel viewModel);

  @Nullable
  public SignUpLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // inflated root at this point.
    return ViewDataBinding.<FragmentSignUpLoginBinding>inflateInternal(inflater, R.layout.fragment_sign_up_login, null, false, component);
  }

  @NonNull
  public static FragmentSignUpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpLoginBinding>inflateInternal(inflater, R.layout.fragment_sign_up_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_sign_up_login rather than inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class binds for this layout; the result is cast to this
    // type.
    return (FragmentSignUpLoginBinding)bind(component, view, R.layout.fragment_sign_up_login);
  }
}
