/*
 * Binds a subscription-plan screen to a SubscriptionViewModel. Ten LiveData values, four drawables
 * and six strings, set the backgrounds and texts of the plan views, and six click listeners send
 * taps back to methods on the view model. State is shared through mDirtyFlags. Bits 0–9 mark one
 * LiveData slot each, bit 10 (0x400) marks a new view model, and bit 11 (0x800) marks a full
 * refresh. onFieldChange and setViewModel set bits, and executeBindings reads and clears them
 * under the instance lock, then pushes fresh values into the views.
 */
package com.melsalia.gooseandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsalia.gooseandroid.R;

public class SubscriptionFragmentBindingImpl extends SubscriptionFragmentBinding implements com.melsalia.gooseandroid.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13–21 of the bindings array; these views have ids but no bound
     * expressions, while slots 0–12 hold the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with its fixed slot, and the constructor later casts
        // bindings[13] to bindings[21] by these same slot numbers, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 13);
        sViewsWithIds.put(R.id.melsaliaLogo, 14);
        sViewsWithIds.put(R.id.chooseyourplan_title, 15);
        sViewsWithIds.put(R.id.chooseyourplan_subtitle, 16);
        sViewsWithIds.put(R.id.tableLayout, 17);
        sViewsWithIds.put(R.id.linearLayout2, 18);
        sViewsWithIds.put(R.id.subscription_1_image, 19);
        sViewsWithIds.put(R.id.subscription_2_image, 20);
        sViewsWithIds.put(R.id.subscriptions_submit_button, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root-level constraint containers (slots 3 and 7) act as tappable plan tiles: mboundView3 is
     * bound to the caBackGround drawable and didSelectCa, and mboundView7 to basicBackground and
     * didSelectBasic.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener carries a source id (1–6) that _internalCallbackOnClick switches on; the
     * field's number suffix does not match that id, for example mCallback8 uses id 5 (logout).
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size 22 covers slots 0 through 21: the thirteen expression views plus the nine
     * id-only views in sViewsWithIds.
     */
    public SubscriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observable local field slots, matching the ten
     * LiveData slots (0–9) used by updateLiveDataRegistration and onFieldChange.
     */
    private SubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[21]
            , (android.widget.TableLayout) bindings[17]
            );
        // Clearing each tag removes the marker the mapping step used to find the view, so the tag
        // is free for other use; views from sViewsWithIds are found by id and are not touched
        // here.
        this.chooseyourplanLogoutButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.segOne.setTag(null);
        this.segTwo.setTag(null);
        this.subscriptions12MonthsBillingcycle.setTag(null);
        this.subscriptions12MonthsPrice.setTag(null);
        this.subscriptions12MonthsTitle.setTag(null);
        this.subscriptions1MonthBillingcycle.setTag(null);
        this.subscriptions1MonthPrice.setTag(null);
        this.subscriptions1MonthTitle.setTag(null);
        this.subscriptionsRestorePurchaseButton.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback8 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.melsalia.gooseandroid.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask in executeBindings
                // includes 0x800; for example, 0x800 & 0xc01 != 0, so this one bit re-reads all
                // ten LiveData and re-sets the listeners.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings for a later pass instead of binding at once.
        requestRebind();
    }

    /**
     * Any set bit, whether a single LiveData slot, a new view model or a full refresh, counts as
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only one this layout knows; for any other id it returns false and the
     * value is ignored, which tells the caller the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel ViewModel) {
        // The field is written before the flag so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every LiveData mask (0xc01 through 0xe00), so each of the ten
            // LiveData is fetched again from the new model and its observer moved. It is not in
            // 0x800, so click listeners are not re-set; they read mViewModel only when tapped.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and each handler sets
     * bit 1 << localFieldId, so slot 4 (basicTitle) sets 0x10. A slot outside 0–9 returns false
     * and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaTerm((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMonthlyBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelBasicBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelCaBackGround((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelBasicTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCaTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBasicSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAnnuallyBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelBasicTerm((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCaSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaTerm(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaTerm, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only slot 0's bit, so the next pass re-reads caTerm and redraws only
                    // its text view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: marks the monthly background drawable, which redraws segTwo.
     */
    private boolean onChangeViewModelMonthlyBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelMonthlyBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: marks the basic background drawable, which redraws mboundView7.
     */
    private boolean onChangeViewModelBasicBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelBasicBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: marks the caBackGround drawable, which redraws mboundView3.
     */
    private boolean onChangeViewModelCaBackGround(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelCaBackGround, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: marks basicTitle, shown in subscriptions1MonthTitle.
     */
    private boolean onChangeViewModelBasicTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBasicTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: marks caTitle, shown in subscriptions12MonthsTitle.
     */
    private boolean onChangeViewModelCaTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: marks basicSubtitle, shown in subscriptions1MonthPrice.
     */
    private boolean onChangeViewModelBasicSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBasicSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: marks the annually background drawable, which redraws segOne.
     */
    private boolean onChangeViewModelAnnuallyBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelAnnuallyBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: marks basicTerm, shown in subscriptions1MonthBillingcycle.
     */
    private boolean onChangeViewModelBasicTerm(androidx.lifecycle.LiveData<java.lang.String> ViewModelBasicTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: marks caSubtitle, shown in subscriptions12MonthsPrice.
     */
    private boolean onChangeViewModelCaSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that lands while views
        // are being updated sets fresh bits and is handled in a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaTerm = null;
        android.graphics.drawable.Drawable viewModelMonthlyBackgroundGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelMonthlyBackground = null;
        android.graphics.drawable.Drawable viewModelBasicBackgroundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBasicTitle = null;
        java.lang.String viewModelCaTermGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelBasicBackground = null;
        android.graphics.drawable.Drawable viewModelAnnuallyBackgroundGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaTitle = null;
        java.lang.String viewModelCaTitleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBasicSubtitle = null;
        java.lang.String viewModelBasicSubtitleGetValue1 = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelAnnuallyBackground1 = null;
        // The view model is read once into a local, so the whole pass uses one reference even if
        // setViewModel runs meanwhile.
        com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel viewModel = mViewModel;
        java.lang.String viewModelBasicTermGetValue = null;
        java.lang.String viewModelCaSubtitleGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBasicTerm = null;
        android.graphics.drawable.Drawable viewModelCaBackGroundGetValue = null;
        java.lang.String viewModelBasicTitleGetValue1 = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelCaBackGround1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaSubtitle1 = null;

        // 0xfff covers bits 0–11; with no bit set, every value read is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is slot 0's bit plus 0x400 and 0x800. When caTerm posts a value, dirtyFlags is
            // 0x1, so this block and the setText for it run while the blocks for the other nine
            // slots are masked out.
            if ((dirtyFlags & 0xc01L) != 0) {
                // With a null view model the LiveData stays null; registering null drops the old
                // observer and the shown text becomes null.
                if (viewModel != null) {
                    // read ViewModel.caTerm
                    viewModelCaTerm = viewModel.getCaTerm();
                }
                // The observer is registered for slot 0 before getValue, so later posts to this
                // LiveData come back through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, viewModelCaTerm);

                    // read ViewModel.caTerm.getValue()
                    viewModelCaTermGetValue = viewModelCaTerm!= null?viewModelCaTerm.getValue():null;
            }
            // Same pattern for slot 1, monthlyBackground, gated by 0x2 plus 0xc00.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.monthlyBackground
                    viewModelMonthlyBackground = viewModel.getMonthlyBackground();
                }
                updateLiveDataRegistration(1, viewModelMonthlyBackground);

                    // read ViewModel.monthlyBackground.getValue()
                    viewModelMonthlyBackgroundGetValue = viewModelMonthlyBackground!= null?viewModelMonthlyBackground.getValue():null;
            }
            // Slot 2, basicBackground, gated by 0x4 plus 0xc00.
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.basicBackground
                    viewModelBasicBackground = viewModel.getBasicBackground();
                }
                updateLiveDataRegistration(2, viewModelBasicBackground);

                    // read ViewModel.basicBackground.getValue()
                    viewModelBasicBackgroundGetValue = viewModelBasicBackground!= null?viewModelBasicBackground.getValue():null;
            }
            // Slot 3, caBackGround, gated by 0x8 plus 0xc00.
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.caBackGround
                    viewModelCaBackGround1 = viewModel.getCaBackGround();
                }
                updateLiveDataRegistration(3, viewModelCaBackGround1);

                    // read ViewModel.caBackGround.getValue()
                    viewModelCaBackGroundGetValue = viewModelCaBackGround1!= null?viewModelCaBackGround1.getValue():null;
            }
            // Slot 4, basicTitle, gated by 0x10 plus 0xc00.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.basicTitle
                    viewModelBasicTitle = viewModel.getBasicTitle();
                }
                updateLiveDataRegistration(4, viewModelBasicTitle);

                    // read ViewModel.basicTitle.getValue()
                    viewModelBasicTitleGetValue1 = viewModelBasicTitle!= null?viewModelBasicTitle.getValue():null;
            }
            // Slot 5, caTitle, gated by 0x20 plus 0xc00.
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.caTitle
                    viewModelCaTitle = viewModel.getCaTitle();
                }
                updateLiveDataRegistration(5, viewModelCaTitle);

                    // read ViewModel.caTitle.getValue()
                    viewModelCaTitleGetValue1 = viewModelCaTitle!= null?viewModelCaTitle.getValue():null;
            }
            // Slot 6, basicSubtitle, gated by 0x40 plus 0xc00.
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.basicSubtitle
                    viewModelBasicSubtitle = viewModel.getBasicSubtitle();
                }
                updateLiveDataRegistration(6, viewModelBasicSubtitle);

                    // read ViewModel.basicSubtitle.getValue()
                    viewModelBasicSubtitleGetValue1 = viewModelBasicSubtitle!= null?viewModelBasicSubtitle.getValue():null;
            }
            // Slot 7, annuallyBackground, gated by 0x80 plus 0xc00.
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.annuallyBackground
                    viewModelAnnuallyBackground1 = viewModel.getAnnuallyBackground();
                }
                updateLiveDataRegistration(7, viewModelAnnuallyBackground1);

                    // read ViewModel.annuallyBackground.getValue()
                    viewModelAnnuallyBackgroundGetValue = viewModelAnnuallyBackground1!= null?viewModelAnnuallyBackground1.getValue():null;
            }
            // 0xd00 is 0x100 (slot 8, basicTerm) plus 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.basicTerm
                    viewModelBasicTerm = viewModel.getBasicTerm();
                }
                updateLiveDataRegistration(8, viewModelBasicTerm);

                    // read ViewModel.basicTerm.getValue()
                    viewModelBasicTermGetValue = viewModelBasicTerm!= null?viewModelBasicTerm.getValue():null;
            }
            // 0xe00 is 0x200 (slot 9, caSubtitle) plus 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.caSubtitle
                    viewModelCaSubtitle1 = viewModel.getCaSubtitle();
                }
                updateLiveDataRegistration(9, viewModelCaSubtitle1);

                    // read ViewModel.caSubtitle.getValue()
                    viewModelCaSubtitleGetValue1 = viewModelCaSubtitle1!= null?viewModelCaSubtitle1.getValue():null;
            }
        }
        // Listeners are attached only on a full refresh; their targets never change and they read
        // the view model at tap time, so a new view model (0x400) does not need them re-set.
        if ((dirtyFlags & 0x800L) != 0) {

            this.chooseyourplanLogoutButton.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.segOne.setOnClickListener(mCallback4);
            this.segTwo.setOnClickListener(mCallback5);
            this.subscriptionsRestorePurchaseButton.setOnClickListener(mCallback9);
        }
        // Each view write below uses the same mask as the read that filled its value, so a view is
        // only touched when its own value was re-read; otherwise the local would still be null and
        // wipe the view.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelCaBackGroundGetValue);
        }
        // The basic plan tile takes the basicBackground drawable.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelBasicBackgroundGetValue);
        }
        // segOne takes the annually background, and segTwo below takes the monthly one.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.segOne, viewModelAnnuallyBackgroundGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.segTwo, viewModelMonthlyBackgroundGetValue);
        }
        // Text writes follow: caTerm, caSubtitle and caTitle go to the 12-month labels.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions12MonthsBillingcycle, viewModelCaTermGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions12MonthsPrice, viewModelCaSubtitleGetValue1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions12MonthsTitle, viewModelCaTitleGetValue1);
        }
        // basicTerm, basicSubtitle and basicTitle go to the 1-month labels.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions1MonthBillingcycle, viewModelBasicTermGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions1MonthPrice, viewModelBasicSubtitleGetValue1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptions1MonthTitle, viewModelBasicTitleGetValue1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel viewModel = mViewModel;



        // sourceId is the id given to each listener at construction; an id outside 1–6 does
        // nothing. Each case skips the call when no view model is set, so a tap before
        // setViewModel is ignored.
        switch(sourceId) {
            // Id 1, set on segOne.
            case 1: {
                // viewModel.didSelectAnnually()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.didSelectAnnually();
                }
                break;
            }
            // Id 2, set on segTwo.
            case 2: {
                // viewModel.didSelectMonthly()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.didSelectMonthly();
                }
                break;
            }
            // Id 3, set on the mboundView3 tile.
            case 3: {
                // viewModel.didSelectCa()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.didSelectCa();
                }
                break;
            }
            // Id 4, set on the mboundView7 tile.
            case 4: {
                // viewModel.didSelectBasic()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.didSelectBasic();
                }
                break;
            }
            // Id 5, set on chooseyourplanLogoutButton.
            case 5: {
                // viewModel.didClickLogout()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.didClickLogout();
                }
                break;
            }
            // Id 6, set on subscriptionsRestorePurchaseButton.
            case 6: {
                // viewModel.didClickRestorePurchase()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.didClickRestorePurchase();
                }
                break;
            }
        }
    }

}
