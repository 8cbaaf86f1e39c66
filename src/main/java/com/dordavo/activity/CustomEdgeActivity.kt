/*
 * Lets the user build a custom gradient of two to four colors by dragging indicator views across a
 * palette image. Each indicator's horizontal position is kept as a ratio of the indicator strip's
 * width; that ratio picks a pixel from the palette bitmap's middle row. The picked color fills the
 * indicator's vector path and refreshes the gradient preview. Colors and ratios are loaded from
 * CustomColors in onCreate and written back on pause and on the back button. Create captures the
 * card, appends a new JalneTorModel to the saved list and closes the screen.
 */
package com.dordavo.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.dordavo.EdgeConfigure
import com.dordavo.R
import com.dordavo.databinding.ElActivityCustomEdgeBinding
import com.dordavo.utils.CustomColors
import com.dordavo.utils.IndicatorTouchListener
import com.dordavo.utils.ViewHelper
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.richpath.RichPath
import com.richpath.RichPathView
import jalnetor.JalneTorModel

class CustomEdgeActivity : AppCompatActivity() {

    private lateinit var binding: ElActivityCustomEdgeBinding

    private lateinit var tbLayout: SegmentTabLayout
    private lateinit var imageIndicator1: RichPathView
    private lateinit var imageIndicator2: RichPathView
    private lateinit var imageIndicator3: RichPathView
    private lateinit var imageIndicator4: RichPathView
    private lateinit var imagePalette: ImageView
    private lateinit var imageGradient: ImageView
    private lateinit var imageBack: ImageView
    private lateinit var btnCreate: TextView
    private lateinit var cardSweet: CardView
    private lateinit var layoutIndicator: FrameLayout

    /**
     * Decoded in onCreate; pickColorAt returns without sampling while it is null.
     */
    private var paletteBitmap: Bitmap? = null
    /**
     * Fill paths found by name inside each indicator vector. pickColorAt compares the path it gets
     * against these fields to decide which color variable to update.
     */
    private var fillPath1: RichPath? = null
    private var fillPath2: RichPath? = null
    private var fillPath3: RichPath? = null
    private var fillPath4: RichPath? = null

    private var edgeConfigure: EdgeConfigure? = null

    /**
     * Read in onCreate, which indexes first and second at 0 to 3, so each list must hold at least
     * four entries.
     */
    private val colorRatioPairList by lazy {
        CustomColors.loadColorRatioPairs()
    }

    /**
     * Defaults that onCreate overwrites with the loaded values before anything reads them.
     */
    private var color1 = -15449397
    private var color2 = -14174927
    private var color3 = -2575098
    private var color4 = -302561

    private var ratio1 = 0.09465055f
    private var ratio2 = 0.51902664f
    private var ratio3 = 0.7164201f
    private var ratio4 = 0.8819176f

    /**
     * Set to tab position plus 2, so the tabs give 2, 3 or 4. The default of 3 matches the tab
     * selected in onCreate.
     */
    private var colorCount = 3

    /**
     * Indicators 1 and 2 are never hidden here; only the third and fourth follow the chosen color
     * count.
     */
    private fun updateIndicatorVisibility(showPath3: Boolean, showPath4: Boolean) {
        imageIndicator3.visibility = if (showPath3) View.VISIBLE else View.GONE
        imageIndicator4.visibility = if (showPath4) View.VISIBLE else View.GONE
    }

    private fun clickCreate() {
        Log.d("TAG2", "clickCreate: ")
        // Stays disabled until finish, so repeated taps cannot start more captures while one is
        // running.
        btnCreate.isEnabled = false
        ViewHelper.captureCard(cardSweet, this) {
            val models: MutableList<JalneTorModel> =
                ArrayList()
            val saved = CustomColors.getSavedModels()
            // Only the first colorCount colors go into the model; an unexpected count falls back
            // to three.
            val list = when (colorCount) {
                4->{listOf(color1, color2, color3, color4)}
                3->{listOf(color1, color2, color3)}
                2->{listOf(color1, color2)}
                else -> {listOf(color1, color2, color3)}
            }
            // Built with the value delivered by the capture callback and with an id taken from the
            // current time truncated to Int.
            val model = JalneTorModel(
                System.currentTimeMillis().toInt(),
                colorCount,
                list,
                true,
                it,
                null
            )
            // With nothing saved yet, the stored list ends up holding only the new model.
            if (saved != null) {
                models.addAll(saved)
            }
            models.add(model)
            CustomColors.saveModels(models)
            ViewHelper.showToast(this, getString(R.string.custom_edge_created))
            // Set before finish so the main screen knows to reload its list.
            EdgeMainActivity.needsRefresh = true
            finish()
        }
    }

    /**
     * Resets all four indicators to elevation 1, then lifts the touched one to 2 so it draws above
     * any indicator it overlaps.
     */
    private fun updateIndicatorElevation(view: RichPathView) {
        imageIndicator1.elevation = 1f
        imageIndicator2.elevation = 1f
        imageIndicator3.elevation = 1f
        imageIndicator4.elevation = 1f
        when (view) {
            imageIndicator1 -> imageIndicator1.elevation = 2f
            imageIndicator2 -> imageIndicator2.elevation = 2f
            imageIndicator3 -> imageIndicator3.elevation = 2f
            imageIndicator4 -> imageIndicator4.elevation = 2f
        }
    }

    /**
     * A colorCount outside 2 to 4 leaves the preview unchanged.
     */
    private fun updateGradient() {
        when (colorCount) {
            4 ->ViewHelper.setGradient(imageGradient, intArrayOf(color1, color2, color3, color4))
            3 ->ViewHelper.setGradient(imageGradient, intArrayOf(color1, color2, color3))
            2 ->ViewHelper.setGradient(imageGradient, intArrayOf(color1, color2))
        }
    }

    private fun pickColorAt(path: RichPath?, ratio: Float) {

        val bitmap = paletteBitmap ?: return
        // The x index is width times ratio, truncated. With width 1000, ratio 0.5 gives x 500,
        // while ratio 1.0 gives 1000, which is out of range, so the color stays as it was.
        if ((bitmap.width * ratio).toInt() < 0 || (bitmap.width * ratio).toInt() >= bitmap.width) return

        val pixel =
            bitmap.getPixel((bitmap.width * ratio).toInt(), bitmap.height / 2)
        // Rebuilt from RGB only, so the picked color is always fully opaque.
        val color = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel))

        path?.fillColor = color

        when (path) {
            fillPath1 -> color1 = color
            fillPath2 -> color2 = color
            fillPath3 -> color3 = color
            fillPath4 -> color4 = color
        }
        updateGradient()
    }

    /**
     * Moves the indicator's left edge to ratio times the strip width; with width 800 and ratio 0.5
     * it lands at x 400. Also restores the fill color.
     */
    private fun animateIndicator(
        path: RichPath?,
        color: Int,
        view: RichPathView,
        ratio: Float
    ) {
        path?.fillColor = (color)
        view.animate().x(layoutIndicator.width * ratio)
    }

    /**
     * Runs on every global layout pass and replaces each listener with a new one built from the
     * current strip width. Each callback stores the new ratio, raises the indicator and samples
     * the palette.
     */
    private fun attachTouchListeners() {
        imageIndicator1.setOnTouchListener(
            IndicatorTouchListener(layoutIndicator.width) {
                ratio1 = it
                updateIndicatorElevation(imageIndicator1)
                pickColorAt(fillPath1, it)
            }
        )
        imageIndicator2.setOnTouchListener(
            IndicatorTouchListener(layoutIndicator.width) {
                ratio2 = it
                updateIndicatorElevation(imageIndicator2)
                pickColorAt(fillPath2, it)
            }
        )
        imageIndicator3.setOnTouchListener(
            IndicatorTouchListener(layoutIndicator.width) {
                ratio3 = it
                updateIndicatorElevation(imageIndicator3)
                pickColorAt(fillPath3, it)
            }
        )
        imageIndicator4.setOnTouchListener(
            IndicatorTouchListener(layoutIndicator.width) {
                ratio4 = it
                updateIndicatorElevation(imageIndicator4)
                pickColorAt(fillPath4, it)
            }
        )
    }

    /**
     * With a configuration, creation waits until the popup's callback; displayOne runs only when
     * that callback reports true, and clickCreate runs either way.
     */
    private fun onCreateClicked(v:View) {
        val configure = edgeConfigure
        if (configure != null) {
           configure.showPopup(this) { needPlay ->
                if (needPlay) {
                   configure.displayOne()
                }
                clickCreate()
            }
        } else {
            clickCreate()
        }
    }
    /**
     * Saves before finishing; onPause saves again as the activity goes away.
     */
    private fun onBackClicked(v:View) {
        saveColors()
        finish()
    }

    private fun saveColors() {
        CustomColors.saveColors(
            color1, ratio1,
            color2, ratio2,
            color3, ratio3,
            color4, ratio4
        )
    }

    /**
     * Finishes without an explicit save; onPause still stores the colors.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ElActivityCustomEdgeBinding.inflate(layoutInflater)
        // API 33 and later use the typed lookup. Older versions cast with as?, so an extra of
        // another type gives null and Create skips the popup.
        edgeConfigure = intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("edgeConfigure", EdgeConfigure::class.java)
            } else {
                getSerializableExtra("edgeConfigure") as? EdgeConfigure
            }
        }
        setContentView(binding.root)

        // The theme picks which of the two tab layouts is used. The other is made INVISIBLE, so it
        // keeps its space in the layout.
        if (EdgeMainActivity.isLightMode){
            tbLayout =  binding.tabLayoutTwo
            binding.tabLayoutOne.visibility = View.INVISIBLE
            binding.layoutTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.light_background))
            binding.iconOne.setImageResource(R.drawable.icon_light)
            binding.subtitle.setTextColor(ContextCompat.getColor(this, R.color.light_text))
            binding.linearContainer.setBackgroundResource(R.drawable.container_background_light)
            binding.constraintContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.light_background))
            binding.iconTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.light_background))
            binding.card.backgroundTintList = ContextCompat.getColorStateList(this, R.color.light_background)
        }else{
            tbLayout =  binding.tabLayoutOne
            binding.tabLayoutTwo.visibility = View.INVISIBLE
            binding.layoutTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background))
            binding.iconOne.setImageResource(R.drawable.icon_dark)
            binding.subtitle.setTextColor(ContextCompat.getColor(this, R.color.dark_text))
            binding.linearContainer.setBackgroundResource(R.drawable.container_background_dark)
            binding.constraintContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background))
            binding.iconTwo.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_background))
            binding.card.backgroundTintList = ContextCompat.getColorStateList(this, R.color.dark_background)
        }

        


        imagePalette = findViewById(R.id.imagePalette)
        imageGradient = findViewById(R.id.imageGradient)
        imageBack = findViewById(R.id.imageBack)
        btnCreate = findViewById(R.id.btnCreate)
        cardSweet = findViewById(R.id.cardSweet)
        imageIndicator1 = findViewById(R.id.imageIndicator1)
        imageIndicator2 = findViewById(R.id.imageIndicator2)
        imageIndicator3 = findViewById(R.id.imageIndicator3)
        imageIndicator4 = findViewById(R.id.imageIndicator4)
        layoutIndicator = findViewById(R.id.layoutIndicator)

        // Replaces the defaults with the saved colors and ratios, indexed 0 to 3.
        color1 = colorRatioPairList.first[0]
        color2 = colorRatioPairList.first[1]
        color3 = colorRatioPairList.first[2]
        color4 = colorRatioPairList.first[3]

        ratio1 = colorRatioPairList.second[0]
        ratio2 = colorRatioPairList.second[1]
        ratio3 = colorRatioPairList.second[2]
        ratio4 = colorRatioPairList.second[3]

        tbLayout.setTabData(
            arrayOf(
                getString(R.string.two_colors),
                getString(R.string.three_colors),
                getString(R.string.four_colors)
            )
        )
        // Tab 1 is three colors, matching colorCount 3. Visibility is set explicitly to show the
        // third indicator and hide the fourth.
        tbLayout.setCurrentTab(1)
        updateIndicatorVisibility(true, false)
        tbLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                colorCount = position + 2
                updateGradient()
                // Position 0 hides indicators 3 and 4, position 1 shows only 3, and position 2
                // shows both.
                when (position) {
                    0 -> updateIndicatorVisibility(false, false)
                    1 -> updateIndicatorVisibility(true, false)
                    2 -> updateIndicatorVisibility(true, true)
                }
            }

            override fun onTabReselect(position: Int) {
                Log.d("CustomEdgeActivity", "onTabReselect: position:$position")
            }
        })
        fillPath1 = imageIndicator1.findRichPathByName("indicatorFillColor1")
        fillPath2 = imageIndicator2.findRichPathByName("indicatorFillColor2")
        fillPath3 = imageIndicator3.findRichPathByName("indicatorFillColor3")
        fillPath4 = imageIndicator4.findRichPathByName("indicatorFillColor4")

        // Starts the preview with three colors, matching the default colorCount.
        ViewHelper.setGradient(imageGradient, intArrayOf(color1, color2, color3))

        paletteBitmap = BitmapFactory.decodeResource(resources, R.drawable.color_palette)

        // Touch listeners need the strip's measured width, which is only known after layout. The
        // listener is never removed.
        layoutIndicator.viewTreeObserver.addOnGlobalLayoutListener {
            attachTouchListeners()
        }
        
        btnCreate.setOnClickListener {
            onCreateClicked(it)
        }

        imageBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun onPause() {
        saveColors()
        super.onPause()
    }

    /**
     * Gaining focus means the views have been measured, so indicator widths are known here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Half an indicator's width on each side; with a 40 px indicator the palette gets 20
            // px margins left and right.
            param.setMargins(
                imageIndicator1.width / 2, 0,
                imageIndicator1.width / 2, 0
            )
            imagePalette.layoutParams = param
            // Moves each indicator to its saved ratio and restores its fill from the saved color.
            animateIndicator(fillPath1, color1, imageIndicator1, ratio1)

            animateIndicator(fillPath2, color2, imageIndicator2, ratio2)

            animateIndicator(fillPath3, color3, imageIndicator3, ratio3)

            animateIndicator(fillPath4, color4, imageIndicator4, ratio4)
        }

    }

    companion object
}
