/*
 * Runs a swipeable onboarding flow in a ViewPager2. Depending on boolean prefs, it sets up an
 * interstitial, native and banner ad, or skips the flow and goes straight to the subclass's target
 * activity. Subclasses supply the page fragments, the target activity and the ad factories.
 * onCreate runs the skip check first, then inflates the layout, builds the ads and wires the pager
 * and back handler. Page selection, scrolling and button state are all pushed to
 * OnboardingViewModel as events. The onboardingDone flag ties these together: showAction sets it,
 * the countdown stops on it, and page selection reports it.
 */
package com.github.lanvotor.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import banner.BannerAd
import com.github.lanvotor.R
import com.github.lanvotor.databinding.ActivityOnboardingBinding
import com.github.lanvotor.helper.PrefsHelper
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.intro.ZaltetorIntroActivity
import com.github.lanvotor.utils.AdUtils
import listener.IntersCallback
import logging.logByeLab
import logging.logByeLabEvent
import logging.logByeLabVerbose
import nativead.NativeAd
import java.util.concurrent.TimeUnit

abstract class BaseOnboardingActivity : AppCompatActivity() {
    /**
     * The fragments are shown in order, and their count decides which position counts as the last
     * page for getActionText, isLastPage and the countdown's loading label.
     */
    protected abstract val pages: List<Fragment>

    /**
     * finishOnboarding starts this activity through createTargetIntent.
     */
    protected abstract val targetActivity: Class<out Activity>
    /**
     * onCreate passes this to the pager unchanged, and the default null sets no transform.
     */
    open val pageTransformer: ViewPager2.PageTransformer? = null

    val tag = "Onboarding"
    private lateinit var binding: ActivityOnboardingBinding
    private var nativeAd: NativeAd? = null

    private var banner: BannerAd? = null

    protected val viewModel: OnboardingViewModel by viewModels()

    /**
     * Starts false and is set true by showAction. After that, the countdown's next tick ends the
     * timer early, and every PageAction reports the flag.
     */
    open var onboardingDone = false
    private var countDownTimer: CountDownTimer? = null
    private var timerFinished = false
    // Track which pages have been seen to avoid duplicate analytics tracking
    private val seenPages = hashMapOf(1 to true)


    // Pager adapter initialized lazily when needed
    private val onboardingAdapter by lazy {
        // Created on first use; getActionText and isLastPage read its itemCount, so either call
        // builds it.
        OnboardingPagerAdapter(this@BaseOnboardingActivity, pages)
    }

    // PrefsHelper for reading configuration
    protected val prefsHelper by lazy {
        PrefsHelper.getInstance(this)
    }

    /**
     * Stays null when the inters pref is off or createInters returns null, and onCreate then shows
     * the action at once instead of starting the countdown.
     */
    private var inters: ZalteTorInters? = null

    /**
     * Creates a ZalteTorInters implementation for this onboarding.
     * This method will be called by the base class to set up interstitial ads.
     *
     * @return A ZalteTorInters instance or null if inters should be disabled
     */
    protected abstract fun createInters(): ZalteTorInters?

    /**
     * Creates a NativeAd implementation for this onboarding.
     * This method will be called by the base class to set up native ads.
     *
     * @return A NativeAd instance or null if native ad should be disabled
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun createNativeAd(): NativeAd? = null

    /**
     * Like createNativeAd, this is only called when onboarding_banner_enabled is true, and the
     * default null leaves no banner.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun createBannerAd(): BannerAd? = null

    /**
     * ViewPager page change callback for both analytics and UI updates
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Passes the scroll state value to the view model unchanged, as onPageScrolled does with
        // its offsets.
        override fun onPageScrollStateChanged(position: Int) {
            super.onPageScrollStateChanged(position)
            viewModel.sendPageEvent(PageEvent.ScrollStateChanged(position))
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            viewModel.sendPageEvent(
                PageEvent.Scrolled(
                    position, positionOffset, positionOffsetPixels
                )
            )
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Track analytics if page hasn't been seen before
            if (seenPages[position + 1] != true) {
                tb.a_2.a(ed.a_2.a).a(
                    "onboarding_${position + 1}.page_seen",
                    null
                )
                seenPages[position + 1] = true
            }

            // Update UI based on page position
            viewModel.sendPageEvent(
                PageEvent.Selected(
                    position = position, isDone = onboardingDone
                )
            )
            // Off the last page this is always true. On the last page it mirrors onboardingDone,
            // so with 3 pages, selecting position 2 before any showAction gives false.
            val isOnboardingDone =
                if (position == pages.size - 1) onboardingDone else true
            viewModel.sendAction(
                OnboardingEvent.PageAction(
                    getActionText(),
                    onboardingDone,
                    isOnboardingDone
                )
            )
        }
    }

    /**
     * With 3 pages, position 0 gives next, 1 gives continue and 2 gives start. A single page is
     * both first and last, so it gives start. The method reads pager, so it only works after
     * binding is inflated.
     */
    protected fun getActionText(): String {
        return if (isLastPage()) getString(R.string.btn_onboarding_start)
        else if (pager.currentItem > 0) {
            if (pager.currentItem < onboardingAdapter.itemCount - 1) getString(R.string.btn_onboarding_continue)
            else getString(R.string.btn_onboarding_next)
        } else if (pager.currentItem == 0) {
            getString(R.string.btn_onboarding_next)
        } else {
            getString(R.string.btn_onboarding_next)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A true result means checkOnboardingEnabled has already started the target and called
        // finish. Returning before inflate leaves binding uninitialized, which onDestroy checks
        // for.
        if (checkOnboardingEnabled()) return

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read configuration from PrefsHelper
        val intersEnabled = prefsHelper.getBoolean("onboarding_inters_enabled")
        val nativeEnabled = prefsHelper.getBoolean("onboarding_native_enabled")
        val bannerEnabled = prefsHelper.getBoolean("onboarding_banner_enabled")

        // Initialize ads based on PrefsHelper configuration
        if (intersEnabled) {
            inters = createInters()
            inters?.setAutoShow(false)
        }

        // A null from createNativeAd is still passed to setNativeAd.
        if (nativeEnabled) {
                setNativeAd(createNativeAd())
        }

        if (bannerEnabled) {
            setBannerAd(createBannerAd())
        }

        // Initialize the action based on inters availability
        if (inters == null) {
            // With no interstitial there is nothing to wait for, so the action is ready at once,
            // and showAction marks onboarding done.
            showAction(
                OnboardingEvent.ActionReady(getActionText())
            )
        } else {
            // With an interstitial, the button waits for either the countdown or the listener's
            // result, whichever comes first.
            startCountdown()
        }

        inters?.setListener(
            object : IntersCallback {
                // Any result, true or false, shows IntersAction. It also sets onboardingDone, so
                // the next countdown tick finishes the timer early.
                override fun onResult(value: Boolean) {
                    showAction(
                        OnboardingEvent.IntersAction(getActionText())
                    )
                }
            }
        )

        // Set up ViewPager with page transformer and adapter
        pager.setPageTransformer(pageTransformer)
        // The pager getter reads binding, so all pager wiring has to follow setContentView.
        binding.pager.setAdapter(onboardingAdapter)

        // Register page change callback
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        // Set up back button navigation
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is always enabled, so back never falls through to the default
                // behaviour. On the first page it only reports the press and stays put; elsewhere
                // it steps back one page.
                override fun handleOnBackPressed() {
                    if (pager.currentItem == 0) {
                        logByeLabEvent("onboarding back pressed")
                        tb.a_2.a(ed.a_2.a)
                            .a("onboarding_back_pressed", null)
                    }
                    goToPreviousPage()
                }
            },
        )
    }

    private fun startCountdown() {
        // Falls back to 15 s when no timeout is available. Ticks come every 200 ms, so the default
        // gives about 75 ticks.
        val countdownDuration = inters?.getTimeoutMillis() ?: 15000L
        val intersEnabled = prefsHelper.getBoolean("onboarding_inters_enabled")
        countDownTimer = object : CountDownTimer(
            countdownDuration,
            200
        ) {
            override fun onFinish() {
                // Timer callbacks can arrive after the activity is gone, so both callbacks return
                // early when it is not alive.
                if (!AdUtils.isActivityAlive(this@BaseOnboardingActivity)) return
                showAction(OnboardingEvent.ActionEnables(actionText = getActionText()))
                timerFinished = true
                logByeLab("onboarding countdown finished", tag)
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!AdUtils.isActivityAlive(this@BaseOnboardingActivity)) return
                // When there is no usable interstitial, each tick sends ActionReady. showAction
                // then sets onboardingDone, so the check below stops the timer on the same tick.
                if (inters == null || !intersEnabled) {
                    val actionText = getActionText()
                    showAction(OnboardingEvent.ActionReady(actionText = actionText))
                }

                // Once any path has called showAction, onFinish is run by hand and the timer is
                // cancelled, so ActionEnables is sent before the full duration passes.
                if (onboardingDone) {
                    onFinish()
                    cancel()
                    return
                }

                // toSeconds truncates, so 14,800 ms logs as 14.
                val millisecondsString = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()
                val isLastPage = onboardingAdapter.itemCount - 1 == binding.pager.currentItem
                // On the last page, each tick puts the button back on its loading label until the
                // timer ends.
                if (isLastPage) {
                    viewModel.sendAction(OnboardingEvent.LoadingActionEvent(actionText = getString(
                            R.string.btn_onboarding_loading)))
                }
                logByeLabVerbose("onboarding countdown : $millisecondsString", tag)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Every button update goes through here, so any event also marks onboarding done.
     */
    private fun showAction(event: OnboardingEvent) {
        viewModel.sendAction(event)
        onboardingDone = true
    }

    private fun goToPreviousPage() {
        val currentItem = pager.currentItem
        // On the first page this does nothing, so back leaves the user on page 1.
        if (currentItem > 0) {
            pager.setCurrentItem(currentItem - 1)
        }
    }

    override fun onDestroy() {
        // Stops pending ticks so they cannot reach a destroyed activity.
        countDownTimer?.cancel()
        // A skipped onboarding finishes in onCreate before the binding is made.
        if (::binding.isInitialized) binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    /**
     * This is lateinit-backed, so reading it before onCreate inflates binding throws, for example
     * after the early return.
     */
    protected val pager: ViewPager2
        get() = binding.pager

    fun isLastPage() = pager.currentItem == onboardingAdapter.itemCount - 1

    /**
     * Checks if onboarding should be enabled based on configuration and user status.
     * Logs why onboarding is skipped and finishes the activity when any check fails.
     * @return true when any check fails, so onboarding has been finished
     */
    private fun checkOnboardingEnabled(): Boolean {
        val onboardingEnabled = prefsHelper.getBoolean("onboarding_enabled")
        // A missing extra, or one of another type, yields null.
        val staticNotifAdTest = intent?.let {
            // API 33 added the typed getSerializableExtra; older versions use the untyped call
            // with a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra(
                    "static_notif_ad_test",
                    ZaltetorIntroActivity.StaticNotifTest::class.java
                )
            } else {
                it.getSerializableExtra("static_notif_ad_test") as? ZaltetorIntroActivity.StaticNotifTest
            }
        }
        // A null extra counts as allowed, so only a test object whose showOnboarding returns false
        // can skip onboarding here.
        val hasStaticNotifTest = staticNotifAdTest?.showOnboarding() ?: true
        val userNotPremium = prefsHelper.isNotPremium()

        val shouldDisable = !onboardingEnabled || !hasStaticNotifTest || !userNotPremium

        if (shouldDisable) {
            // The reason names the first failing check in this order. For example, a premium user
            // with onboarding disabled logs "onboarding disabled".
            val reason = when {
                !onboardingEnabled -> "onboarding disabled"
                !hasStaticNotifTest -> "custom intent without onboarding"
                !userNotPremium -> "user is premium"
                else -> null
            }
            finishOnboarding(reason)
        }

        return shouldDisable
    }

    open fun setBannerAd(bannerAd: BannerAd?) {
        banner = bannerAd
    }

    open fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background. It does not run when
        // onCreate finishes early, because finish there goes straight to onDestroy.
        tb.a_2.a(ed.a_2.a).a("user_in_onboarding", null)
    }

    open fun createTargetIntent(): Intent {
        val intent = Intent(this@BaseOnboardingActivity, targetActivity)
        // Every extra of the launching intent, including static_notif_ad_test, is copied to the
        // target.
        getIntent()?.extras?.let { extras ->
            intent.putExtras(extras)
        }
        return intent
    }

    private fun finishOnboarding(reason: String? = null) {
        tb.a_2.a(ed.a_2.a)
            .a("user_dismissed_onboarding", null)
        tb.a_2.a(ed.a_2.a).a("user_at_home", null)
        reason?.let {
            logByeLab("finishing onboarding..., because $it", tag)
        }
        // Starting the target and then finishing leaves onboarding off the back stack.
        startActivity(createTargetIntent())
        finish()
    }
}
