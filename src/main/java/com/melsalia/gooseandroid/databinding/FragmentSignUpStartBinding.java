/*
 * Binds the sign-up start screen's layout to typed view references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up eight required children by
 * ID and fails with a NullPointerException naming the first one it cannot find. A returned binding
 * holds the ConstraintLayout root plus the logo, two text fields, two buttons, title, subtitle and
 * container, all final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

public final class FragmentSignUpStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout forgotPasswordContainer;

  @NonNull
  public final ImageView melsaliaLogo;

  @NonNull
  public final EditText inputTextfieldEmail;

  @NonNull
  public final EditText inputTextfieldPassword;

  @NonNull
  public final Button signupSignInButton;

  @NonNull
  public final Button signupSubmitButton;

  @NonNull
  public final TextView signupSubtitleText;

  @NonNull
  public final TextView signupTitleText;

  /**
   * Private, so instances only come from bind, which supplies every view after checking that none
   * is null.
   */
  private FragmentSignUpStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout forgotPasswordContainer, @NonNull ImageView melsaliaLogo,
      @NonNull EditText inputTextfieldEmail, @NonNull EditText inputTextfieldPassword,
      @NonNull Button signupSignInButton, @NonNull Button signupSubmitButton,
      @NonNull TextView signupSubtitleText, @NonNull TextView signupTitleText) {
    this.rootView = rootView;
    this.forgotPasswordContainer = forgotPasswordContainer;
    this.melsaliaLogo = melsaliaLogo;
    this.inputTextfieldEmail = inputTextfieldEmail;
    this.inputTextfieldPassword = inputTextfieldPassword;
    this.signupSignInButton = signupSignInButton;
    this.signupSubmitButton = signupSubmitButton;
    this.signupSubtitleText = signupSubtitleText;
    this.signupTitleText = signupTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater still builds the root's
    // layout params from it, while addView below does the attaching; attachToParent true with a
    // null parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing falls through to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still
    // holding the failed ID. For example, if the email field is found but the password field is
    // not, id equals R.id.input_textfield_password and the message names that resource.
    missingId: {
      id = R.id.forgot_password_container;
      LinearLayout forgotPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordContainer == null) {
        break missingId;
      }

      id = R.id.melsaliaLogo;
      ImageView melsaliaLogo = ViewBindings.findChildViewById(rootView, id);
      if (melsaliaLogo == null) {
        break missingId;
      }

      id = R.id.input_textfield_email;
      EditText inputTextfieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputTextfieldEmail == null) {
        break missingId;
      }

      id = R.id.input_textfield_password;
      EditText inputTextfieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputTextfieldPassword == null) {
        break missingId;
      }

      id = R.id.signup_sign_in_button;
      Button signupSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (signupSignInButton == null) {
        break missingId;
      }

      id = R.id.signup_submit_button;
      Button signupSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (signupSubmitButton == null) {
        break missingId;
      }

      id = R.id.signup_subtitle_text;
      TextView signupSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (signupSubtitleText == null) {
        break missingId;
      }

      id = R.id.signup_title_text;
      TextView signupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (signupTitleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast to ConstraintLayout happens
      // here, after the lookups, and a root of another type throws ClassCastException.
      return new FragmentSignUpStartBinding((ConstraintLayout) rootView, forgotPasswordContainer,
          melsaliaLogo, inputTextfieldEmail, inputTextfieldPassword, signupSignInButton,
          signupSubmitButton, signupSubtitleText, signupTitleText);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
