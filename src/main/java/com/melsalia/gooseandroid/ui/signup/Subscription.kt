/*
 * Wraps a Play Billing SkuDetails in one of four sealed subclasses, chosen by its SKU string, so
 * each product carries a fixed Period and SubscriptionType. allIds lists the four SKUs to query.
 * withSkuDetails turns each returned SkuDetails into the matching subclass, and the shared
 * properties read id, title and price back from the wrapped product. Because the class is sealed,
 * every when over the subclasses is exhaustive without an else branch.
 */
package com.melsalia.gooseandroid.ui.signup

import com.android.billingclient.api.SkuDetails
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R

sealed class Subscription {
    enum class Period {
        Monthly,
        Annually;

        /**
         * Billing-cycle text; term below uses a different string resource, the label shown on the
         * period selector.
         */
        val termString: String
            get() {
                val res = GooseApplication.instance.resources
                return when(this) {
                    Monthly -> res.getString(R.string.chooseplan_monthly_billingcycle)
                    Annually -> res.getString(R.string.chooseplan_annually_billingcycle)
                }
            }

        val term: String
            get() {
                return when (this) {
                    Monthly -> GooseApplication.instance.resources.getString(R.string.chooseplan_segmentedcontrol_monthly)
                    Annually -> GooseApplication.instance.resources.getString(R.string.chooseplan_segmentedcontrol_yearly)
                }
            }
    }

    enum class SubscriptionType {
        Basic,
        Ca
    }

    companion object {
        private const val basicMonthSku = "com.melsalia.iap.50gb.monthly.android"
        private const val basicYearSku = "com.melsalia.iap.unlimited.anually.android"
        private const val caMonthSku = "com.melsalia.iap.unlimited.monthly.android"
        private const val caYearSku = "com.melsalia.iap.pro.anually.android"

        val allIds = arrayOf(basicMonthSku, basicYearSku, caMonthSku, caYearSku)

        /**
         * Unknown SKUs yield null, so callers can drop any product outside the four known ids.
         */
        fun withSkuDetails (skuDetails: SkuDetails): Subscription? {
            return when(skuDetails.sku) {
                basicMonthSku -> BasicMonth(skuDetails)
                basicYearSku -> BasicYear(skuDetails)
                caMonthSku -> CaMonth(skuDetails)
                caYearSku -> CaYear(skuDetails)
                else -> null
            }
        }
    }

    val id: String
        get() = product.sku
    val title: String
        get() = product.title
    /**
     * Store-formatted price, a slash, then the localized period label; a Monthly product priced
     * "$4.99" becomes "$4.99 / " followed by the monthly segmented-control string.
     */
    val price: String
        get() = product.price + " / " + period.term
    /**
     * Each subclass holds its own skuDetails field, so the base class reaches it by matching on
     * the concrete type.
     */
    val product: SkuDetails
        get() {
            return when(this) {
                is BasicMonth -> skuDetails
                is BasicYear -> skuDetails
                is CaMonth -> skuDetails
                is CaYear -> skuDetails
            }
        }
    val period: Period
        get() {
            return when(this) {
                is BasicYear -> Period.Annually
                is CaYear -> Period.Annually
                is CaMonth -> Period.Monthly
                is BasicMonth -> Period.Monthly
            }
        }
    val subscriptionType: SubscriptionType
        get() {
            return when(this) {
                is BasicYear -> SubscriptionType.Basic
                is BasicMonth -> SubscriptionType.Basic
                is CaMonth -> SubscriptionType.Ca
                is CaYear -> SubscriptionType.Ca
            }
        }

    /**
     * Unlike period.term, this is the raw subscription period reported by SkuDetails (an ISO 8601
     * duration such as "P1M"), not a localized label.
     */
    val term: String
        get() = product.subscriptionPeriod

    class BasicMonth(val skuDetails: SkuDetails) : Subscription()
    class BasicYear(val skuDetails: SkuDetails) : Subscription()
    class CaMonth(val skuDetails: SkuDetails) : Subscription()
    class CaYear(val skuDetails: SkuDetails) : Subscription()
}
