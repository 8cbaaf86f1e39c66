package com.dordavo.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavo.databinding.ElItemBorderBinding
import com.dordavo.utils.ColorPresets
import jalnetor.JalneTorModel
import java.io.File

/** The colour list: a preset shows its preview image, a custom gradient the card saved for it. */
class BorderAdapter(private val onPick: (JalneTorModel) -> Unit) : RecyclerView.Adapter<BorderAdapter.Holder>() {

    class Holder(val binding: ElItemBorderBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<JalneTorModel> = emptyList()
    var selectedId = 0
        set(value) { field = value; notifyDataSetChanged() }

    fun submit(list: List<JalneTorModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ElItemBorderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position]
        val image = holder.binding.imageView1
        val saved = model.savedPath
        if (saved != null) {
            image.setImageBitmap(File(saved).inputStream().use { BitmapFactory.decodeStream(it) })
        } else {
            ColorPresets.colorKeyMap()[model.colorKeyId]?.let { image.setImageResource(it) }
        }
        val selected = if (model.id == selectedId) View.VISIBLE else View.GONE
        holder.binding.imageView2.visibility = selected
        holder.binding.imageView3.visibility = selected
        holder.binding.root.setOnClickListener { onPick(model) }
    }
}
