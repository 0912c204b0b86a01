/*
 * Binds R.layout.fragment_server_tv_list, a RelativeLayout root containing one RecyclerView, to a
 * typed reference. inflate loads the layout and passes the root to bind. bind requires the
 * server_list_tv child and throws with its id if it is absent.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalia.gooseandroid.R;

@SuppressWarnings("all")
public final class FragmentServerTvListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child bound; nothing here sets its adapter or layout manager, so the caller must.
   */
  @NonNull
  public final RecyclerView serverListTv;

  private FragmentServerTvListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView serverListTv) {
    this.rootView = rootView;
    this.serverListTv = serverListTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerTvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated RelativeLayout itself; a non-null parent
    // only shapes its layout params, and attachToParent requires one.
    View root = inflater.inflate(R.layout.fragment_server_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerTvListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // With a single required view, the break can only carry server_list_tv's id.
    missingId: {
      id = R.id.server_list_tv;
      RecyclerView serverListTv = ViewBindings.findChildViewById(rootView, id);
      if (serverListTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentServerTvListBinding((RelativeLayout) rootView, serverListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
