/*
 * Connects to Play Billing when its view is created, queries the three subscription products and
 * shows them in plan order. The action button buys the selected plan's first offer; a completed
 * purchase turns ads off in the app-wide AdConfig and pops the screen. The billing connection
 * lives as long as the view, while the status-change signal fires only when the fragment itself is
 * destroyed.
 */
package uk.co.peldaria.mail.allemailaccess.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.github.lanvotor.helper.AdConfig
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.databinding.FragmentSubsBinding
import uk.co.peldaria.mail.allemailaccess.viewmodel.SharedViewModel

/**
 * The premium screen (premiumFragment): the subscription plans from Play Billing; a paid plan turns
 * the ads off. "Not now" or back closes it; leaving it reports a subscription status change.
 */
class PremiumFragment : Fragment(), PurchasesUpdatedListener {
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private var billingClient: BillingClient? = null
    /**
     * Made with the fragment, not the view, so its selection and plans outlive a view rebuild
     * until new plans arrive.
     */
    private val adapter = SubsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSubsBinding.inflate(inflater, container, false)
        binding.subsList.adapter = adapter
        // Does nothing until a plan is selected.
        binding.actionButton.setOnClickListener { adapter.selected?.let(::buy) }
        binding.labelEight.setOnClickListener { close() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered after the activity's own back handler, so back on this screen closes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
        val client = BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases().build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup shows an empty list.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryPlans(client)
                else showPlans(emptyList())
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun queryPlans(client: BillingClient) {
        val products = PLAN_IDS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        // The store's order is not kept: sorting by index in PLAN_IDS gives weekly, monthly, then
        // yearly.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, plans ->
            showPlans(plans.sortedBy { PLAN_IDS.indexOf(it.productId) })
        }
    }

    /** The store may answer on another thread. */
    private fun showPlans(plans: List<ProductDetails>) {
        // If the fragment is no longer attached, activity is null and the plans are dropped.
        activity?.runOnUiThread { adapter.showPlans(plans) }
    }

    private fun buy(plan: ProductDetails) {
        // Only the first offer is used; a plan with none is not bought, and nothing is shown.
        val offer = plan.subscriptionOfferDetails?.firstOrNull() ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(plan)
            .setOfferToken(offer.offerToken)
            .build()
        billingClient?.launchBillingFlow(
            requireActivity(),
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Paid needs an OK result and at least one PURCHASED purchase; a pending purchase or a
        // user cancel goes to the toast.
        val paid = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases.orEmpty().any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (paid) {
            // HighMailApp.getAdState reads the flag from this same application-scoped instance.
            AdConfig.getInstance(requireContext().applicationContext).setAdsEnabled(false)
            close()
        } else {
            Toast.makeText(requireContext(), R.string.premium_not_bought, Toast.LENGTH_SHORT).show()
        }
    }

    private fun close() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each new view makes a new client, so the old connection ends with the view.
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether a plan was bought or not.
        sharedViewModel.notifySubsStatusChanged()
    }

    private companion object {
        /** The subscription products, in the order the screen lists them. */
        val PLAN_IDS = listOf("premium_weekly", "premium_monthly", "premium_yearly")
    }
}
