/*
 * Maps a layout resource id to the binding class for that layout, so data binding can build a
 * binding for an inflated view. A static table first turns the resource id into a small local
 * code. getDataBinder then checks the root view's tag against the one string expected for that
 * layout and constructs the matching binding. Layouts not in the table get null.
 */
package com.melsalia.gooseandroid;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsalia.gooseandroid.databinding.FragmentSignUpLoginBindingImpl;
import com.melsalia.gooseandroid.databinding.FragmentSignUpPasswordBindingImpl;
import com.melsalia.gooseandroid.databinding.FragmentSignUpResetPasswordBindingImpl;
import com.melsalia.gooseandroid.databinding.SubscriptionFragmentBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_FRAGMENTSIGNUPLOGIN = 1;

  private static final int LAYOUT_FRAGMENTSIGNUPPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTSIGNUPRESETPASSWORD = 3;

  private static final int LAYOUT_SUBSCRIPTIONFRAGMENT = 4;

  /**
   * Filled once in the static block below, with four entries, and sized for exactly those four.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsalia.gooseandroid.R.layout.fragment_sign_up_login, LAYOUT_FRAGMENTSIGNUPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsalia.gooseandroid.R.layout.fragment_sign_up_password, LAYOUT_FRAGMENTSIGNUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsalia.gooseandroid.R.layout.fragment_sign_up_reset_password, LAYOUT_FRAGMENTSIGNUPRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsalia.gooseandroid.R.layout.subscription_fragment, LAYOUT_SUBSCRIPTIONFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id missing from the table returns 0, skips the branch below and ends in
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A view without a tag cannot be
      // matched, so the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0. Any other tag value for a known layout throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSIGNUPLOGIN: {
          if ("layout/fragment_sign_up_login_0".equals(tag)) {
            return new FragmentSignUpLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPASSWORD: {
          if ("layout/fragment_sign_up_password_0".equals(tag)) {
            return new FragmentSignUpPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPRESETPASSWORD: {
          if ("layout/fragment_sign_up_reset_password_0".equals(tag)) {
            return new FragmentSignUpResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONFRAGMENT: {
          if ("layout/subscription_fragment_0".equals(tag)) {
            return new SubscriptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every code in the table has a
    // case that either returns or throws.
    return null;
  }
}
