/*
 * Serves as the base view model: it injects dependencies on construction and exposes a stream of
 * one-shot commands. The init block runs during superclass construction, so injection happens
 * before any subclass property initializers run. Command currently has one case, ShowError, which
 * carries a message and is delivered through baseCommand.
 */
package com.melsalia.gooseandroid.base

import androidx.lifecycle.ViewModel

import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.api.ApiComponent
import com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel
import com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel
import com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel
import com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel

abstract class BaseViewModel : ViewModel() {
    companion object {
        internal val TAG = this::class.java.simpleName
    }

    sealed class Command {
        class ShowError(val message: String) : Command()
    }

    init {
        inject()
    }

    private fun inject() {
        val apiComponent: ApiComponent = GooseApplication.instance.apiComponent

        // Subclasses not listed here fall through silently and get no injection. A new injected
        // view model needs its own branch, because inject is overloaded per concrete type.
        when (this) {
            is SignUpLoginViewModel -> apiComponent.inject(this)
            is SignUpResetPasswordViewModel -> apiComponent.inject(this)
            is SignUpPasswordViewModel -> apiComponent.inject(this)
            is SubscriptionViewModel -> apiComponent.inject(this)
        }


    }

    val baseCommand: SingleLiveEvent<Command> = SingleLiveEvent()
}
