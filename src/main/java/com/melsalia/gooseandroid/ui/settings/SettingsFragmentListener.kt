/*
 * Callback that SettingsFragment uses to tell its host activity that logout was confirmed.
 */
package com.melsalia.gooseandroid.ui.settings

interface SettingsFragmentListener {
    fun didSelectLogout()
}
