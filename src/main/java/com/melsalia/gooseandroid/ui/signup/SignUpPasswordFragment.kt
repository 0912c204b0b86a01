/*
 * Collects a new account's password twice for an email passed in as a fragment argument, binds
 * both fields to SignUpPasswordViewModel through data binding, and turns the view model's commands
 * into host callbacks or alert banners. onAttach checks that the host activity implements
 * OnSignUpPasswordFragmentInteractionListener. The fragment is built with newInstance so that
 * onCreate finds the email. Keyboard actions move focus from the first field to the second and
 * submit from the second.
 */
package com.melsalia.gooseandroid.ui.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.base.BaseFragment
import com.melsalia.gooseandroid.base.ViewModelFactory
import com.melsalia.gooseandroid.databinding.FragmentSignUpPasswordBinding
import com.tapadoo.alerter.Alerter

private const val ARG_EMAIL = "email"

/**
 * A simple [Fragment] subclass.
 * Use the [SignUpPasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SignUpPasswordFragment : BaseFragment() {
    private lateinit var email: String
    private lateinit var binding: FragmentSignUpPasswordBinding
    private var listener: OnSignUpPasswordFragmentInteractionListener? = null

    lateinit var viewModel: SignUpPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // email is assigned only when arguments are present, and onCreateView reads it, so
        // arguments must be set before the fragment is created, as newInstance does.
        arguments?.let {
            email = it.getString(ARG_EMAIL) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is built from the factory with the email instead of looked up, so each
        // call to onCreateView makes a new one whose password fields start empty.
        val viewModelFactory = ViewModelFactory.forPasswordFragment(email)
        viewModel = viewModelFactory.create(SignUpPasswordViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_password,
            container,
            false
        )

        // Setting the lifecycle owner lets the layout's LiveData bindings update while the view is
        // active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after focus moves.
        binding.createpasswordPassword1.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.createpasswordPassword2.requestFocus()
            }
            false
        }

        // Pressing Done on the confirm field submits through didClickSubmit, whose isSendingData
        // guard ignores repeat presses while a request is pending.
        binding.createpasswordPassword2.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.didClickSubmit()
            }
            false
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and is not added twice when the view is recreated.
        viewModel.getCommand().observe(viewLifecycleOwner) {
            when (it) {
                is SignUpPasswordViewModel.Command.GoToSubscription -> {
                    // listener is null after onDetach, so commands arriving then are dropped by
                    // the safe call.
                    listener?.didFinishCreateAccount()
                }
                is SignUpPasswordViewModel.Command.GoBack -> {
                    listener?.goBack()
                }
                is SignUpPasswordViewModel.Command.ShowAlert -> {
                    showAlert(it.message)
                }
                is SignUpPasswordViewModel.Command.ShowAlertString -> {
                    showAlertString(it.message)
                }
            }
        }
    }

    private fun showAlert(message: Int) {
        Alerter.create(requireActivity()).setText(message).show()
    }

    private fun showAlertString(message: String?) {
        Alerter.create(requireActivity()).setText(message ?: "").show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host does not implement the callback
        // interface.
        if (context is OnSignUpPasswordFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnSignUpPasswordFragmentInteractionListener {
        fun goBack()

        fun didFinishCreateAccount()
    }

    companion object {

        @JvmStatic
        fun newInstance(email: String) =
            SignUpPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMAIL, email)
                }
            }
    }
}
