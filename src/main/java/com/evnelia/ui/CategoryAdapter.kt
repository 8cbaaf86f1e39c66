package com.evnelia.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.data.model.CategoryModel
import com.evnelia.databinding.RingtoneItemCategoryBinding

/** The category tiles of the home screen; a tap opens the category. */
class CategoryAdapter(
    private val items: List<CategoryModel>,
    private val isNightMode: Boolean,
    private val onClick: (CategoryModel) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(val binding: RingtoneItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RingtoneItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = items[position]
        holder.binding.categoryTitle.text = category.categoryName
        if (!isNightMode) {
            holder.binding.root.setCardBackgroundColor(Color.WHITE)
            holder.binding.categoryTitle.setTextColor(Color.parseColor("#0D2238"))
        }
        holder.binding.container.setOnClickListener { onClick(category) }
    }
}
