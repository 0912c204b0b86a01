/*
 * Backs the reset-password screen. It holds the typed email in LiveData and derives from it both
 * whether submit is enabled and which background drawable the button shows. A submit click posts
 * the email to the reset endpoint on the IO scheduler. Back on the main thread, the outcome is
 * turned into one-off commands for the view. apiService is a lateinit injected field, so it must
 * be set before didClickSubmitButton runs.
 */
package com.melsalia.gooseandroid.ui.signup

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.request.ResetPasswordData
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.base.BaseViewModel
import com.melsalia.gooseandroid.base.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

class SignUpResetPasswordViewModel : BaseViewModel() {

    @Inject
    lateinit var apiService: ApiService

    /**
     * Commands are one-shot messages to the view; ShowAlert carries a string resource id, not the
     * text itself.
     */
    sealed class Command {
        object GoBack : Command()
        class ShowAlert(val message: Int) : Command()
    }

    val command = SingleLiveEvent<Command>()
    /**
     * The value is set to null up front so the mapped LiveData below get a first value and the
     * button starts disabled.
     */
    val email = MutableLiveData<String>().let { email ->
        email.value = null
        email
    }

    /**
     * Both null and an empty string disable the button, but a space-only email enables it.
     */
    val submitButtonEnabled: LiveData<Boolean> = Transformations.map(email) { email -> !email.isNullOrEmpty() }
    val submitButtonBackground: LiveData<Drawable> = Transformations.map(submitButtonEnabled) { isEnabled ->

        when(isEnabled) {
            true -> ContextCompat.getDrawable(GooseApplication.getContext(), R.drawable.button_rounded_orange_default)
            else -> ContextCompat.getDrawable(GooseApplication.getContext(), R.drawable.button_rounded_orange_disabled)
        }

    }

    fun didClickCancelButton() {
        command.value = Command.GoBack
    }

    fun didClickSubmitButton () {
        // With no email the click does nothing and no request is made.
        email.value?.let {
            val data = ResetPasswordData(it)
            apiService.resetPassword(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CallbackWrapper<Response<Void>>() {
                override fun onResponse(response: BaseResponse<Response<Void>>?) {
                    // A null response counts as a failure and shows the no-success alert.
                    if (response?.status == BaseResponse.ResponseStatus.SUCCESS) {
                        // ShowAlert is set before GoBack, so the view receives the message first
                        // and then the navigation, in that order.
                        command.value = Command.ShowAlert(R.string.forgotpassword_text_success)
                        command.value = Command.GoBack
                    } else {
                        command.value = Command.ShowAlert(R.string.forgotpassword_text_nosuccess)
                    }
                }
            })
        }
    }

}
