package com.dordavo.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavo.databinding.ElItemImageBinding
import java.net.URL
import java.util.concurrent.Executors

/** The wallpaper list: each image is fetched from the wallpaper server off the main thread. */
class ImageAdapter(private val onPick: (String) -> Unit) : RecyclerView.Adapter<ImageAdapter.Holder>() {

    class Holder(val binding: ElItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    private val loader = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private var urls: List<String> = emptyList()

    fun submit(list: List<String>) {
        urls = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ElItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val url = urls[position]
        holder.binding.imageView2.visibility = View.GONE
        holder.binding.imageView1.setImageDrawable(null)
        holder.binding.imageView1.tag = url
        loader.execute {
            val bitmap: Bitmap? = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            main.post { if (holder.binding.imageView1.tag == url) holder.binding.imageView1.setImageBitmap(bitmap) }
        }
        holder.binding.root.setOnClickListener {
            holder.binding.imageView2.visibility = View.VISIBLE
            onPick(url)
        }
    }
}
