/*
 * Binds the sign-up/login screen to a SignUpLoginViewModel in both directions. Model changes
 * arrive as dirty bits in mDirtyFlags: setViewModel sets 0x10, invalidateAll sets 0x20, and each
 * of four observed LiveData slots sets one of 0x1 to 0x8 through onFieldChange. executeBindings
 * then re-reads only the model values those bits touch and pushes them into the views. User edits
 * flow back through the two InverseBindingListeners into the email and password MutableLiveData.
 * Clicks on five views reach _internalCallbackOnClick, which forwards to the model's didClick
 * methods once a model is set. mDirtyFlags is shared state and is read and written under
 * synchronized(this).
 */
package com.melsalia.gooseandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsalia.gooseandroid.BR;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.generated.callback.OnClickListener;

public class FragmentSignUpLoginBindingImpl extends FragmentSignUpLoginBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null for the whole lifetime of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns. The ids listed here get
        // slots 8 to 18. Slots 0 to 7 hold the views that carry expressions, and the constructor
        // later clears their tags.
        sViewsWithIds = new SparseIntArray();
        // Slot 8 is content; slots 13 to 18 are the divider row and the signUpButtonMicrosoft
        // title and image.
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.melsaliaLogo, 9);
        sViewsWithIds.put(R.id.sign_up_login_title, 10);
        sViewsWithIds.put(R.id.sign_up_login_subtitle, 11);
        sViewsWithIds.put(R.id.forgot_password_container, 12);
        sViewsWithIds.put(R.id.constraintLayout3, 13);
        sViewsWithIds.put(R.id.sign_up_divider_left, 14);
        sViewsWithIds.put(R.id.sign_up_login_business_only, 15);
        sViewsWithIds.put(R.id.sign_up_divider_right, 16);
        sViewsWithIds.put(R.id.imageView7, 17);
        sViewsWithIds.put(R.id.sign_up_button_microsoft_title, 18);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This TextView has no public field; the bindings only give it a click listener, with callback
     * id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // listeners
    private InverseBindingListener signUpLoginEmailTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(signUpLoginEmailText);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;



            // Every link in the chain is null-checked. When there is no model, or getEmail returns
            // null, the typed text is dropped rather than stored.
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // While the binding observes this LiveData, this write comes back through
                    // onChangeViewModelEmail as bit 0x4. executeBindings then pushes the stored
                    // value into the field.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the email listener for the password field. It reads the EditText text and stores it
     * in viewModel.password, and drops it when the model or the LiveData is null.
     */
    private InverseBindingListener signUpLoginPasswordTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(signUpLoginPasswordText);
            // localize variables for thread safety
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;



            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 19-slot array, indices 0 to 18. Views listed in
     * sViewsWithIds are placed by id, and the remaining slots are found by their tags.
     */
    public FragmentSignUpLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3. Slot 0 is submitButtonEnabled, 1 is
        // submitButtonBackground, 2 is email and 3 is password. These ids must match both the
        // onFieldChange cases and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags on the eight slot 0 to 7 views are reset to null once mapping is done. The root
        // receives its own binding tag through setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // signUpButtonMicrosoft is slot 7, and it only gets a click listener, with callback id 5.
        this.signUpButtonMicrosoft.setTag(null);
        this.signUpLoginEmailText.setTag(null);
        this.signUpLoginForgotPasswordButton.setTag(null);
        this.signUpLoginPasswordText.setTag(null);
        this.signUpLoginSignUpButton.setTag(null);
        this.signUpLoginSubmitButton.setTag(null);
        // Tagging the root lets a later bind or getBinding on that view find this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 5);
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 2);
        // The field initializer starts mDirtyFlags as all ones, and invalidateAll replaces that
        // with 0x20. Since 0x20 & 0x3f is not 0 and 0x20 lies inside every value mask, the first
        // pass reads all four values and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x20 alone satisfies every mask in
                // executeBindings, so any bits that were pending are covered by it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings, including the 0x20
            // set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every value mask (0x31, 0x32, 0x34, 0x38) but not part of 0x20. A
            // new model therefore re-reads all four LiveData without attaching the listeners
            // again.
            mDirtyFlags |= 0x10L;
        }
        // Observers of the bindable viewModel property are notified before the pass is requested;
        // the views change on that later pass, not during this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration. An unknown slot
        // returns false, which means no dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitButtonEnabled((com.melsalia.gooseandroid.base.CombinedLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitButtonBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonEnabled(com.melsalia.gooseandroid.base.CombinedLiveData<java.lang.String, java.lang.String, java.lang.Boolean> ViewModelSubmitButtonEnabled, int fieldId) {
        // Only BR._all, the whole-value change, sets the bit; any other fieldId returns false. The
        // four handlers use bits 0x1, 0x2, 0x4 and 0x8 in slot order.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelSubmitButtonBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelSubmitButtonBackground = null;
        com.melsalia.gooseandroid.base.CombinedLiveData<java.lang.String, java.lang.String, java.lang.Boolean> viewModelSubmitButtonEnabled = null;
        android.graphics.drawable.Drawable viewModelSubmitButtonBackgroundGetValue = null;
        boolean viewModelSubmitButtonEnabledGetValueJavaLangBooleanViewModelSubmitButtonEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue1 = null;
        java.lang.Boolean viewModelSubmitButtonEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGetValue1 = null;
        com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, so reading is skipped only when nothing at all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Worked example: an email edit sets 0x4. 0x4 & 0x31 = 0, so the enabled state is
                // not re-read, while 0x4 & 0x34 = 0x4 runs the email block.
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.submitButtonEnabled
                        viewModelSubmitButtonEnabled = (viewModel!= null) ? viewModel.getSubmitButtonEnabled() : null;
                        // Points slot 0 at the current LiveData, or stops observing when it is
                        // null, so a replaced model no longer drives the button.
                        updateLiveDataRegistration(0, viewModelSubmitButtonEnabled);


                        if (viewModelSubmitButtonEnabled != null) {
                            // read viewModel.submitButtonEnabled.getValue()
                            viewModelSubmitButtonEnabledGetValue = viewModelSubmitButtonEnabled.getValue();
                        }


                        // read viewModel.submitButtonEnabled.getValue().booleanValue()
                        viewModelSubmitButtonEnabledGetValueJavaLangBooleanViewModelSubmitButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitButtonEnabledGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.submitButtonBackground
                        viewModelSubmitButtonBackground = (viewModel!= null) ? viewModel.getSubmitButtonBackground() : null;
                        // Slot 1 follows the same rule: when the model is null, observation stops
                        // and the background value stays null.
                        updateLiveDataRegistration(1, viewModelSubmitButtonBackground);


                        if (viewModelSubmitButtonBackground != null) {
                            // read viewModel.submitButtonBackground.getValue()
                            viewModelSubmitButtonBackgroundGetValue = viewModelSubmitButtonBackground.getValue();
                        }
                }
                // 0x34 is 0x20, 0x10 and the email bit 0x4, so a password-only change (0x8) skips
                // this block.
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.email
                        viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;
                        updateLiveDataRegistration(2, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read viewModel.email.getValue()
                            viewModelEmailGetValue1 = viewModelEmail.getValue();
                        }
                }
                // 0x38 adds the password bit 0x8. A new model (0x10) runs this block as well as
                // the three above.
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.password
                        viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;
                        updateLiveDataRegistration(3, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue1 = viewModelPassword.getValue();
                        }
                }
        }
        // Listeners are attached only on 0x20 passes. They read mViewModel at the moment they
        // fire, so a new model does not need them attached again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback15);
            this.signUpButtonMicrosoft.setOnClickListener(mCallback17);
            // The three hook arguments are null and only the InverseBindingListener is wired in,
            // so each text change writes the field back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signUpLoginEmailText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signUpLoginEmailTextandroidTextAttrChanged);
            this.signUpLoginForgotPasswordButton.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signUpLoginPasswordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signUpLoginPasswordTextandroidTextAttrChanged);
            this.signUpLoginSignUpButton.setOnClickListener(mCallback16);
            this.signUpLoginSubmitButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The value read above is pushed even when the model or LiveData is null, in which
            // case it stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpLoginEmailText, viewModelEmailGetValue1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpLoginPasswordText, viewModelPasswordGetValue1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With 0x2 set but no model, viewModelSubmitButtonBackgroundGetValue is still null
            // when it is applied.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signUpLoginSubmitButton, viewModelSubmitButtonBackgroundGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setEnabled uses its own mask, so a change that only sets 0x2 never touches the
            // enabled state.
            this.signUpLoginSubmitButton.setEnabled(viewModelSubmitButtonEnabledGetValueJavaLangBooleanViewModelSubmitButtonEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor. Every case
        // re-reads mViewModel when the click happens and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 is signUpLoginSubmitButton.
                    viewModel.didClickSubmit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 5 comes from the signUpButtonMicrosoft container.
                    viewModel.didClickLoginWithMicrosoft();
                }
                break;
            }
            // Ids 3 (mboundView5) and 4 (signUpLoginSignUpButton) both call didClickSignUp.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickSignUp();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickSignUp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 is signUpLoginForgotPasswordButton.
                    viewModel.didClickForgotPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
