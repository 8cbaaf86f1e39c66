/*
 * Shows a fixed list of countries and highlights the row whose lng matches the current selection.
 * The selection changes in two ways: a row click, which also tells the listener, or setSelectedLng
 * from outside. Both ways redraw every row so that the old highlight clears.
 */
package app.phrase

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.databinding.PhItemCountryBinding
import com.ixmevel.model.Country

class CountryAdapter(
    private val countryList: List<Country>,
    private val listener: OnCountrySelectedListener,
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Starts as "es", so before any click or setSelectedLng call, any country with lng "es" is
     * shown selected.
     */
    private var selectedLng = "es"

    class CountryViewHolder(val binding: PhItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(country: Country) {
            binding.setCountry(country)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            PhItemCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countryList[position]
        holder.bind(country)

        // Selection is by language code, not by position, so two countries sharing a lng are both
        // highlighted.
        val isSelected = country.lng == selectedLng
        holder.itemView.isSelected = isSelected
        holder.binding.titleText.setTextColor(if (isSelected) Color.WHITE else Color.BLACK)

        // Set again on every bind, capturing this row's country, so a recycled holder never
        // reports the country it showed before.
        holder.itemView.setOnClickListener {
            selectedLng = country.lng
            listener.onCountrySelected(country)
            // A full redraw is used because the previously selected row's position is not kept
            // anywhere.
            notifyDataSetChanged()
        }
    }

    fun setSelectedLng(selectedLng: String) {
        this.selectedLng = selectedLng
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = countryList.size

    interface OnCountrySelectedListener {
        fun onCountrySelected(country: Country)
    }
}
