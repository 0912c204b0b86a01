/*
 * Holds the state and logic for the password step of sign-up: two password fields, a derived
 * enabled flag and button drawable, and a submit action that calls the signup API. Commands are
 * posted to a single observable that the fragment turns into navigation or alerts. On submit, a
 * mismatch shows an alert without any network call. Otherwise the email and password go to
 * ApiService on an io thread and the result is handled on the main thread. On success the email
 * and token are saved to SecureStorage before GoToSubscription is posted. secureStorage and
 * apiService are field-injected and must be set before didClickSubmit runs.
 */
package com.melsalia.gooseandroid.ui.signup

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.api.request.SignupData
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.api.response.TokenResponse
import com.melsalia.gooseandroid.base.BaseViewModel
import com.melsalia.gooseandroid.base.CombinedLiveData
import com.melsalia.gooseandroid.base.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpPasswordViewModel(private val email: String) : BaseViewModel() {

    private val command = SingleLiveEvent<Command>()
    /**
     * Both fields start as the empty string rather than null, so the non-null assertions in
     * didClickSubmit do not fail unless a binding writes null.
     */
    private val password = MutableLiveData("")
    private val confirmPassword = MutableLiveData("")

    @Inject
    lateinit var secureStorage: SecureStorage

    @Inject
    lateinit var apiService: ApiService

    /**
     * True only when both fields hold non-blank text; for "abc" and "  " it is false.
     */
    private val submitButtonEnabled: CombinedLiveData<String, String, Boolean> =
        CombinedLiveData(password, confirmPassword) { password, confirmPassword ->
            !password.isNullOrBlank() && !confirmPassword.isNullOrBlank()
        }

    /**
     * Set before any check in didClickSubmit and cleared on a mismatch or when a response arrives,
     * so repeated taps while a request is pending are ignored.
     */
    private var isSendingData = false

    /**
     * Maps the enabled flag to the default or the disabled orange drawable, both loaded through
     * the application context.
     */
    private val submitButtonBackground: LiveData<Drawable?> =
        submitButtonEnabled.map { isEnabled ->
            if (isEnabled)
                ContextCompat.getDrawable(
                    GooseApplication.getContext(),
                    R.drawable.button_rounded_orange_default
                )
            else
                ContextCompat.getDrawable(
                    GooseApplication.getContext(),
                    R.drawable.button_rounded_orange_disabled
                )
        }

    fun getCommand(): SingleLiveEvent<Command> {
        return command
    }

    fun getPassword(): MutableLiveData<String> {
        return password
    }

    fun getConfirmPassword(): MutableLiveData<String> {
        return confirmPassword
    }

    fun getSubmitButtonEnabled(): CombinedLiveData<String, String, Boolean> {
        return submitButtonEnabled
    }

    fun getSubmitButtonBackground(): LiveData<Drawable?> {
        return submitButtonBackground
    }

    fun didClickSubmit() {
        // Avoid sending the same data twice
        if (isSendingData) return
        isSendingData = true

        val password = password.value!!
        val confirmPassword = confirmPassword.value!!

        // For "abc" and "abd" this branch clears the flag first, so the user can correct the text
        // and submit again.
        if (password != confirmPassword) {
            isSendingData = false
            command.value = Command.ShowAlert(R.string.error_passwordsmismatch)
            return
        }

        val signupData = SignupData(email, password)
        apiService.signup(signupData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<TokenResponse>() {
                override fun onResponse(response: BaseResponse<TokenResponse>?) {
                    isSendingData = false
                    // A null response or any non-SUCCESS status is treated as failure, and the
                    // alert then shows the server's errorMessage, or empty text when the fragment
                    // gets null.
                    if (response != null && response.status == BaseResponse.ResponseStatus.SUCCESS) {
                        val tokenResponse: TokenResponse = response.response
                        // Email and token are saved before GoToSubscription is posted.
                        secureStorage.setEmail(email)
                        secureStorage.setToken(tokenResponse.token)
                        accountCreated()
                    } else {
                        var errorMessage: String? = null
                        if (response != null) {
                            errorMessage = response.errorMessage
                        }
                        print(errorMessage)
                        getCommand().value = Command.ShowAlertString(errorMessage)
                    }
                }
            })
    }

    fun didClickBack() {
        command.value = Command.GoBack
    }

    private fun accountCreated() {
        command.value = Command.GoToSubscription
    }

    /**
     * ShowAlert carries a string resource id and ShowAlertString carries server text that may be
     * null; GoToSubscription and GoBack carry no data and are singletons.
     */
    sealed class Command {
        class ShowAlert(val message: Int) : Command()
        class ShowAlertString(val message: String?) : Command()
        object GoToSubscription : Command()
        object GoBack : Command()
    }
}
