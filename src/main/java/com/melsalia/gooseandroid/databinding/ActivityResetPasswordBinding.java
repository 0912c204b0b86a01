/*
 * Holds the views of the activity_reset_password layout, an email field, a request button, a back
 * control, two images and two text views, in final fields set once. inflate builds the tree and
 * passes its root to bind, which looks up the ids in order, throws at the first missing one, and
 * otherwise calls the private constructor.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The element with id back_button must be a ConstraintLayout; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  public final ConstraintLayout backButton;

  public final ConstraintLayout contentLayout;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final Button requestResetButton;

  public final EditText resetEmail;

  public final TextView textView12;

  public final TextView textView6;

  private ActivityResetPasswordBinding(ConstraintLayout rootView, ConstraintLayout backButton,
      ConstraintLayout contentLayout, ImageView imageView5, ImageView imageView6,
      Button requestResetButton, EditText resetEmail, TextView textView12, TextView textView6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.requestResetButton = requestResetButton;
    this.resetEmail = resetEmail;
    this.textView12 = textView12;
    this.textView6 = textView6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent lets the inflater build fitting layout params, but adding is done separately so bind
    // always receives this root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityResetPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Cast rather than looked up because the child search skips the root, so this and getRoot()
      // return one object; a root that is not a ConstraintLayout throws here, after only
      // back_button has been checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.request_reset_button;
      Button requestResetButton = ViewBindings.findChildViewById(rootView, id);
      if (requestResetButton == null) {
        break missingId;
      }

      id = R.id.reset_email;
      EditText resetEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetEmail == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, backButton,
          contentLayout, imageView5, imageView6, requestResetButton, resetEmail, textView12, textView6);
    }
    // id holds the last lookup tried; for example, a missing reset_email gives a message naming
    // that id in package:type/entry form, and textView12 and textView6 go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
