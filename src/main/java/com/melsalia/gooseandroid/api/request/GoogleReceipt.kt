/*
 * Carries a purchase receipt as a request body. Gson writes each property under its
 * @SerializedName key, and @Expose keeps it included when Gson serializes only exposed fields.
 */
package com.melsalia.gooseandroid.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoogleReceipt(
        @SerializedName("platform") @Expose
        val platform: String,
        @SerializedName("purchaseToken") @Expose
        val purchaseToken: String,
        @SerializedName("subscription") @Expose
        val subscription: Boolean,
        @SerializedName("productId") @Expose
        val productId: String,
        @SerializedName("packageName") @Expose
        val packageName: String
)
