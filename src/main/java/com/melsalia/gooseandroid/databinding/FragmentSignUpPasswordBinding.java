/*
 * Declares the typed holder for the fragment_sign_up_password layout. It exposes the back button,
 * two password fields and the next button as public final fields, along with a bindable
 * SignUpPasswordViewModel slot. The inflate overloads create the layout and the bind overloads
 * wrap an existing view; both reach ViewDataBinding with R.layout.fragment_sign_up_password and
 * use DataBindingUtil's default component when none is given. setViewModel is abstract, so a
 * subclass decides how the model reaches the views.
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
import com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel;

public abstract class FragmentSignUpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button createpasswordBackButton;

  @NonNull
  public final Button createpasswordNextButton;

  @NonNull
  public final EditText createpasswordPassword1;

  @NonNull
  public final EditText createpasswordPassword2;

  @NonNull
  public final TextView createpasswordSubtitle;

  @NonNull
  public final TextView createpasswordTitle;

  @NonNull
  public final LinearLayout forgotPasswordContainer;

  /**
   * Stays null until setViewModel stores a model, and getViewModel returns whatever is held.
   */
  @Bindable
  protected SignUpPasswordViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
   * register; each view is stored exactly as passed.
   */
  protected FragmentSignUpPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, Button createpasswordBackButton,
      Button createpasswordNextButton, EditText createpasswordPassword1,
      EditText createpasswordPassword2, TextView createpasswordSubtitle,
      TextView createpasswordTitle, LinearLayout forgotPasswordContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.createpasswordBackButton = createpasswordBackButton;
    this.createpasswordNextButton = createpasswordNextButton;
    this.createpasswordPassword1 = createpasswordPassword1;
    this.createpasswordPassword2 = createpasswordPassword2;
    this.createpasswordSubtitle = createpasswordSubtitle;
    this.createpasswordTitle = createpasswordTitle;
    this.forgotPasswordContainer = forgotPasswordContainer;
  }

  public abstract void setViewModel(@Nullable SignUpPasswordViewModel viewModel);

  @Nullable
  public SignUpPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpPasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_password, null, false, component);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the new tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpPasswordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding bind(@NonNull View view) {
    // Wraps views already inflated from fragment_sign_up_password instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout to bind for, and the result is cast to this
    // type.
    return (FragmentSignUpPasswordBinding)bind(component, view, R.layout.fragment_sign_up_password);
  }
}
