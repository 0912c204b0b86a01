/*
 * Drives the signup screen: it collects an email and password and keeps the submit button enabled
 * only while the email field has text. It sends the pair to the signup endpoint. On success it
 * stores the email and returned token in secureStorage and asks the host activity, through
 * SignUpStartFragmentListener, to move on to subscription. On failure it shows the server's error
 * message in an Alerter banner. Dependencies are injected and the root view is cached in
 * onCreateView, and the pending request is disposed in onDestroy.
 */
package com.melsalia.gooseandroid.ui.signup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.api.request.SignupData
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.api.response.TokenResponse
import com.melsalia.gooseandroid.base.BaseFragment
import com.tapadoo.alerter.Alerter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpStartFragment : BaseFragment() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var secureStorage: SecureStorage

    /**
     * Set in onAttach and cleared in onDetach, so navigation calls are skipped while the fragment
     * is detached.
     */
    private var listener: SignUpStartFragmentListener? = null
    /**
     * Assigned at the end of onCreateView; setSubmitButtonActive and the submit handler look up
     * views through it, so they must not run before then.
     */
    private lateinit var root: View

    /**
     * Blocks a second signup request while one is in flight; it is cleared only inside onResponse.
     */
    private var isSendingData = false
    private var signupDisposable: Disposable? = null

    companion object {

        @JvmStatic
        fun newInstance() = SignUpStartFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_sign_up_start, container, false)

        // Injection happens here, before any click listener can fire, so apiService and
        // secureStorage are set by the time a submit runs.
        GooseApplication.instance.apiComponent.inject(this)

        view.findViewById<Button>(R.id.signup_submit_button).setOnClickListener { onSubmitButtonClick() }
        view.findViewById<Button>(R.id.signup_sign_in_button).setOnClickListener { onSignInButtonClick() }

        view.findViewById<EditText>(R.id.input_textfield_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //no op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the email field drives the button; the password is checked for blankness at
                // submit time instead.
                setSubmitButtonActive(s != null && s.isNotEmpty())
            }

        })

        root = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the disabled look on first display, since the watcher reacts only to later edits.
        setSubmitButtonActive((false))
    }

    // Container Activity must implement this interface
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here at attach time rather than at the
        // first button click.
        if (context is SignUpStartFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Active gives the default drawable and elevation 10; inactive gives the disabled drawable and
     * elevation 0. isEnabled follows the same flag, so an inactive button ignores taps.
     */
    private fun setSubmitButtonActive(isActive: Boolean) {

        val bgId: Int
        if (isActive) {
            bgId = R.drawable.button_rounded_orange_default
        } else {
            bgId = R.drawable.button_rounded_orange_disabled
        }

        val bgDrawable = resources.getDrawable(bgId)
        val button = root.findViewById<Button>(R.id.signup_submit_button)
        button.background = bgDrawable
        button.isEnabled = isActive

        if (isActive)
            button.elevation = 10F
        else
            button.elevation = 0F
    }

    private fun onSubmitButtonClick() {
        // Ignores taps while a request is pending.
        if (isSendingData) return
        val email = root.findViewById<EditText>(R.id.input_textfield_email).text.toString()
        val password = root.findViewById<EditText>(R.id.input_textfield_password).text.toString()

        // If either field is blank, nothing is sent and isSendingData stays false.
        if (email.isNotBlank() && password.isNotBlank()) {
            isSendingData = true
            val data = SignupData(email, password)
            signupDisposable = apiService.signup(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : CallbackWrapper<TokenResponse>() {
                override fun onResponse(response: BaseResponse<TokenResponse>?) {
                    // Reset before handling the result so a failed attempt can be retried.
                    isSendingData = false
                    if (response?.status == BaseResponse.ResponseStatus.SUCCESS) {
                        //Success
                        val tokenResponse = response.response

                        // Stores the email captured at click time, not whatever the field holds
                        // when the response arrives.
                        secureStorage.setEmail(email)
                        secureStorage.setToken(tokenResponse.token)

                        accountCreated()
                    } else {
                        //Error
                        print(response?.errorMessage)
                        showAlertString(response?.errorMessage)
                    }
                }
            })
        }
    }

    private fun showAlertString(message: String?) {
        Alerter.create(requireActivity()).setText(message ?: "").show()
    }

    private fun accountCreated() {
        listener?.goToSubscription()
    }

    fun onSignInButtonClick() {
        listener?.onGoToSignIn()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops onResponse from running after the fragment is destroyed.
        signupDisposable?.dispose()
    }
}
