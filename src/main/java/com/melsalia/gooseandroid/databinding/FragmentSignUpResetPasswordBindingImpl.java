/*
 * Binds the reset-password screen's views to a SignUpResetPasswordViewModel. The email field is
 * two-way bound to the model's email LiveData, the reset button's background follows a LiveData
 * drawable, and three clickable views route to the model. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits and refreshes only the matching groups. Typed email text returns to the model
 * through the inverse listener, and clicks are dispatched by source id in
 * _internalCallbackOnClick.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsalia.gooseandroid.R;

public class FragmentSignUpResetPasswordBindingImpl extends FragmentSignUpResetPasswordBinding implements com.melsalia.gooseandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills slots 5 to 8 from these ids, for views with no bound expression; the
        // bound views take slots 1 to 4 and the root takes 0.
        sViewsWithIds.put(R.id.melsaliaLogo, 5);
        sViewsWithIds.put(R.id.forgotpassword_title, 6);
        sViewsWithIds.put(R.id.forgotpassword_subtitle, 7);
        sViewsWithIds.put(R.id.forgotpassword_cancelbutton_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener forgotpasswordEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The email field's text watcher calls this after each edit. It copies the text into
        // viewModel.email and skips the write when the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(forgotpasswordEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    // The email observer in local field 0 then sets bit 0x1 and writes the same
                    // text back, which setText ignores because the text is unchanged.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSignUpResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 9 entries: 0 is the root, 1 to 4 are tagged bound views and 5 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 for email and 1 for submitButtonBackground.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used. The container at slot 8 had none
        // to clear.
        this.arrowLeft.setTag(null);
        this.forgotpasswordCancelButton.setTag(null);
        this.forgotpasswordEmail.setTag(null);
        this.forgotpasswordResetpasswordButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root view stores this binding, so bind() on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 2);
        // The constructor requests a first full rebind so the views get listeners and initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings (0xd, 0xe and 0x8), so this alone
                // refreshes everything and reinstalls the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable; any other id returns false. A wrong type for id 1 fails
        // the cast.
        if (1 == variableId) {
            setViewModel((com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads and re-registers both LiveData
            // without reinstalling listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is email and slot 1 is submitButtonBackground. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitButtonBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // LiveData reports with fieldId 0. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelSubmitButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes arriving during the
        // pass set new bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        android.graphics.drawable.Drawable viewModelSubmitButtonBackgroundGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelSubmitButtonBackground = null;
        com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel viewModel = mViewModel;

        // 0xd is 0x8 (full) plus 0x4 (view model) plus 0x1 (email). For example, an email change
        // alone gives dirtyFlags 0x1, which runs this group and skips the 0xe one.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Passing null when no model is set removes the email observer, and a new LiveData
                // replaces the old one.
                updateLiveDataRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // 0xe is 0x8 (full) plus 0x4 (view model) plus 0x2 (submitButtonBackground).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitButtonBackground
                    viewModelSubmitButtonBackground = viewModel.getSubmitButtonBackground();
                }
                updateLiveDataRegistration(1, viewModelSubmitButtonBackground);


                if (viewModelSubmitButtonBackground != null) {
                    // read viewModel.submitButtonBackground.getValue()
                    viewModelSubmitButtonBackgroundGetValue = viewModelSubmitButtonBackground.getValue();
                }
        }
        // Only invalidateAll sets 0x8 on its own, so click listeners and the text watcher are
        // installed on a full invalidate only.
        if ((dirtyFlags & 0x8L) != 0) {

            this.arrowLeft.setOnClickListener(mCallback3);
            this.forgotpasswordCancelButton.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotpasswordEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotpasswordEmailandroidTextAttrChanged);
            this.forgotpasswordResetpasswordButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is null when there is no model or value. setText leaves the field unchanged
            // when the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotpasswordEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The background is null when there is no model, no LiveData or no value yet.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.forgotpasswordResetpasswordButton, viewModelSubmitButtonBackgroundGetValue);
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
        com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel viewModel = mViewModel;



        // arrowLeft (3) and the cancel button (2) both call didClickCancelButton, and the reset
        // button (1) calls didClickSubmitButton. Clicks made while no view model is set are
        // dropped.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickCancelButton();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickSubmitButton();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.didClickCancelButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.submitButtonBackground
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
