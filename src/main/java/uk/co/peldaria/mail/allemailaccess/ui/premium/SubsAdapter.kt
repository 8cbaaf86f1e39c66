/*
 * Drives the premium screen's plan list through three states held in plans. When plans is null it
 * shows one loading row. An empty list shows an empty-animation row plus a note. A filled list
 * shows one row per plan followed by one note row. showPlans leaves the loading state and
 * preselects the first plan. A tap on a plan row changes selected and redraws every row, so the
 * note row, which formats the selected plan's terms through price, follows the selection.
 */
package uk.co.peldaria.mail.allemailaccess.ui.premium

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.ProductDetails
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.databinding.ItemSubsBinding
import uk.co.peldaria.mail.allemailaccess.databinding.ItemSubscriptionTextBinding
import uk.co.peldaria.mail.allemailaccess.databinding.LayoutPremiumBinding
import uk.co.peldaria.mail.allemailaccess.databinding.LayoutPremiumEmptyBinding

/**
 * The premium screen's plan list: an animation while the store answers; then one row per plan,
 * the first one selected, and under them the terms of the selected plan; or, when the store lists
 * no plan, an empty animation and a note.
 */
class SubsAdapter : RecyclerView.Adapter<SubsAdapter.Holder>() {
    /**
     * Holds any of the four bindings; onBindViewHolder picks its work by the binding's class, not
     * by the view type.
     */
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Null until the store has answered. */
    private var plans: List<ProductDetails>? = null

    /**
     * Readable from outside but written only by showPlans and by a tap on a plan row; null while
     * loading and when the store lists no plan.
     */
    var selected: ProductDetails? = null
        private set

    fun showPlans(plans: List<ProductDetails>) {
        this.plans = plans
        selected = plans.firstOrNull()
        notifyDataSetChanged()
    }

    /**
     * Worked counts: null gives 1 (loading); an empty list gives 0 + 2 (empty and note); three
     * plans give 3 + 1 (the plans and the note).
     */
    override fun getItemCount(): Int = plans?.let { it.size + if (it.isEmpty()) 2 else 1 } ?: 1

    override fun getItemViewType(position: Int): Int {
        val plans = plans ?: return LOADING
        return when {
            // With three plans, positions 0 to 2 are PLAN and 3 is NOTE; with none, 0 is EMPTY and
            // 1 falls through to NOTE.
            position < plans.size -> PLAN
            plans.isEmpty() && position == 0 -> EMPTY
            else -> NOTE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                // The loading and empty rows are only inflated here; onBindViewHolder has no
                // branch for their bindings.
                LOADING -> LayoutPremiumBinding.inflate(inflater, parent, false)
                EMPTY -> LayoutPremiumEmptyBinding.inflate(inflater, parent, false)
                PLAN -> ItemSubsBinding.inflate(inflater, parent, false)
                else -> ItemSubscriptionTextBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        when (val binding = holder.binding) {
            is ItemSubsBinding -> {
                // The !! holds because getItemViewType returns PLAN only when plans is non-null
                // and the position is below its size.
                val plan = plans!![position]
                binding.titleText.text = plan.name
                binding.detailText.text = price(context, plan, R.string.premium_plan_price)
                // Compared with equals; the row shows its highlight through the view's selected
                // state.
                binding.rootLayout.isSelected = plan == selected
                binding.rootLayout.setOnClickListener {
                    selected = plan
                    // Redraws all rows so the old row loses its highlight and the note row shows
                    // the terms of the newly selected plan.
                    notifyDataSetChanged()
                }
                // Applies the binding's pending changes now rather than on the next frame.
                binding.executePendingBindings()
            }
            is ItemSubscriptionTextBinding -> binding.textView.text =
                selected?.let { price(context, it, R.string.premium_terms) }
                    ?: context.getString(R.string.premium_no_plans)
        }
    }

    /** The plan's price and period, put into [format] ("%1$s / %2$s"). */
    private fun price(context: Context, plan: ProductDetails, format: Int): String {
        // Only the first pricing phase of the first offer is read; a plan without subscription
        // offers throws here.
        val phase = plan.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first()
        // ISO 8601 periods P1W, P1M and P1Y become localized words; any other period, such as P3M,
        // is shown as the raw code.
        val period = when (phase.billingPeriod) {
            "P1W" -> context.getString(R.string.premium_period_week)
            "P1M" -> context.getString(R.string.premium_period_month)
            "P1Y" -> context.getString(R.string.premium_period_year)
            else -> phase.billingPeriod
        }
        // The format gets the store's already formatted price as its first argument and the period
        // word as its second.
        return context.getString(format, phase.formattedPrice, period)
    }

    private companion object {
        /**
         * View-type ids only; their values just need to differ.
         */
        const val LOADING = 0
        const val EMPTY = 1
        const val PLAN = 2
        const val NOTE = 3
    }
}
