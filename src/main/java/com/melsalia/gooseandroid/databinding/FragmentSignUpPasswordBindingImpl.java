/*
 * Binds the sign-up password screen's views to a SignUpPasswordViewModel. The two password fields
 * are two-way bound to the model's password and confirmPassword LiveData, and the next button's
 * enabled state and background follow two more LiveData. Three buttons send their clicks to the
 * model. Any change sets bits in mDirtyFlags, through setViewModel, onFieldChange or
 * invalidateAll, and requestRebind then schedules executeBindings. executeBindings takes and
 * clears the flags under the lock and re-reads only the groups whose bits are set. Typed text
 * flows back into the LiveData through the inverse listeners, and clicks arrive in
 * _internalCallbackOnClick keyed by source id.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsalia.gooseandroid.R;

public class FragmentSignUpPasswordBindingImpl extends FragmentSignUpPasswordBinding implements com.melsalia.gooseandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills slots 6 to 8 of the bindings array from these ids, because these views
        // have no bound expression. The bound views take slots 1 to 5 and the root takes slot 0.
        sViewsWithIds.put(R.id.createpassword_title, 6);
        sViewsWithIds.put(R.id.createpassword_subtitle, 7);
        sViewsWithIds.put(R.id.forgot_password_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener createpasswordPassword1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher installed in executeBindings calls this after each change to the first
        // password field. It copies the field's text into viewModel.password and does nothing when
        // the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createpasswordPassword1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    // The LiveData then notifies this binding's observer in local field 3, which
                    // sets bit 0x8 and writes the text back. TextViewBindingAdapter.setText skips
                    // unchanged text, so this echo does not loop.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener createpasswordPassword2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This is the same path for the second field: after each edit it copies the text into
        // viewModel.confirmPassword, and the echo comes back through bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.value
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createpasswordPassword2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // viewModel
            com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmPassword = viewModel.getConfirmPassword();

                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSignUpPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 9 entries. Indices 0 to 5 are
        // found by their layout tags and 6 to 8 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, 0 to 3. Each one is watched through
        // updateLiveDataRegistration and reported to onFieldChange under the same index.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find the bound views.
        this.backButton.setTag(null);
        this.createpasswordBackButton.setTag(null);
        this.createpasswordNextButton.setTag(null);
        this.createpasswordPassword1.setTag(null);
        this.createpasswordPassword2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root view stores this binding, so a later bind() on the same view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 1);
        // The constructor starts a full rebind, so views get their first values and listeners
        // without any outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x20 is in every group mask of
                // executeBindings. It alone re-reads every LiveData and reinstalls the click
                // listeners and text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports true until the first executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id returns false, telling the caller that this
        // layout has no such variable. A wrong object type for id 1 fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four LiveData group masks. A new model therefore re-reads
            // and re-registers each LiveData, but it does not reinstall the listeners guarded by
            // 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is submitButtonEnabled,
        // 1 confirmPassword, 2 submitButtonBackground and 3 password. Returning true makes the
        // base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitButtonEnabled((com.melsalia.gooseandroid.base.CombinedLiveData<java.lang.String, java.lang.String, java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitButtonBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonEnabled(com.melsalia.gooseandroid.base.CombinedLiveData<java.lang.String, java.lang.String, java.lang.Boolean> ViewModelSubmitButtonEnabled, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other fieldId is ignored and returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelSubmitButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while bindings run
        // sets new bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        android.graphics.drawable.Drawable viewModelSubmitButtonBackgroundGetValue = null;
        boolean viewModelSubmitButtonEnabledGetValue = false;
        com.melsalia.gooseandroid.base.CombinedLiveData<java.lang.String, java.lang.String, java.lang.Boolean> viewModelSubmitButtonEnabled = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelSubmitButtonBackground = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel viewModel = mViewModel;

        // 0x31 is 0x20 for a full invalidate, plus 0x10 for the view model, plus 0x1 for
        // submitButtonEnabled. For example, if only the password changed, dirtyFlags is 0x8 and
        // only the 0x38 groups run.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitButtonEnabled
                    viewModelSubmitButtonEnabled = viewModel.getSubmitButtonEnabled();
                }
                // With no view model this passes null, which drops the observer in slot 0. A new
                // LiveData replaces the one observed before.
                updateLiveDataRegistration(0, viewModelSubmitButtonEnabled);


                // read viewModel.submitButtonEnabled.getValue()
                viewModelSubmitButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitButtonEnabled != null ? viewModelSubmitButtonEnabled.getValue() : null);
        }
        // 0x32 covers a full invalidate, a new view model, or a confirmPassword change (0x2).
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(1, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.getValue()
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }
        }
        // 0x34 covers a full invalidate, a new view model, or a submitButtonBackground change
        // (0x4).
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitButtonBackground
                    viewModelSubmitButtonBackground = viewModel.getSubmitButtonBackground();
                }
                updateLiveDataRegistration(2, viewModelSubmitButtonBackground);


                if (viewModelSubmitButtonBackground != null) {
                    // read viewModel.submitButtonBackground.getValue()
                    viewModelSubmitButtonBackgroundGetValue = viewModelSubmitButtonBackground.getValue();
                }
        }
        // 0x38 covers a full invalidate, a new view model, or a password change (0x8).
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // Only invalidateAll sets 0x20, so the click listeners and text watchers are installed on
        // a full invalidate and not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback12);
            this.createpasswordBackButton.setOnClickListener(mCallback11);
            this.createpasswordNextButton.setOnClickListener(mCallback10);
            // Only the final argument is set: the inverse listener, which the watcher calls after
            // each text change to push the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createpasswordPassword1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createpasswordPassword1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createpasswordPassword2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createpasswordPassword2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The background is null when there is no model, no LiveData or no value yet.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.createpasswordNextButton, viewModelSubmitButtonBackgroundGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.createpasswordNextButton.setEnabled(viewModelSubmitButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // This keeps the cursor in place when the inverse listener's own update comes back
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createpasswordPassword1, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createpasswordPassword2, viewModelConfirmPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel viewModel = mViewModel;



        // Both back buttons (2 and 3) call didClickBack and the next button (1) calls
        // didClickSubmit. The model is read once into a local, and clicks made while no view model
        // is set are dropped.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickBack();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickBack();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickSubmit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitButtonEnabled
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): viewModel.submitButtonBackground
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
