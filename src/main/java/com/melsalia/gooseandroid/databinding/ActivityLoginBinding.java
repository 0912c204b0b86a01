/*
 * Binds the login screen layout to typed view references. inflate builds the view tree from
 * activity_login without attaching it, optionally adds it to a parent, then passes the root to
 * bind. bind looks up each required child by ID and throws a NullPointerException naming the first
 * ID it cannot find, so every public field of a returned instance is non-null. The root
 * ConstraintLayout is held twice: as the private rootView returned by getRoot, and as the public
 * activityLogin field.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.melsalia.gooseandroid.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityLogin;

  @NonNull
  public final Button goToResetPasswordButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button noAccountButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, and only after all lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLogin, @NonNull Button goToResetPasswordButton,
      @NonNull ImageView imageView4, @NonNull Button loginButton, @NonNull Button noAccountButton,
      @NonNull EditText password, @NonNull Space space, @NonNull Space space2,
      @NonNull TextView textView9, @NonNull EditText username, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.goToResetPasswordButton = goToResetPasswordButton;
    this.imageView4 = imageView4;
    this.loginButton = loginButton;
    this.noAccountButton = noAccountButton;
    this.password = password;
    this.space = space;
    this.space2 = space2;
    this.textView9 = textView9;
    this.username = username;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller receives a detached root and must add it
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterward. With
    // attach false, LayoutInflater returns the layout's own root rather than the parent, and bind
    // needs that root; the parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. The return
    // inside the block is reached only when all ten lookups succeed, in the order written.
    missingId: {
      // The root itself is the activityLogin view, so it needs no lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout activityLogin = (ConstraintLayout) rootView;

      id = R.id.go_to_reset_password_button;
      Button goToResetPasswordButton = rootView.findViewById(id);
      if (goToResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.no_account_button;
      Button noAccountButton = rootView.findViewById(id);
      if (noAccountButton == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLogin,
          goToResetPasswordButton, imageView4, loginButton, noAccountButton, password, space, space2,
          textView9, username, versionText);
    }
    // Turns the numeric ID into its package-qualified resource name, such as
    // com.melsalia.gooseandroid:id/password when the password field is absent, so the error names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
