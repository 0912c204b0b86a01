/*
 * Creates SignUpPasswordViewModel with a constructor email; any other requested class throws
 * IllegalArgumentException.
 */
package com.melsalia.gooseandroid.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel

class ViewModelFactory : ViewModelProvider.Factory {

    companion object {
        /**
         * Use this to build the factory so email is set before create reads it; an unset lateinit
         * throws on access.
         */
        fun forPasswordFragment(email: String) = ViewModelFactory().apply {
            this.email = email
        }
    }

    lateinit var email: String

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SignUpPasswordViewModel::class.java)) {
            return SignUpPasswordViewModel(email) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class $modelClass")
    }
}
