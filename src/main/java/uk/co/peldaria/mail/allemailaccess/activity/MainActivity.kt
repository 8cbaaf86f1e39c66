/*
 * Hosts the app's main screen: a navigation drawer over a nav graph, which sends drawer picks and
 * notification buttons to the feature activities and shows ads around those moves. onCreate wires
 * the toolbar, drawer, user header, view-model observers and interstitial loader. It then either
 * handles a notification button id or runs the app-open flow. Interstitials all go through mInters
 * under one frequency key. A pending afterSubsRunnable ties the premium screen to what follows it.
 * The profile photo flows from picker to cropper to onActivityResult to preferences, with an
 * interstitial held back until the next onResume.
 */
package uk.co.peldaria.mail.allemailaccess.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import coil.load
import coil.transform.CircleCropTransformation

import com.dorririo.AllEmailConfigure
import com.dorririo.general.activity.AllEmailActivity
import com.zalvitra.ZalviTraActivity
import com.zalvitra.ZalviTraConfigure
import com.dordavo.EdgeConfigure
import com.dordavo.activity.EdgeMainActivity
import com.exit.ExitDialog
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.staticnotif.StaticNotifModel
import com.github.lanvotor.staticnotif.StaticNotification
import com.google.android.material.navigation.NavigationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.ixrimex.HiddenMessengerActivity
import com.notifcleaner.NotifCleanerActivity
import com.notifcleaner.NotifCleanerConfigure
import com.ixmevel.HomeAdType
import com.ixmevel.PhraseActivity
import com.ixmevel.PhraseConfigure
import com.evnelia.HomeAdType as RingtoneHomeAdType
import com.evnelia.RingtoneActivity
import com.evnelia.RingtoneConfigure
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import ads.IntersLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rate.RateListener

import uk.co.peldaria.mail.allemailaccess.HighMailApp
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.databinding.ActivityMainBinding
import uk.co.peldaria.mail.allemailaccess.dialog.NoConnectionDialog
import uk.co.peldaria.mail.allemailaccess.dialog.UserNameDialog
import uk.co.peldaria.mail.allemailaccess.ui.home.MailHomeFragmentDirections
import uk.co.peldaria.mail.allemailaccess.utils.AdManager
import uk.co.peldaria.mail.allemailaccess.utils.AppInstallChecker
import uk.co.peldaria.mail.allemailaccess.utils.PrefManager
import uk.co.peldaria.mail.allemailaccess.utils.ShareHelper
import uk.co.peldaria.mail.allemailaccess.utils.base64ToBitmap
import uk.co.peldaria.mail.allemailaccess.utils.loadBitmap
import uk.co.peldaria.mail.allemailaccess.utils.log
import uk.co.peldaria.mail.allemailaccess.utils.onClick
import uk.co.peldaria.mail.allemailaccess.utils.toBase64
import uk.co.peldaria.mail.allemailaccess.viewmodel.SharedViewModel

class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    NavController.OnDestinationChangedListener,
    ConfigurationWithAds.Callback,
    ConfigurationWithAds.CallbackForNative,
    ConfigurationWithAds.CallbackForOnResume,
    ConfigurationWithAds.CallbackForListNative {

    /**
     * View binding for the drawer layout, assigned first in onCreate; every other view lookup goes
     * through it, so it must be set before any of them.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Interstitial helper built in initInterstitials; while it is null, both interstitial paths
     * run their follow-up directly instead of showing an ad.
     */
    private var mInters: ZalteTorInters? = null
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navTextName: TextView
    private lateinit var imageProfile: ImageView
    /**
     * Registered in onCreate with a callback that does nothing with the result.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var prefManager: PrefManager
    /**
     * Set when a crop succeeds and cleared in onResume. The ad is therefore shown once, on the
     * resume that follows the crop result, rather than inside the result callback.
     */
    private var showIntersAfterImageCrop: Boolean = false
    /**
     * One pending action that runs after the premium screen: it fires once on a subscription
     * status change, or at once if navigating there throws, and is nulled after it runs.
     */
    private var afterSubsRunnable: Runnable? = null
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Assigned in onCreate; navigateWithAd checks isInitialized before using it, while the other
     * methods assume it is set.
     */
    private lateinit var navController: NavController

    /**
     * The order matters: the binding and preferences must exist before configureUser reads header
     * views and the saved name, and mInters must be built before redirect or showAppOpenAd can ask
     * for an interstitial.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //set Toolbar
        setSupportActionBar(binding.appBarMain.toolbar)
        binding.appBarMain.toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleStyle)


        prefManager = PrefManager(this)
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        //Setup Navigation
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Comes from the NavHostFragment in the layout, so the nav graph is ready before the
        // listeners and the action bar are tied to it.
        navController = navHostFragment.findNavController()

        // Lets onDestinationChanged hide or show the toolbar on every screen change.
        navController.addOnDestinationChangedListener(this)

        //Set Top Level destination (Home) -> doesn't want to show nav icon
        val topLevelDestinations = setOf(R.id.nav_home)

        val drawerLayout = binding.drawerLayout
        // Only nav_home counts as top level, so every other destination shows an up arrow and home
        // shows the drawer toggle. Because the fallback returns false, a failed navigateUp falls
        // through to super.onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        //Setting up the action bar
        setupActionBarWithNavController(navController, appBarConfiguration)

        //Setup the navigation view
        binding.navigationView.setupWithNavController(navController)
        // A null tint list keeps the menu icons in their own colours instead of the theme tint.
        binding.navigationView.setItemIconTintList(null)
        // Set after setupWithNavController so this listener replaces the one that call installs.
        // Drawer picks then go through onNavigationItemSelected and redirect.
        binding.navigationView.setNavigationItemSelectedListener(this)

        configureUser()

        subscribeShareObservers()

        initInterstitials()

        // A static notification button opens this activity with its button id as an extra; -1
        // means a normal launch.
        val staticNotifBtnId = intent.getIntExtra("static_notif_btn_id", -1)

        // Example: tapping the 904 button gives redirect(904, false), which starts
        // EdgeMainActivity with no rate dialog, and the app-open flow is skipped for that launch.
        if (staticNotifBtnId != -1) {
            redirect(staticNotifBtnId, false)
        } else {
            showAppOpenAd()
        }

        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }
        // The back handler is registered last, once navController and the drawer it checks have
        // been set.
        registerBackHandler()
    }

    /**
     * Only the premium destination hides the toolbar; every other destination shows it again.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val isProScreen = navController.currentDestination?.id == R.id.premiumFragment
        binding.appBarMain.toolbar.isVisible = !isProScreen
    }

    /**
     * Reloads the main ad container on each resume, then shows any interstitial that a finished
     * crop left pending.
     */
    override fun onResume() {
        super.onResume()
        val adManager = AdManager.getMainAdHelper(this)
        adManager.load(this, binding.appBarMain.containerStart)

        if (showIntersAfterImageCrop) {
            showIntersAfterImageCrop = false
            showInterstitialAd {
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Registered while the activity is being built, as the result API needs, and hands the picked
     * Uri, possibly null if nothing is picked, to the cropper.
     */
    val getImageFromGallery: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            startImageCrop(it)
        }

    /**
     * Matches either a drawer menu id or the number a static notification button carries, so both
     * routes open the same feature. Feature launches fall through to the rate and interstitial
     * step when showRate is true. Share, rate and settings return early, so they never trigger it.
     */
    fun redirect(
        id: Int,
        showRate: Boolean = true
    ) {
        Firebase.analytics
        if (id == R.id.nav_all_email || id == 900) {
            val intent = Intent(this, AllEmailActivity::class.java)
            intent.putExtra(
                "all_email_configure",
                createAllEmailConfigure()
            )
            startActivity(intent)
        } else if (id == R.id.nav_color_call || id == 908) {
            ZalviTraActivity.start(this, createZalviTraConfigure())
        } else if (id == R.id.nav_edge_lighting || id == 904) {
            EdgeMainActivity.start(this, createEdgeConfigure())
        } else if (id == R.id.nav_phrase || id == 901) {
            PhraseActivity.start(this, createPhraseConfigure())
        } else if (id == R.id.nav_hidden_messenger || id == 902) {
            HiddenMessengerActivity.start(this)
        } else if (id == R.id.nav_ringtone || id == 905) {
            RingtoneActivity.launch(this, createRingtoneConfigure())
        }  else if (id == R.id.nav_notif_cleaner || id == 907) {
            NotifCleanerActivity.start(this, createNotifCleanerConfigure())
        }  else if (id == R.id.nav_share) {
            ShareHelper.shareApp(this)
            return
        }  else if (id == R.id.nav_rate) {
            AppInstallChecker.rateDialog().listener(object : RateListener {
                override fun onRated(rate: Float, actionPerformed: Boolean) {
                }
            }).showNow(this, true)
            return
        } else if (id == R.id.nav_settings) {
            navController.navigate(R.id.settingsFragment)
            return
        }

        // Ids that match no branch still reach this point, so an unknown id can show the rate
        // dialog without opening anything.
        if (showRate) {
            showRateAndInters {
            }
        }
    }

    /**
     * For screens that want the up arrow with their own icon; it does nothing when no action bar
     * is set.
     */
    fun setupActionBarUp(upIndicator: Int) {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(upIndicator)
        }
    }

    /**
     * Shares the main_inters_freq key with displayInterstitial, so both paths count against the
     * same frequency limit; afterAd runs either from the ad callback or at once if mInters is
     * null.
     */
    fun showInterstitialAd(afterAd: () -> Unit) {
        if (mInters != null) {
            mInters!!.displayOneInternal(
                "main_inters_freq",
                {
                    afterAd()
                },
                "main_inters"
            )
        } else {
            afterAd()
        }
    }

    /**
     * The rate dialog is keyed by main_rate_key. If the user acted in it, the interstitial is
     * skipped and afterRate runs directly; otherwise the interstitial runs first and afterRate
     * runs after it.
     */
    fun showRateAndInters(afterRate: () -> Unit) {
        AppInstallChecker.rateDialog().listener(object : RateListener {
            override fun onRated(rate: Float, actionPerformed: Boolean) {
                if (actionPerformed) {
                    afterRate()
                } else {
                    showInterstitialAd {
                        afterRate()
                    }
                }
            }
        }).show(this, "main_rate_key", 4, 6)
    }

    /**
     * Callback from ConfigurationWithAds. This activity is passed as that callback to several
     * feature configures, so their interstitial requests land here under the caller's tag but the
     * main frequency key.
     */
    override fun displayInterstitial(runnable: Runnable?, tag: String, isCold: Boolean) {
        if (mInters != null) {
            mInters!!.displayOneInternal(
                "main_inters_freq",
                runnable,
                tag
            )
        } else {
            runnable?.run()
        }
    }

    /**
     * Logs the menu item's resource entry name as the analytics event, closes the drawer if it is
     * open, then routes the id with the rate step enabled.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val itemName = resources.getResourceEntryName(menuItem.itemId)
        Firebase.analytics.logEvent(itemName, null)

        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        redirect(menuItem.itemId)
        return true
    }

    /**
     * The bottom, native and top callbacks all fill the given container through the same main ad
     * helper.
     */
    override fun loadBottom(
        context: Activity,
        container: LinearLayout
    ) {
        val adManager = AdManager.getMainAdHelper(this)
        adManager.load(context, container)
    }

    override fun loadNative(
        context: Activity,
        container: LinearLayout
    ) {
        val adManager = AdManager.getMainAdHelper(this)
        adManager.load(context, container)
    }

    override fun loadTop(
        context: Activity,
        container: LinearLayout
    ) {
        val adManager = AdManager.getMainAdHelper(this)
        adManager.load(context, container)
    }

    /**
     * The on-resume and list-native callbacks are left empty, so these placements show nothing
     * when called from this activity.
     */
    override fun showOnResume(isColdResume: Boolean) {
    }

    override fun showListNative(
        context: Activity,
        container: LinearLayout,
        numberOfItems: Int
    ) {
    }

    /**
     * Receives the cropper's result through the older request-code API. Android delivers this
     * before onResume, so setting the flag here is enough for the ad to appear on the next resume.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. On RESULT_OK the cropped Uri is applied; on the crop
        // error code the error is only logged, and other result codes such as a cancel do nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                RESULT_OK -> {
                    showIntersAfterImageCrop = true
                    val resultUri = result.uri
                    configCroppedImageUri(resultUri)
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    "crop result.error:${result.error}".log(true)
                }
            }
        }
    }

    /**
     * The exit dialog fills its native slot through the exit ad helper, not the main one, and uses
     * the primary colour and a half-dimmed background.
     */
    private fun showExitDialog() {
        val exitConfigure = ExitDialog.ExitConfigure(object : ConfigurationWithAds.CallbackForNative {
            override fun loadNative(
                context: Activity,
                container: LinearLayout
            ) {
                val adManager = AdManager.getExitAdHelper(context)
                adManager.load(context, container)
            }

        })
        exitConfigure.mainColor = R.color.colorPrimary
        exitConfigure.dimAmount = 0.5f

        ExitDialog.Builder(this)
            .setConfigure(exitConfigure)
            .show()
    }

    /**
     * Both observers are tied to this activity's lifecycle and act only on a true value.
     */
    private fun subscribeShareObservers() {
        sharedViewModel.userUpdated
            .observe(
                this,
                Observer { userNameUpdated ->
                    if (
                        userNameUpdated
                    ) {
                        navTextName.text = prefManager.getUserName()
                    }
                }
            )
        sharedViewModel.subsStatusChanged.observe(
            this,
            Observer { subsStatusChanged ->
                if (subsStatusChanged) {
                    // Run and clear together, so a repeated true emission cannot run the same
                    // action twice.
                    afterSubsRunnable?.run()
                    afterSubsRunnable = null
                }
            }
        )
    }

    /**
     * Back first closes an open drawer. On home it shows the exit dialog, passing through the
     * premium screen first when the premium placement is exit. On any other destination it
     * finishes the activity rather than popping the back stack.
     */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isDrawerOpen()) {
                        closeDrawer()
                        return
                    }
                    val isHome =
                        navController.currentDestination?.id == R.id.nav_home
                    if (isHome) {
                        if (
                            AdManager.getPremiumPlacement(this@MainActivity) == "exit"
                        ) {
                            navigateWithAd(
                                "exit",
                                afterSubsRunnable = {
                                    showExitDialog()
                                }
                            )
                        } else {
                            showExitDialog()
                        }
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    /**
     * The view shows the cropped Uri at once. Separately, a coroutine on the main dispatcher turns
     * it into a bitmap, stores it as base64 and then tells the shared view model, so other
     * observers see the new photo only after it is saved.
     */
    private fun configCroppedImageUri(resultUri: Uri) {
        imageProfile.load(resultUri) {
            crossfade(true)
            transformations(CircleCropTransformation())
        }

        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = resultUri.loadBitmap(this@MainActivity)
            prefManager.setProfileImage(bitmap.toBase64())
            sharedViewModel.notifyProfileChanged()
        }
    }

    /**
     * Builds the email module's settings, pointing it at the single-account auth config held in
     * the raw resources.
     */
    private fun createAllEmailConfigure(): AllEmailConfigure {
        val allEmailConfigure = AllEmailConfigure()
        allEmailConfigure.setOutlookConfigSingleAccount(R.raw.auth_config_single_account)
        return allEmailConfigure
    }

    /**
     * Reads header view 0, so the drawer header must be in place. The name text and the edit icon
     * both open the same rename dialog.
     */
    private fun configureUser() {
        navTextName = binding.navigationView.getHeaderView(0)
            .findViewById<TextView>(R.id.tv_user_name)
        navTextName.setSelected(true)
        navTextName.text = prefManager.getUserName()

        val userChangeButton: ImageView = binding.navigationView.getHeaderView(0)
            .findViewById<ImageView>(R.id.iv_edit_user)

        fun openRenameDialog() {
            UserNameDialog().show(supportFragmentManager, "TAG")
        }
        userChangeButton.run {
            onClick(::openRenameDialog)
        }
        navTextName.run {
            onClick(::openRenameDialog)
        }

        imageProfile = binding.navigationView.getHeaderView(0).findViewById<ImageView>(R.id.iv_profile)
        // A saved photo is stored as base64 and is restored only when one exists; otherwise the
        // layout's default image stays.
        val base64Image = prefManager.getProfileImage()
        if (base64Image != null) {
            val bitmap = base64Image.base64ToBitmap()
            imageProfile.load(bitmap) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        }
        // The picker is limited to images. Its result goes to startImageCrop, then the crop
        // activity, then onActivityResult.
        imageProfile.setOnClickListener {
            getImageFromGallery.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }

    /**
     * Passes the app-wide module ad config; the Edge configure also gets this activity as its
     * callback.
     */
    private fun createZalviTraConfigure(): ZalviTraConfigure {
        return ZalviTraConfigure(this, HighMailApp.getModuleAdConfig())
    }

    private fun createEdgeConfigure(): EdgeConfigure {
        return EdgeConfigure(this, HighMailApp.getModuleAdConfig(), this)
    }

    /**
     * A null Uri from a cancelled pick is ignored. Otherwise the cropper opens with a fixed 1:1
     * oval crop and reports back to onActivityResult.
     */
    private fun startImageCrop(resultUri: Uri?) {
        if (resultUri != null) {
            CropImage.activity(resultUri)
                .setAspectRatio(1, 1)
                .setCropShape(CropImageView.CropShape.OVAL)
                .start(this)
        }
    }

    private fun createNotifCleanerConfigure(): NotifCleanerConfigure {
        return NotifCleanerConfigure(this, HighMailApp.getModuleAdConfig())
    }

    /**
     * This activity fills three callback slots, and the home ad is set to a banner.
     */
    private fun createPhraseConfigure(): PhraseConfigure {
        val phraseConfigure =
            PhraseConfigure(
                this,
                HighMailApp.getModuleAdConfig(),
                this,
                HighMailApp.getListNativeConfig(),
                this
            )
        phraseConfigure.homeAdType = HomeAdType.BANNER
        return phraseConfigure
    }

    private fun createRingtoneConfigure(): RingtoneConfigure {
        val ringtoneConfigure =
            RingtoneConfigure(
                this,
                HighMailApp.getModuleAdConfig(),
                this,
                HighMailApp.getListNativeConfig(),
                this
            )
        // Premium is switched off for the ringtone module, and its home ad is set to a banner.
        ringtoneConfigure.setPremiumEnabled(false)
        ringtoneConfigure.setHomeAdType(RingtoneHomeAdType.BANNER)
        return ringtoneConfigure
    }

    /**
     * Reads the inters_enabled and inters_zone_id keys under the main_inters tag.
     */
    private fun initInterstitials() {
        mInters = IntersLoader.Builder(this)
            .keys("inters_enabled", "inters_zone_id")
            .tag("main_inters")
            .config(HighMailApp.getIntersConfig(this))
            .build()
    }

    /**
     * With ads disabled, only the static notification is shown. With no network the dialog
     * appears, but the flow goes on anyway. When the premium placement is app_open, the
     * notification waits until the premium screen reports a subscription change.
     */
    private fun showAppOpenAd() {
        if (!AdConfig.getInstance(this).isAdsEnabled) {
            showStaticNotification()
            return
        }
        if (!AppInstallChecker.isNetworkConnected(this)) {
            NoConnectionDialog().show(supportFragmentManager, "no_connection_dialog")
        }
        if (
            AdManager.getPremiumPlacement(this) == "app_open"
        ) {
            navigateWithAd(
                "app_open",
                afterSubsRunnable = {
                    showStaticNotification()
                }
            )
        } else {
            showStaticNotification()
        }
    }

    private fun isDrawerOpen(): Boolean {
        return binding.drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    /**
     * @param tag passed to the premium screen as its ad tag.
     * @param afterSubsRunnable runs when the subscription status changes, or at once if the
     * navigation fails.
     */
    private fun navigateWithAd(
        tag: String,
        afterSubsRunnable: Runnable
    ) {
        // The home-to-subs action carries the tag. From any other destination the premium fragment
        // is reached directly, with the tag under adMostTag.
        val action = MailHomeFragmentDirections.actionMailHomeFragmentToSubsFragment(tag)
        // If the controller is not set yet, nothing happens and the runnable is never stored or
        // run.
        if (::navController.isInitialized) {
            this.afterSubsRunnable = afterSubsRunnable
            try {
                if (navController.currentDestination?.id == R.id.nav_home) {
                    navController.navigate(action)
                } else {
                    val args = Bundle().apply { putString("adMostTag", tag) }
                    navController.navigate(R.id.premiumFragment, args)
                }
            } catch (e: Throwable) {
                // A navigation failure runs the pending action at once, so the exit dialog or
                // static notification is not lost.
                this.afterSubsRunnable?.run()
                this.afterSubsRunnable = null
            }
        }
    }

    /**
     * Each button carries the same number redirect matches, so a tap reopens this activity with
     * that id as static_notif_btn_id. The color call id 908 is not among the buttons.
     */
    private fun showStaticNotification() {
        // The notification holds at most six buttons: the first six features in drawer order.
        StaticNotification.Builder(this).configureList(R.drawable.ic_launcher, listOf(
            StaticNotifModel(getString(R.string.menu_all_email), R.drawable.static_notif_all_email, 900, null),
            StaticNotifModel(getString(R.string.menu_phrase), R.drawable.static_notif_phrase, 901, null),
            StaticNotifModel(getString(R.string.menu_hidden_messenger), R.drawable.static_notif_hidden_messenger, 902, null),
            StaticNotifModel(getString(R.string.menu_edge_lighting), R.drawable.static_notif_edge_lighting, 904, null),
            StaticNotifModel(getString(R.string.menu_ringtone), R.drawable.static_notif_ringtone, 905, null),
            StaticNotifModel(getString(R.string.menu_notif_cleaner), R.drawable.static_notif_notif_cleaner, 907, null)))
        StaticNotification.show(this) {
        }
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
