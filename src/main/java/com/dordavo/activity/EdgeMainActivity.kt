package com.dordavo.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavo.EdgeConfigure
import com.dordavo.R
import com.dordavo.adapter.BorderAdapter
import com.dordavo.adapter.ImageAdapter
import com.dordavo.api.RetrofitInstance
import com.dordavo.databinding.ElActivityMainBinding
import com.dordavo.utils.Preferences
import com.dordavo.view.EdgeView
import com.dordavo.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jalnetor.JalneTorModel
import result.ResultWrapper
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Entry of the edge lighting module; the hub starts it with an EdgeConfigure that drives its ads.
 * The preview follows the sliders, switches, tabs and lists; their values are kept in Preferences.
 */
class EdgeMainActivity : AppCompatActivity() {

    var configure: EdgeConfigure? = null
        private set
    private lateinit var binding: ElActivityMainBinding
    private lateinit var viewModel: MainViewModel
    private val gson = Gson()
    private val borderAdapter = BorderAdapter { pickColors(it) }
    private val imageAdapter = ImageAdapter { cropWallpaper(it) }
    private val downloader = Executors.newSingleThreadExecutor()

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) startCrop(uri)
    }

    /** One slider: its preference key, range, default and what it sets on the preview. */
    private class Slider(val key: String, val max: Int, val default: Int, val apply: EdgeView.(Int) -> Unit)

    private val sliders = listOf(
        Slider("size", 20, 6) { borderSize = it.toFloat() },
        Slider("speed", 20, 5) { speed = it },
        Slider("radius_top", 60, 30) { radiusTop = it.toFloat() },
        Slider("radius_bottom", 60, 30) { radiusBottom = it.toFloat() },
        Slider("notch_width", 200, 120) { notchWidth = it.toFloat() },
        Slider("notch_height", 60, 24) { notchHeight = it.toFloat() },
        Slider("notch_radius_top", 30, 6) { notchRadiusTop = it.toFloat() },
        Slider("notch_radius_bottom", 30, 12) { notchRadiusBottom = it.toFloat() },
        Slider("hole_x", 100, 50) { holeX = it },
        Slider("hole_y", 100, 5) { holeY = it },
        Slider("hole_radius", 30, 8) { holeRadius = it.toFloat() },
        Slider("brightness", 100, 100) { brightness = it },
        Slider("glow", 20, 4) { glow = it.toFloat() },
        Slider("dim", 100, 30) { dim = it },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Preferences.init(this)
        binding = ElActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("edgeConfigure", EdgeConfigure::class.java)
        } else {
            intent.getSerializableExtra("edgeConfigure") as? EdgeConfigure
        }
        // The other two screens read the mode from here.
        isLightMode = configure?.isLightMode ?: false
        configure?.loadBottom(this, binding.linearLayout)
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]

        binding.imageView1.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        setUpSliders()
        setUpSwitches()
        setUpColors()
        setUpWallpapers()
    }

    private fun setUpSliders() {
        val bars = with(binding) {
            listOf(seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, seekBar7,
                seekBar8, seekBar9, seekBar10, seekBar11, seekBar12, seekBar13, seekBar14)
        }
        bars.zip(sliders).forEach { (bar, slider) ->
            bar.max = slider.max
            bar.progress = Preferences.getInt(slider.key, slider.default)
            slider.apply(binding.edgeView, bar.progress)
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    slider.apply(binding.edgeView, progress)
                    Preferences.setInt(slider.key, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }

    private fun setUpSwitches() = with(binding) {
        switchCompat1.isChecked = Preferences.getBoolean("lighting_on", true)
        edgeView.lightingOn = switchCompat1.isChecked
        switchCompat1.setOnCheckedChangeListener { _, on ->
            edgeView.lightingOn = on
            Preferences.setBoolean("lighting_on", on)
        }
        switchCompat2.setOnCheckedChangeListener { _, on ->
            Preferences.setBoolean("enableimage", on)
            showBackground()
        }
        checkBox1.isChecked = Preferences.getBoolean("notch", false)
        edgeView.notch = checkBox1.isChecked
        checkBox1.setOnCheckedChangeListener { _, on ->
            edgeView.notch = on
            Preferences.setBoolean("notch", on)
        }
        checkBox2.isChecked = Preferences.getBoolean("hole", false)
        edgeView.hole = checkBox2.isChecked
        checkBox2.setOnCheckedChangeListener { _, on ->
            edgeView.hole = on
            Preferences.setBoolean("hole", on)
        }
    }

    private fun setUpColors() = with(binding) {
        Preferences.getString("colors")?.let {
            showColors(gson.fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type))
        } ?: showColors(edgeView.colors.toList())
        borderAdapter.selectedId = Preferences.getInt("color_id", 0)
        recyclerView1.layoutManager = LinearLayoutManager(this@EdgeMainActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView1.adapter = borderAdapter
        viewModel.getColors().observe(this@EdgeMainActivity) { borderAdapter.submit(it) }
        textView17.setOnClickListener {
            startActivity(Intent(this@EdgeMainActivity, CustomEdgeActivity::class.java).putExtra("edgeConfigure", configure))
        }
        listOf(R.string.two_colors, R.string.three_colors, R.string.four_colors, R.string.el_custom).forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it), false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Preferences.setInt("tab", tab.position)
                fillColors(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabLayout.getTabAt(Preferences.getInt("tab", 0))?.select()
    }

    /** Tabs 0-2 list the 2-, 3- and 4-colour presets, tab 3 the custom gradients. */
    private fun fillColors(tab: Int) {
        viewModel.fillColorList(tab == CUSTOM_TAB, tab + 2)
    }

    private fun pickColors(model: JalneTorModel) {
        showColors(model.colorList)
        borderAdapter.selectedId = model.id
        Preferences.setString("colors", gson.toJson(model.colorList))
        Preferences.setInt("color_id", model.id)
    }

    private fun showColors(colors: List<Int>) = with(binding) {
        edgeView.colors = colors.toIntArray()
        listOf(imageView2, imageView3, imageView4, imageView5).forEachIndexed { i, swatch ->
            swatch.visibility = if (i < colors.size) View.VISIBLE else View.GONE
            if (i < colors.size) {
                swatch.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(colors[i]) }
            }
        }
    }

    private fun setUpWallpapers() = with(binding) {
        recyclerView2.layoutManager = LinearLayoutManager(this@EdgeMainActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView2.adapter = imageAdapter
        textView19.setOnClickListener { pickImage.launch("image/*") }
        viewModel.getWallpapers().observe(this@EdgeMainActivity) { result ->
            if (result.status == ResultWrapper.Status.SUCCESS) {
                textView20.visibility = View.GONE
                val base = URL(RetrofitInstance.baseUrl)
                imageAdapter.submit((result.data as? List<*>).orEmpty().filterIsInstance<String>().map { URL(base, it).toString() })
            } else {
                textView20.visibility = View.VISIBLE
                textView20.text = getString(R.string.el_wallpapers_error, result.message)
            }
        }
    }

    /** A wallpaper is fetched to the cache, then cropped like an image from the device. */
    private fun cropWallpaper(url: String) {
        val file = File(cacheDir, "wallpaper.png")
        downloader.execute {
            val fetched = runCatching { URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
            runOnUiThread { if (fetched.isSuccess) startCrop(Uri.fromFile(file)) }
        }
    }

    private fun startCrop(uri: Uri) {
        startActivity(Intent(this, CropActivity::class.java).putExtra("cropUri", uri.toString()))
    }

    private fun bgFile() = File(filesDir, "bg.png")

    private fun showBackground() {
        val file = bgFile()
        binding.edgeView.backgroundImage =
            if (Preferences.getBoolean("enableimage", false) && file.exists()) {
                file.inputStream().use { BitmapFactory.decodeStream(it) }
            } else null
    }

    override fun onResume() {
        super.onResume()
        configure?.showOnResume(true)
        // CropActivity leaves these flags behind when it has saved a new bg.png.
        if (Preferences.getBoolean("hasnewimage", false)) Preferences.setBoolean("hasnewimage", false)
        binding.switchCompat2.isChecked = Preferences.getBoolean("enableimage", false)
        showBackground()
        if (needsRefresh) {
            needsRefresh = false
            val custom = binding.tabLayout.getTabAt(CUSTOM_TAB)
            if (custom?.isSelected == true) fillColors(CUSTOM_TAB) else custom?.select()
        }
    }

    companion object {
        private const val CUSTOM_TAB = 3

        /** Light or dark look of the module's screens, from the configure the hub hands in. */
        @JvmField
        var isLightMode = false

        /** Set by the custom creator when it has saved a gradient: the list shows it on return. */
        @JvmField
        var needsRefresh = false

        fun start(context: Context, configure: EdgeConfigure) {
            val intent = Intent(context, EdgeMainActivity::class.java).apply {
                // The module's screens read the configure under this key.
                putExtra("edgeConfigure", configure)
            }
            context.startActivity(intent)
        }
    }
}
