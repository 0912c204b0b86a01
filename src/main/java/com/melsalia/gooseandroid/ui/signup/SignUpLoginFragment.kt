/*
 * Shows the login screen and turns the commands from its view model into actions. The view model
 * emits Command values. Navigation commands go to the host activity through
 * OnSignInFragmentListener, and the rest show alerts, switch a progress indicator, or start
 * Microsoft sign-in. Microsoft sign-in builds a single-account client from a raw config, signs out
 * any cached account, and then runs an interactive sign-in, passing the resulting account back to
 * the view model. The listener is held only between onAttach and onDetach. Commands that arrive
 * outside that window are dropped, because every call goes through a null-safe reference.
 */
package com.melsalia.gooseandroid.ui.signup

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.base.BaseFragment
import com.melsalia.gooseandroid.base.BaseViewModel
import com.melsalia.gooseandroid.databinding.FragmentSignUpLoginBinding
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.tapadoo.alerter.Alerter

class SignUpLoginFragment : BaseFragment() {

    /**
     * The host activity has to implement this interface. onAttach throws if it does not.
     */
    interface OnSignInFragmentListener {
        fun didClickResetPassword()
        fun didClickSignUp()
        fun didFinishLogin()
        fun goToSubscription()
    }

    private lateinit var viewModel: SignUpLoginViewModel
    private lateinit var binding: FragmentSignUpLoginBinding
    private var alert: AlertDialog? = null
    /**
     * Null before attach and after detach. Calls use ?. so a command that arrives then does
     * nothing.
     */
    private var listener: OnSignInFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the view model outlives view recreation. Each command is
        // delivered once, so a view coming back from the back stack does not repeat it.
        viewModel = ViewModelProviders.of(this).get(SignUpLoginViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_login, container, false)
        binding.lifecycleOwner = this
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed and added again when it is recreated, without duplicates.
        viewModel.command.observe(viewLifecycleOwner, Observer { command ->
            when (command) {
                is SignUpLoginViewModel.Command.Nothing -> {}
                is SignUpLoginViewModel.Command.GoToResetPassword -> listener?.didClickResetPassword()
                is SignUpLoginViewModel.Command.GoToSignUp -> listener?.didClickSignUp()
                is SignUpLoginViewModel.Command.ShowAlert -> showAlert(command.message)
                is SignUpLoginViewModel.Command.GoToMain -> goToMain()
                is SignUpLoginViewModel.Command.GoToSubscription -> goToSubscription()
                is SignUpLoginViewModel.Command.ShowProgress -> showProgress(command.show)
                is SignUpLoginViewModel.Command.StartMicrosoftLogin -> startMicrosoftLogin()
            }
        })

        // Errors from the shared base view model are shown in a plain dialog whose OK button only
        // closes it.
        viewModel.baseCommand.observe(viewLifecycleOwner, Observer { command ->
            when (command) {
                is BaseViewModel.Command.ShowError -> {
                    AlertDialog.Builder(requireActivity())
                            .setMessage(command.message)
                            .setPositiveButton(R.string.alert_ok) { _, _ -> }
                            .show()

                }
            }
        })
    }

    private fun startMicrosoftLogin() {
        // The client is created with the application context. The activity is needed only later,
        // for the interactive signIn.
        val context = GooseApplication.getContext()
        // Creation runs asynchronously, so its callbacks can arrive after the fragment has
        // detached. That is why the handlers below check for a null activity.
        PublicClientApplication.createSingleAccountPublicClientApplication(context, R.raw.auth_config_single_account,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication) {
                        // Sign out any cached account first, then start a fresh sign-in either way
                        application.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
                            override fun onSignOut() {
                                signIn(application)
                            }

                            override fun onError(exception: MsalException) {
                                signIn(application)
                            }
                        })
                    }

                    // A failure to create the client is always logged, but it is shown to the user
                    // only if the fragment is still attached.
                    override fun onError(exception: MsalException) {
                        Log.e("SignUpLoginFragment", exception.localizedMessage ?: "")
                        val activity = activity ?: return
                        AlertDialog.Builder(activity)
                            .setMessage(exception.localizedMessage ?: "")
                            .setPositiveButton(R.string.alert_ok) { _, _ -> }
                            .show()
                    }
                })
    }

    /**
     * Needs an attached activity to show the interactive prompt; after detach it does nothing. It
     * requests only the openid and email scopes.
     */
    internal fun signIn(msApplication: ISingleAccountPublicClientApplication) {
        msApplication.signIn(activity ?: return, null, arrayOf("openid", "email"), object : AuthenticationCallback {
            // A successful result that carries no account is treated as a failed Microsoft login.
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                val account = authenticationResult?.account
                if (account != null) {
                    viewModel.didGetMicrosoftAccount(account)
                } else {
                    viewModel.didFailMicrosoftLogin()
                }
            }

            override fun onError(exception: MsalException?) {
                Log.e("SignUpLoginFragment", exception?.localizedMessage ?: "")
                // After detach there is no activity to show the error on, so it is only logged.
                val activity = activity ?: return
                AlertDialog.Builder(activity)
                    .setMessage(exception?.localizedMessage ?: "")
                    .setNeutralButton(R.string.alert_ok) { _, _ -> }
                    .show()
            }

            // A cancelled sign-in sends nothing to the view model.
            override fun onCancel() {
            }
        })
    }

    private fun goToMain() {
        // The keyboard is hidden before the screen is left, so it does not stay open over the next
        // activity or fragment.
        GooseApplication.hideKeyboardFrom(activity, view)
        listener?.didFinishLogin()
    }

    private fun goToSubscription() {
        GooseApplication.hideKeyboardFrom(activity, view)
        listener?.goToSubscription()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSignInFragmentListener) {
            listener = context
        } else {
            // Fails at once when the host activity does not implement OnSignInFragmentListener.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        alert?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        alert?.dismiss()
        alert = null
        // With no indicator held, the false path touches nothing, so this is harmless even if the
        // view was never created.
        showProgress(false)
    }

    private var progressIndicator: CircularProgressIndicator? = null
    /**
     * true replaces any indicator held in progressIndicator with a new one. false hides and removes
     * the one held.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            // A second ShowProgress(true) replaces the first indicator instead of stacking another
            // one in content.
            progressIndicator?.let { binding.content.removeView(it) }
            progressIndicator = CircularProgressIndicator(requireActivity())

            // Added as the last child of content, at full width and its own height.
            binding.content.addView(progressIndicator, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            progressIndicator?.let {
                if (it.visibility != View.VISIBLE) {
                    it.isIndeterminate = true
                }
            }

            progressIndicator?.isActivated = true
            progressIndicator?.show()
        } else {
            // hide() runs before the view is removed, and the field is cleared so the next true
            // starts fresh.
            progressIndicator?.hide()
            progressIndicator?.let { binding.content.removeView(it) }
            progressIndicator = null
        }
    }

    /**
     * message is a string resource id, shown as an Alerter banner over the activity.
     */
    private fun showAlert(message: Int) {
        Alerter.create(requireActivity())
                .setText(message)
                .show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SignUpLoginFragment {
            return SignUpLoginFragment()
        }
    }
}
