/*
 * Runs the subscription purchase screen through Google Play Billing, and the view model holds the
 * state and logic. onCreateView creates the view model and data-binds the layout to it, and that
 * must happen before onViewCreated uses it. onViewCreated builds the BillingClient, hands it to
 * the view model, wires the buy button and observes the view model's commands. Each command
 * becomes a snackbar, an alert or a callback to the host activity.
 */
package com.melsalia.gooseandroid.ui.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.snackbar.Snackbar
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.base.BaseFragment
import com.melsalia.gooseandroid.databinding.SubscriptionFragmentBinding
import com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel.Command
import com.tapadoo.alerter.Alerter

class SubscriptionFragment : BaseFragment() {

    companion object {
        fun newInstance() = SubscriptionFragment()
    }
    /**
     * Assigned in onAttach to the host activity, which receives the finish and logout callbacks.
     */
    var listener : SubscriptionFragmentListener? = null
    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var binding: SubscriptionFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment; onViewCreated needs it as the billing listener and as the
        // source of commands.
        viewModel = ViewModelProviders.of(this).get(SubscriptionViewModel::class.java)
        binding = DataBindingUtil.inflate<SubscriptionFragmentBinding>(inflater, R.layout.subscription_fragment, container, false)
        // Lets the layout's bindings observe LiveData exposed by the view model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    private lateinit var billingClient : BillingClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is registered as the purchases-updated listener, so purchase results go
        // to it, not to this fragment.
        billingClient = BillingClient
            .newBuilder(GooseApplication.getContext())
            .setListener(viewModel)
            .enablePendingPurchases()
            .build()
        // The view model and buySubscription share this one client instance.
        viewModel.billingClient = billingClient

        binding.subscriptionsSubmitButton.setOnClickListener {
            this.buySubscription()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        this.viewModel.command.observe(viewLifecycleOwner, Observer {
            when(it){
                is Command.ShowAlertString ->{
                    showAlert(it.message)
                }
                is Command.ShowAlert -> {
                    // ShowAlert and ShowMessage carry string resource ids, while ShowAlertString
                    // carries ready text.
                    showAlert(resources.getString(it.message))
                }
                is Command.ShowMessage -> {
                    showMessage(resources.getString(it.message))
                }
                is Command.GoToMain -> {
                    listener?.didFinishSubscription()
                }
                is Command.ShowProgress -> {
                    progress(it.show)
                }
                is Command.GoToLogin -> {
                    listener?.didLogout()
                }
            }
        })

        // Called after the observer is registered, so commands it posts reach the screen.
        this.viewModel.onCreated()
    }

    private fun showMessage(message: String){
        // Skips the snackbar when the view is gone, because requireView would throw.
        if(view !=null) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    private fun showAlert(message: String){
        Alerter.create(requireActivity())
            .setText(message)
            .show()
    }

    private fun buySubscription(){
        val subscription = viewModel.selectedProduct()
        // A null selection means nothing is chosen, so the click does nothing.
        if(subscription !=null) {
            val skuDetailsParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(subscription.product)
                .build()
            // Opens the Play purchase screen; the outcome arrives later at the view model's
            // listener.
            val responseCode = billingClient.launchBillingFlow(requireActivity(), skuDetailsParams)
            System.out.print(responseCode)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise attaching fails with an exception naming
        // the context.
        if (context !is SubscriptionFragmentListener) {
            throw RuntimeException(context.toString() + " must implement SubscriptionFragmentListener")
        } else {
            listener = context
        }
    }

    interface SubscriptionFragmentListener {
        fun didFinishSubscription()
        fun didLogout()
    }

    private fun progress(show: Boolean){
    }
}
