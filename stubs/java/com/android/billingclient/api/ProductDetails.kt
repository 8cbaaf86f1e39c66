// Stand-in for Google Play Billing's product, query, flow and purchase types (com.android.billingclient,
// not served): plain holders for what the billing client stand-in lists and is asked.
package com.android.billingclient.api

class ProductDetails private constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    /** [billingPeriod] is an ISO 8601 period, e.g. "P1M". */
    class PricingPhase internal constructor(val formattedPrice: String, val billingPeriod: String)

    internal companion object {
        fun subscription(id: String, name: String, price: String, period: String) = ProductDetails(
            id, BillingClient.ProductType.SUBS, name,
            listOf(SubscriptionOfferDetails("$id-base", PricingPhases(listOf(PricingPhase(price, period))))),
        )
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String): Builder = apply { this.productId = productId }
            fun setProductType(productType: String): Builder = apply { this.productType = productType }
            /**
             * An unset id or type stays empty here, while Play Billing's builder throws when
             * either is missing.
             */
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()

        fun setProductList(productList: List<Product>): Builder = apply { this.productList = productList }
        /**
         * An empty product list is accepted here, while Play Billing's builder rejects it.
         */
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(private val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(private val productDetails: ProductDetails, private val offerToken: String) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String): Builder = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails!!, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = emptyList<ProductDetailsParams>()

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>): Builder = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** A purchase as the store reports it; the stand-in never reports one. */
class Purchase private constructor(val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}
