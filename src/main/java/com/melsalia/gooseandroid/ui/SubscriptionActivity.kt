/*
 * Hosts SubscriptionFragment in the container view and closes itself once the fragment reports
 * that the subscription is finished, while logout reports are ignored.
 */
package com.melsalia.gooseandroid.ui

import android.os.Bundle

import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.base.BaseActivity
import com.melsalia.gooseandroid.ui.signup.SubscriptionFragment

class SubscriptionActivity : BaseActivity(), SubscriptionFragment.SubscriptionFragmentListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_activity)
        // After recreation the fragment manager restores the existing fragment, so the fragment is
        // only added on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                SubscriptionFragment.newInstance()
            ).commitNow()
        }
    }

    override fun didLogout() {

    }

    override fun didFinishSubscription() {
        finish()
    }
}
