// Stand-in for Google Play Billing's client (com.android.billingclient, not served): there is no Play
// Store to pay in, so it lists the store's subscription products from a fixed listing and answers
// every purchase as unpaid (the purchase screen is closed without paying: USER_CANCELED, no
// purchases). Its callbacks come on the main thread, after the call returns.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult internal constructor(val responseCode: Int)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val handler = Handler(Looper.getMainLooper())
    private var connected = false

    object BillingResponseCode {
        const val USER_CANCELED = 1
        const val OK = 0
    }

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(): Builder = this
        fun build(): BillingClient =
            BillingClient(listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."))
    }

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    /** Answers with the listed products whose id and type were asked for. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.productList.mapNotNull { asked ->
            LISTING.firstOrNull { it.productId == asked.productId && it.productType == asked.productType }
        }
        post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    /** The flow starts; the user leaves it without paying. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    private fun post(callback: () -> Unit) {
        handler.post { if (connected) callback() }
    }

    companion object {
        /** The store's listing of this app's subscriptions (what the Play Console would hold). */
        private val LISTING = listOf(
            ProductDetails.subscription("premium_weekly", "Weekly", "$1.99", "P1W"),
            ProductDetails.subscription("premium_monthly", "Monthly", "$4.99", "P1M"),
            ProductDetails.subscription("premium_yearly", "Yearly", "$29.99", "P1Y"),
        )

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
