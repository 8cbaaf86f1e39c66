package com.evnelia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.ItemRingtoneBinding
import com.evnelia.helper.RingtoneItemStyler

/**
 * The ringtone rows: play/stop icon, name, favourite mark and more icon; the playing row is the
 * selected one.
 */
class RingtoneAdapter(
    private val items: List<RingtoneModel>,
    private val isNightMode: Boolean,
    private val onPlay: (Int, RingtoneModel) -> Unit,
    private val onMore: (RingtoneModel) -> Unit
) : RecyclerView.Adapter<RingtoneAdapter.Holder>() {

    var selectedPosition = -1
        private set

    class Holder(val binding: ItemRingtoneBinding) : RecyclerView.ViewHolder(binding.root)

    fun select(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRingtoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val ringtone = items[position]
        val row = holder.binding
        row.titleText.text = ringtone.ringtoneName
        RingtoneItemStyler.applyItemStyle(
            isNightMode, row.titleText, row.thirdImage, row.firstImage, position, selectedPosition,
            row.container, row.secondImage, false
        )
        row.firstImage.setOnClickListener { onPlay(holder.bindingAdapterPosition, ringtone) }
        row.thirdImage.setOnClickListener { onMore(ringtone) }
    }
}
