/*
 * Drives a sign-in screen that accepts either an email and password or a Microsoft account token,
 * and reports every outcome to the view as a Command. The email and password LiveData feed a
 * combined flag that enables the submit button and picks its drawable. A successful login stores
 * the token in secure storage and then requests the plan. An "Active" plan is stored and leads to
 * main; anything else leads to subscription. Every request goes into one CompositeDisposable,
 * which is cleared when the view model is cleared.
 */
package com.melsalia.gooseandroid.ui.signup

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.api.log.GooseLogger
import com.melsalia.gooseandroid.api.log.LogMessage
import com.melsalia.gooseandroid.api.request.LoginData
import com.melsalia.gooseandroid.api.request.MSSignInData
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.api.response.Plan
import com.melsalia.gooseandroid.api.response.TokenResponse
import com.melsalia.gooseandroid.base.BaseViewModel
import com.melsalia.gooseandroid.base.CombinedLiveData
import com.melsalia.gooseandroid.base.SingleLiveEvent
import com.microsoft.identity.client.IAccount
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpLoginViewModel: BaseViewModel() {

    /**
     * These lateinit fields must be injected before any click handler runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var gooseLogger: GooseLogger
    @Inject lateinit var secureStorage: SecureStorage

    /**
     * Holds the login requests and the nested plan requests added from inside their callbacks, so
     * one clear cancels both.
     */
    private val disposables = CompositeDisposable()

    /**
     * Nothing is used only as the starting value of command.
     */
    sealed class Command {
        class ShowProgress(val show: Boolean) : Command()
        object GoToMain: Command()
        object GoToSignUp: Command()
        object GoToResetPassword: Command()
        class ShowAlert(val message: Int) : Command()
        object StartMicrosoftLogin: Command()
        object GoToSubscription: Command()
        object Nothing: Command()
    }

    /**
     * Click handlers use postValue, which may be called from any thread. Network callbacks assign
     * value directly because they are observed on the main thread.
     */
    val command = SingleLiveEvent<Command>().apply { value = Command.Nothing }

    val email = MutableLiveData<String>().apply { value = "" }
    val password = MutableLiveData<String>().apply { value = "" }
    /**
     * True only when both fields are non-blank. For example, email "a@b" with password "   " gives
     * false.
     */
    val submitButtonEnabled = CombinedLiveData<String, String, Boolean>(
        email,
        password
    ) { email, password ->
        email.isNullOrBlank().not() && password.isNullOrBlank().not()
    }
    /**
     * Recomputed on every change of the enabled flag, loading the default or disabled rounded
     * drawable.
     */
    val submitButtonBackground: LiveData<Drawable?> =
        Transformations.map(submitButtonEnabled) {
            if (it) ContextCompat.getDrawable(GooseApplication.getContext(), R.drawable.button_rounded_orange_default)
            else ContextCompat.getDrawable(GooseApplication.getContext(), R.drawable.button_rounded_orange_disabled)
        }

    fun didClickLoginWithMicrosoft() {
        command.postValue(Command.StartMicrosoftLogin)
    }

    fun didClickSignUp() {
        command.postValue(Command.GoToSignUp)
    }

    /**
     * Returns without showing progress when either field is null or empty. The success path leaves
     * progress shown and ends in navigation once the plan lookup answers.
     */
    fun didClickSubmit() {
        val emailVal = email.value
        val passVal = password.value
        if (emailVal.isNullOrEmpty() || passVal.isNullOrEmpty()) {
            return
        }
        val loginData = LoginData(emailVal, passVal)
        command.value = Command.ShowProgress(true)
        disposables.add(apiService.login(loginData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: CallbackWrapper<TokenResponse>() {
                override fun onResponse(response: BaseResponse<TokenResponse>?) {
                    // A null response, or any status not listed, falls to the else branch and is
                    // ignored.
                    when(response?.status) {
                        BaseResponse.ResponseStatus.SUCCESS -> {
                            gooseLogger.addMessage(LogMessage.loginEmailSuccess())
                            // The email saved here is the one captured at submit time, not the
                            // current field value.
                            secureStorage.setEmail(emailVal)
                            secureStorage.setToken(response.response.token)
                            // The plan call runs on a new thread and reports on the main thread.
                            // It is added to the same composite, so onCleared cancels it too.
                            disposables.add(apiService.getPlan().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : CallbackWrapper<Plan>() {
                                override fun onResponse(response: BaseResponse<Plan>) {
                                    val plan = response.response
                                    // Only the exact, case-sensitive "Active" counts. A null plan
                                    // or any other status sends the user to subscription without
                                    // storing the plan.
                                    if (
                                        plan != null && plan.status == "Active"
                                    ) {
                                        secureStorage.setPlan(plan)
                                        command.value = Command.GoToMain
                                    } else {
                                        command.value = Command.GoToSubscription
                                    }
                                }
                            }))
                        }
                        BaseResponse.ResponseStatus.ERROR -> {
                            // Hides progress before raising the alert. Both assignments happen
                            // synchronously on the main thread, in this order.
                            command.value = Command.ShowProgress(false)
                            gooseLogger.addMessage(LogMessage.loginEmailFailed())
                            command.value = Command.ShowAlert(R.string.signin_error_invalidlogin)
                        }
                        // Unlike the other failures, a blacklisted login is not logged.
                        BaseResponse.ResponseStatus.BLACKLIST -> {
                            command.value = Command.ShowProgress(false)
                            command.value = Command.ShowAlert(R.string.blocked_message)
                        }
                        // Handled the same way as ERROR: hide progress, log the failure, show the
                        // invalid-login alert.
                        BaseResponse.ResponseStatus.UN_AUTHORIZED -> {
                            command.value = Command.ShowProgress(false)
                            gooseLogger.addMessage(LogMessage.loginEmailFailed())
                            command.value = Command.ShowAlert(R.string.signin_error_invalidlogin)
                        }
                        else -> Unit
                    }
                }
            }))

    }

    fun didFailMicrosoftLogin() {}

    fun didClickForgotPassword() {
        command.postValue(Command.GoToResetPassword)
    }

    @SuppressLint("CheckResult")
    fun didGetMicrosoftAccount(account: IAccount) {
        // Without an idToken nothing happens. This path never sends ShowProgress in either
        // direction.
        account.idToken?.let { token ->
            disposables.add(apiService.login(MSSignInData(token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: CallbackWrapper<TokenResponse>() {
                    override fun onResponse(response: BaseResponse<TokenResponse>?) {
                        if (response?.status == BaseResponse.ResponseStatus.SUCCESS) {
                            gooseLogger.addMessage(LogMessage.loginMicrosoftSuccess())

                            secureStorage.setToken(response.response.token)
                            disposables.add(apiService.getPlan().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : CallbackWrapper<Plan>() {
                                override fun onResponse(response: BaseResponse<Plan>) {
                                    val plan = response.response
                                    // The account username is saved only once the plan response
                                    // arrives, whatever plan status comes back.
                                    secureStorage.setEmail(account.username)
                                    if (plan != null && plan.status == "Active") {
                                        secureStorage.setPlan(plan)
                                        command.value = Command.GoToMain
                                    } else {
                                        command.value = Command.GoToSubscription
                                    }
                                }
                            }))
                        } else {
                            // Shows the alert before logging the failure, the reverse of the email
                            // path's order.
                            command.value = Command.ShowAlert(R.string.signin_error_invalidlogin)
                            gooseLogger.addMessage(LogMessage.loginMicrosoftFailed())

                        }
                    }
                }))
        }
    }

    /**
     * clear() disposes pending requests, so their callbacks no longer fire after teardown.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
