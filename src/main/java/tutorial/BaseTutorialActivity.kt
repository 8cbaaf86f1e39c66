package tutorial

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ads.TutorialAd
import com.github.lanvotor.R
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.tutorial.DesignParams
import com.welrotro.databinding.ItemTutBinding
import com.welrotro.databinding.PeldariaDialogTutorialBinding

/**
 * Base for a paged tutorial: the subclass lists the pages, the layout and the screen to open
 * afterwards. The button under the pager turns the page; on the last page it runs the
 * interstitial, if the subclass builds one, then opens the next screen with the launch intent's
 * extras and closes the tutorial.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {

    private lateinit var binding: PeldariaDialogTutorialBinding
    private lateinit var pages: List<DesignParams.TutParams>
    private var inters: ZalteTorInters? = null

    /** Extras for the next screen, as a Bundle; anything else (or null) adds nothing. */
    protected abstract fun getExtra(): Any?

    /** Title size in sp; null keeps the layout's size. */
    protected abstract fun getTextSize(): Float?

    /** The tutorial layout; it must hold the views of [PeldariaDialogTutorialBinding]. */
    @LayoutRes
    protected abstract fun getResourceId(): Int

    protected abstract fun getNextActivityClass(): Class<*>

    protected abstract fun getTutorialPages(): List<DesignParams.TutParams>

    protected abstract fun getAd(): TutorialAd?

    /** The interstitial shown when the tutorial ends, or null for none. */
    protected abstract fun createInters(): ZalteTorInters?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PeldariaDialogTutorialBinding.bind(layoutInflater.inflate(getResourceId(), null))
        setContentView(binding.root)

        pages = getTutorialPages()
        // Built at once so that the ad can load while the user reads the pages.
        inters = createInters()

        binding.viewPager.adapter = PageAdapter(pages, getTextSize())
        binding.dotsIndicator.attachTo(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButton()
            }
        })
        binding.frameLayout.setOnClickListener { onButtonClicked() }
        updateButton()
    }

    private fun isLastPage() = binding.viewPager.currentItem >= pages.size - 1

    private fun updateButton() {
        binding.textView.setText(if (isLastPage()) R.string.tutorial_start else R.string.tutorial_next)
    }

    private fun onButtonClicked() {
        if (!isLastPage()) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            return
        }
        val ad = inters
        if (ad == null) {
            openNextActivity()
        } else {
            // The after-ad action runs when the ad is closed, or at once when no ad is shown.
            ad.displayOne({ openNextActivity() }, "zaltetor_tutorial_inters")
        }
    }

    private fun openNextActivity() {
        if (isFinishing) return
        val next = Intent(this, getNextActivityClass())
        // A launch from the static notification carries the button id the next screen acts on.
        intent?.extras?.let { next.putExtras(it) }
        (getExtra() as? Bundle)?.let { next.putExtras(it) }
        startActivity(next)
        finish()
    }

    private class PageAdapter(
        private val pages: List<DesignParams.TutParams>,
        private val textSize: Float?,
    ) : PagerAdapter() {

        override fun getCount() = pages.size

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = pages[position]
            val item = ItemTutBinding.inflate(android.view.LayoutInflater.from(container.context), container, true)
            item.iconImage.setImageResource(page.image)
            item.iconImage.scaleType =
                if (page.centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
            item.titleText.setText(page.title)
            textSize?.let { item.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
            item.marqueeText.setText(page.description)
            page.backgroundColor?.let {
                item.root.setBackgroundColor(ContextCompat.getColor(container.context, it))
            }
            return item.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
