/*
 * Shows the reset-password screen of sign-up, binding its layout to SignUpResetPasswordViewModel
 * and relaying the view model's commands. GoBack goes to the host through
 * OnResetPasswordFragmentListener, and ShowAlert shows a banner built from a string resource.
 * onAttach checks that the host activity implements that interface and throws if it does not.
 */
package com.melsalia.gooseandroid.ui.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.base.BaseFragment
import com.melsalia.gooseandroid.databinding.FragmentSignUpResetPasswordBinding
import com.tapadoo.alerter.Alerter

/**
 * A simple [Fragment] subclass.
 * Use the [SignUpResetPasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SignUpResetPasswordFragment : BaseFragment() {

    private var listener: OnResetPasswordFragmentListener? = null
    private lateinit var viewModel: SignUpResetPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned when the view is recreated, for example after a rotation.
        viewModel = ViewModelProviders.of(this)[SignUpResetPasswordViewModel::class.java]

        val binding: FragmentSignUpResetPasswordBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_reset_password,
            container,
            false
        )

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // is not added twice when the view is recreated.
        viewModel.command.observe(viewLifecycleOwner) {
            when (it) {
                // GoBack is matched by equality rather than with is, while ShowAlert is matched by
                // type so that its message can be read.
                SignUpResetPasswordViewModel.Command.GoBack -> {
                    // The safe call drops the command if it arrives after onDetach has cleared the
                    // listener.
                    listener?.goBack()
                }
                is SignUpResetPasswordViewModel.Command.ShowAlert -> showAlert(it.message)
            }
        }
    }

    private fun showAlert(message: Int) {
        Alerter.create(requireActivity()).setText(message).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnResetPasswordFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnResetPasswordFragmentListener {
        fun goBack()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SignUpResetPasswordFragment.
         */
        @JvmStatic
        fun newInstance() =
            SignUpResetPasswordFragment().apply {
                // The bundle holds no values, and this fragment reads no arguments.
                arguments = Bundle()
            }
    }
}
