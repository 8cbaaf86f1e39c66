/*
 * Shows a selectable list of categories, labelling each row with the category's text for the
 * current source language code. submitCategories replaces the list and language and redraws every
 * row. A row click stores that row's position as the selection, tells the listener, and redraws
 * all rows so that both the old and the new selection recolor. selectedPosition is read by both
 * binding and getSelectedCategory, and a new list does not reset it.
 */
package app.phrase

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.Colors
import com.ixmevel.databinding.PhItemCategoryBinding
import com.ixmevel.model.Category

class CategoryAdapter(
    private val listener: CategoryListener
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any click; getSelectedCategory throws if
     * the list has no item at this index, for example when it is empty.
     */
    private var selectedPosition: Int = 0
    private var categories: List<Category> = ArrayList()
    /**
     * Used as the key into each category's categoryMap until submitCategories supplies another
     * code; a missing key gives the row a null label.
     */
    private var srcLng: String = "es"

    fun getSelectedCategory() = categories[selectedPosition]


    interface CategoryListener {
        fun onCategorySelected(category: Category)
    }


    class CategoryViewHolder(
        val binding: PhItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category, srcLng: String) {
            binding.categoryText.text = category.categoryMap[srcLng]
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = PhItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The index comes from the holder rather than the position argument, and the same index
        // decides the selected state below.
        val category = categories[holder.adapterPosition]
        holder.bind(category, srcLng)

        /* Selected state change */
        val isSelected = selectedPosition == holder.adapterPosition
        holder.itemView.isSelected = isSelected

        /* Color state change */
        holder.binding.categoryText.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (isSelected) Colors.SELECTED else Colors.NORMAL
            )
        )

        // The category captured at bind time is reported, while the stored position is read from
        // the holder when the click happens.
        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            listener.onCategorySelected(category)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = categories.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitCategories(categoryList: List<Category>, srcLng: String) {
        categories = categoryList
        this@CategoryAdapter.srcLng = srcLng
        notifyDataSetChanged()
    }

}
