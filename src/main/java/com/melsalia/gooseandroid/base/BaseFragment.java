package com.melsalia.gooseandroid.base;

import androidx.fragment.app.Fragment;

/**
 * Common base of the sign-up and subscription fragments, as BaseActivity is of the activities.
 */
public class BaseFragment extends Fragment {
}
