/*
 * Drives the subscription plan screen: it connects a Play Billing client, queries subscription
 * product details and exposes LiveData for the titles, prices, terms and highlight drawables of
 * two plan cards and a period toggle. Selection state lives in two private LiveData fields, plan
 * type and period, which the derived display values read together with the loaded product list. A
 * new purchase arrives through onPurchasesUpdated and an owned one through
 * didClickRestorePurchase; either way its receipt goes to apiService.validateReceipt, then
 * acknowledgePurchase fetches and stores the plan, acknowledges the token with Play Billing and
 * emits GoToMain. The billingClient setter must be called before onCreated, or billing setup is
 * skipped.
 */
package com.melsalia.gooseandroid.ui.signup

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.api.request.GoogleReceipt
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.api.response.Plan
import com.melsalia.gooseandroid.api.response.ValidateReceiptResponse
import com.melsalia.gooseandroid.base.BaseViewModel
import com.melsalia.gooseandroid.base.CombinedLiveData
import com.melsalia.gooseandroid.base.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Acts as its own PurchasesUpdatedListener, so purchase results reach onPurchasesUpdated only if
 * the BillingClient was built with this instance as its listener.
 */
class SubscriptionViewModel : BaseViewModel(), PurchasesUpdatedListener {

    /**
     * Commands the view acts on: navigation, progress, alerts and messages.
     */
    val command: SingleLiveEvent<Command> = SingleLiveEvent()

    /**
     * Held weakly, so this view model does not keep the client alive; once it is collected the
     * getter returns null and every billingClient?. call below is skipped.
     */
    private var billingClientRef: WeakReference<BillingClient>? = null
    var billingClient: BillingClient?
        get() {
            return billingClientRef?.get()
        }
        set(value) {
            billingClientRef = WeakReference(value)
        }

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var secureStorage: SecureStorage

    /**
     * Empty until the product query in loadProducts returns, so every derived text value starts as
     * an empty string.
     */
    private val subscriptions: MutableLiveData<List<Subscription>> = MutableLiveData<List<Subscription>>().apply {
        value = emptyList()
    }

    /**
     * Defaults to Annually; loadProducts sets it to Annually again after each successful query.
     */
    private val selectedPeriod: MutableLiveData<Subscription.Period> = MutableLiveData<Subscription.Period>().apply {
        value = Subscription.Period.Annually
    }

    /**
     * Defaults to Ca; loadProducts sets it to Ca again after each successful query.
     */
    private val selectedSubscriptionType: MutableLiveData<Subscription.SubscriptionType> = MutableLiveData<Subscription.SubscriptionType>().apply {
        value = Subscription.SubscriptionType.Ca
    }

    /**
     * Each of the six text values takes the first product whose type is fixed per property and
     * whose period matches the selection, or an empty string if the list is null or has no match;
     * for example, with Monthly selected and only annual Basic products loaded, basicTitle is
     * empty.
     */
    val basicTitle : LiveData<String> = CombinedLiveData(selectedPeriod, subscriptions, { period, subscriptions ->
        subscriptions?.filter { it.subscriptionType == Subscription.SubscriptionType.Basic }?.firstOrNull { it.period == period }?.let { it.title } ?: ""
    })

    val basicSubtitle : LiveData<String> = CombinedLiveData(selectedPeriod, subscriptions, { period, subscriptions ->
        subscriptions?.filter { it.subscriptionType == Subscription.SubscriptionType.Basic }?.firstOrNull { it.period == period }?.let { it.price } ?: ""
    })

    val basicTerm : LiveData<String> = CombinedLiveData(selectedPeriod, subscriptions, { period, subscriptions ->
        subscriptions?.filter { it.subscriptionType == Subscription.SubscriptionType.Basic }?.firstOrNull { it.period == period }?.let { it.period.termString } ?: ""
    })

    val caTitle : LiveData<String> = CombinedLiveData(selectedPeriod, subscriptions, { period, subscriptions ->
        subscriptions?.filter { it.subscriptionType == Subscription.SubscriptionType.Ca }?.firstOrNull { it.period == period }?.let { it.title } ?: ""
    })

    val caSubtitle : LiveData<String> = CombinedLiveData(selectedPeriod, subscriptions, { period, subscriptions ->
        subscriptions?.filter { it.subscriptionType == Subscription.SubscriptionType.Ca }?.firstOrNull { it.period == period }?.let { it.price } ?: ""
    })

    val caTerm : LiveData<String> = CombinedLiveData(selectedPeriod, subscriptions, { period, subscriptions ->
        subscriptions?.filter { it.subscriptionType == Subscription.SubscriptionType.Ca }?.firstOrNull { it.period == period }?.let { it.period.termString } ?: ""
    })

    private val basicSelected : LiveData<Boolean> = selectedSubscriptionType.map { type ->
        type == Subscription.SubscriptionType.Basic
    }

    /**
     * Derived by negating basicSelected, so the Ca card shows as selected whenever Basic is not.
     */
    private val caSelected : LiveData<Boolean> = basicSelected.map { selected ->
        !selected
    }

    /**
     * Drawables are loaded through the application's resources.
     */
    val basicBackground : LiveData<Drawable?> = basicSelected.map { selected ->
        if (selected) {
            ResourcesCompat.getDrawable(GooseApplication.instance.resources, R.drawable.subscriptions_selected, null)
        } else {
            ResourcesCompat.getDrawable(GooseApplication.instance.resources, R.drawable.subscriptions_border, null)
        }
    }

    val caBackGround : LiveData<Drawable?> = caSelected.map { selected ->
        if (selected) {
            ResourcesCompat.getDrawable(GooseApplication.instance.resources, R.drawable.subscriptions_selected, null)
        } else {
            ResourcesCompat.getDrawable(GooseApplication.instance.resources, R.drawable.subscriptions_border, null)
        }
    }

    /**
     * A null drawable clears the background of the segment that is not selected.
     */
    val annuallyBackground : LiveData<Drawable?> = selectedPeriod.map { plan ->
        if (plan == Subscription.Period.Annually) {
            ResourcesCompat.getDrawable(GooseApplication.instance.resources, R.drawable.segmented_control_selected_background, null)
        } else {
            null
        }
    }

    val monthlyBackground : LiveData<Drawable?> = selectedPeriod.map { plan ->
        if (plan == Subscription.Period.Monthly) {
            ResourcesCompat.getDrawable(GooseApplication.instance.resources, R.drawable.segmented_control_selected_background, null)
        } else {
            null
        }
    }

    fun onCreated() {
        // Returns without connecting when no client was set or it has already been collected.
        val billingClient = this.billingClient ?: return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d("SubscriptionFragment", "setup finished, responsecode: $billingResult")
                // Products are requested only from the setup callback, after the connection
                // attempt completes.
                loadProducts()
            }

            override fun onBillingServiceDisconnected() {
                Log.d("SubscriptionFragment", "disconnected")
            }
        })
    }

    /**
     * postValue applies the change later on the main thread, so a selectedProduct call made
     * straight after may still read the previous type.
     */
    fun didSelectBasic() {
        selectedSubscriptionType.postValue(Subscription.SubscriptionType.Basic)
    }

    fun didSelectCa() {
        selectedSubscriptionType.postValue(Subscription.SubscriptionType.Ca)
    }

    fun didSelectAnnually() {
        selectedPeriod.postValue(Subscription.Period.Annually)
    }

    fun didSelectMonthly() {
        selectedPeriod.postValue(Subscription.Period.Monthly)
    }

    fun didClickLogout() {
        // Clears everything in secureStorage before routing to the login screen.
        secureStorage.clearAll()
        command.value = Command.GoToLogin
    }

    /**
     * Returns the product matching both current selections, or null when either is unset or no
     * product matches; for example, Ca with Annually returns the first Ca product whose period is
     * Annually.
     */
    fun selectedProduct(): Subscription? {
        return selectedPeriod.value?.let { period ->
            selectedSubscriptionType.value?.let {type ->
                subscriptions.value?.filter { it.subscriptionType == type }?.firstOrNull { it.period == period }
            }
        }
    }

    fun didClickRestorePurchase() {
        // Queries subscriptions the account already owns; only the first returned purchase is
        // validated, and only its first SKU is sent.
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, list ->
            val first = list.firstOrNull()
            if (first != null) {
                // Progress is shown only while the receipt is validated and is hidden in
                // onResponse before either branch runs.
                command.value = Command.ShowProgress(true)
                apiService.validateReceipt(
                    GoogleReceipt(
                        "google",
                        first.purchaseToken,
                        true,
                        first.skus.first(),
                        first.packageName
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CallbackWrapper<ValidateReceiptResponse>() {
                        override fun onResponse(response: BaseResponse<ValidateReceiptResponse>?) {
                            command.value = Command.ShowProgress(false)
                            if (response?.status == BaseResponse.ResponseStatus.SUCCESS) {
                                // On success the restore joins the same acknowledgement path as a
                                // fresh purchase.
                                acknowledgePurchase(first)
                            } else {
                                System.out.print(response?.errorMessage)
                                // Shows the server's error text when present, otherwise the
                                // generic connection-error string.
                                response?.errorMessage?.let {
                                    command.value = Command.ShowAlertString(it)
                                } ?: run {
                                    command.value = Command.ShowAlert(R.string.chooseplan_iap_connection_error)
                                }
                            }
                        }
                    })
            } else {
                // No owned subscription was returned.
                command.value = Command.ShowMessage(R.string.chooseplan_no_iap_found)
            }
        }
    }

    /**
     * On an OK code each purchase in the list is handled separately. An OK code with a null list
     * falls through to the last branch, as does any code not matched here; that branch shows Play
     * Billing's debug message when it is not blank.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { handlePurchase(it) }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            command.value = Command.ShowAlert(R.string.iapresponse_usercanceled)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            command.value = Command.ShowAlert(R.string.iapresponse_alreadypayed)
        } else {
            if (billingResult.debugMessage.isNotBlank()) {
                command.value = Command.ShowAlertString(billingResult.debugMessage)
            } else {
                command.value = Command.ShowAlert(R.string.iapresponse_notpayed)
            }
        }
    }

    private fun loadProducts() {
        // Requests details for every ID in Subscription.allIds as subscription SKUs.
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(Subscription.allIds.asList()).setType(BillingClient.SkuType.SUBS)
        billingClient?.querySkuDetailsAsync(params.build()) { result, detailsList ->
            Log.d(TAG, result.debugMessage)
            // A null details list leaves the products and both selections unchanged.
            detailsList?.let { list ->
                subscriptions.postValue(list.mapNotNull { Subscription.withSkuDetails(it) })
                // Resets the selection to Ca and Annually after each load, replacing any choice
                // made while the query was running.
                selectedSubscriptionType.postValue(Subscription.SubscriptionType.Ca)
                selectedPeriod.postValue(Subscription.Period.Annually)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only purchases in the PURCHASED state that are not yet acknowledged reach the server;
        // pending and already acknowledged ones are ignored here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                apiService.validateReceipt(
                    GoogleReceipt(
                        "google",
                        purchase.purchaseToken,
                        true,
                        purchase.skus.first(),
                        purchase.packageName
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CallbackWrapper<ValidateReceiptResponse>() {
                        override fun onResponse(response: BaseResponse<ValidateReceiptResponse>?) {
                            if (response?.status == BaseResponse.ResponseStatus.SUCCESS) {
                                acknowledgePurchase(purchase)
                            } else {
                                System.out.print(response?.errorMessage)
                                // Unlike the restore flow, no progress command is sent, and a
                                // missing server message becomes a fixed fallback text.
                                command.value =
                                    Command.ShowAlertString(response?.errorMessage?:"Unknown validate error")
                            }
                        }
                    })
            }
        }
    }

    /**
     * Acknowledgement waits for getPlan to succeed: the plan is saved to secureStorage first and
     * only then is the token acknowledged. GoToMain is emitted from the acknowledge callback
     * whatever its result code, and it is not emitted at all if the billing client is gone.
     */
    internal fun acknowledgePurchase(purchase: Purchase) {
        apiService.getPlan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<Plan>() {
                override fun onResponse(response: BaseResponse<Plan>?) {
                    if (response != null && response.status == BaseResponse.ResponseStatus.SUCCESS) {
                        secureStorage.setPlan(response.response)
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                            Log.d("BILLING", "purchase acknowledged $it")
                            command.value = Command.GoToMain
                        }
                    } else {
                        // A failed getPlan leaves the purchase unacknowledged and shows the server
                        // message or a fixed fallback text.
                        command.value = Command.ShowAlertString(response?.errorMessage?:"Unknown acknowledgement error")
                    }
                }
            })
    }

    /**
     * The Int in ShowMessage and ShowAlert is a string resource ID, while ShowAlertString carries
     * ready text from the server or from Play Billing.
     */
    sealed class Command {
        object GoToMain : Command()
        class ShowMessage(val message: Int) : Command()
        class ShowProgress(val show: Boolean) : Command()
        class ShowAlert(val message: Int) : Command()
        class ShowAlertString(val message: String) : Command()
        object GoToLogin : Command()
    }
}
