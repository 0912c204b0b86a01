/*
 * Shows SettingsFragment in the preferences_content container, closes when the back button is
 * tapped, and on a logout reported by the fragment opens SignUpActivity and finishes itself.
 */
package com.melsalia.gooseandroid.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.android.billingclient.api.BillingClient
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.base.BaseActivity
import com.melsalia.gooseandroid.ui.signup.SignUpActivity

class SettingsActivity : BaseActivity(), SettingsFragmentListener {

    private var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.melsalia.gooseandroid.R.layout.activity_settings)

        supportFragmentManager.beginTransaction()
            .replace(R.id.preferences_content, SettingsFragment())
            .commit()

        // The safe call means a layout without back_button simply gets no back handler.
        findViewById<View>(R.id.back_button)?.setOnClickListener {
            this@SettingsActivity.onBackButtonPressed()
        }
    }

    private fun onBackButtonPressed() {
        finish()
    }

    override fun didSelectLogout() {
        // Sign-up is started before finish so settings is removed from the back stack and back
        // does not return to it.
        startActivity(Intent(this, SignUpActivity::class.java))
        finish()
    }
}
