/*
 * Hosts the ringtone screens: it reads a RingtoneConfigure from its launch Intent, sets up the
 * toolbar, footer ad and navigation, and carries out ringtone requests made through
 * checkAndSetRingtone. A request first needs the system write-settings permission. On versions
 * before Q it also needs the storage permission, and only then is the ringtone downloaded and
 * applied through MyRingtoneManager. The contact path instead asks for both contact permissions,
 * opens the contact picker and applies the ringtone to the picked contact. ringtoneType and
 * curRingtoneModel hold the request across these asynchronous callbacks, and showOnResume is
 * switched off before each system screen and back on in onResume.
 */
package com.evnelia

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController

import app.ui.dialog.PermissionDialog

import com.evnelia.api.RetrofitInstance
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.RingtoneActivityMainBinding
import com.evnelia.helper.MyRingtoneManager
import com.evnelia.helper.WriteSettingsContract

import log.Logger

import setup.ActivitySetup

class RingtoneActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController


    /**
     * All four launchers are assigned in registerLaunchers at the end of onCreate, so using one
     * before onCreate finishes throws UninitializedPropertyAccessException.
     */
    lateinit var requestContactPermissions: ActivityResultLauncher<Array<String>>
    lateinit var requestWriteStoragePermission: ActivityResultLauncher<String>
    lateinit var contactLauncher: ActivityResultLauncher<Intent>
    lateinit var settingsLauncher: ActivityResultLauncher<Int?>
    /**
     * Read once from the launch Intent in onCreate; null leaves dark mode on, loads no footer ad
     * and makes runAfterAd run its task at once.
     */
    var configure: RingtoneConfigure? = null
        private set

    lateinit var binding: RingtoneActivityMainBinding
    /**
     * Set only by checkAndSetRingtone, which the permission and picker callbacks rely on having
     * run first.
     */
    lateinit var curRingtoneModel: RingtoneModel

    /**
     * Last permission step before the download: below Q (API 29) the storage permission is asked
     * first and handleWriteStorageResult finishes the job with the stored ringtoneType; from Q on
     * the download starts directly.
     */
    private fun applyRingtone() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            setShowOnResume(false)
            requestWriteStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            MyRingtoneManager.downloadAndSetAsRingtone(this, curRingtoneModel, ringtoneType, null)
        }
    }

    companion object {
        /**
         * Passes configure as a Serializable extra under the key onCreate reads back; a null
         * configure reaches onCreate as null.
         */
        fun launch(context: Context, configure: RingtoneConfigure?) {
            val intent = Intent(context, RingtoneActivity::class.java).apply {
                putExtra("ringtone_configuration_key", configure)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Kept between checkAndSetRingtone and the asynchronous permission callbacks so the download
     * uses the type the caller asked for.
     */
    private var ringtoneType = RingtoneManager.TYPE_RINGTONE

    /**
     * Launchers must be registered before the activity is started, which calling this from
     * onCreate satisfies; each launcher forwards its result to one handler below.
     */
    private fun registerLaunchers() {
        requestContactPermissions = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions -> handleContactPermissionResult(permissions) }

        contactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleRingtonePickResult(result) }

        requestWriteStoragePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                handleWriteStorageResult(
                    result
                )
            }

        settingsLauncher = registerForActivityResult(WriteSettingsContract(this)) { result ->
            handleSettingsResult(
                result
            )
        }
    }

    /**
     * Both contact permissions must be granted to open the picker; a key missing from the map
     * counts as denied, so read granted with write denied only shows the toast.
     */
    private fun handleContactPermissionResult(permissions: Map<String, Boolean>) {
        val readGranted = permissions[Manifest.permission.READ_CONTACTS] ?: false
        val writeGranted = permissions[Manifest.permission.WRITE_CONTACTS] ?: false

        if (readGranted && writeGranted) {
            // Open the contact picker
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            contactLauncher.launch(intent)
        } else {
            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only RESULT_OK is handled; any other result code leaves showOnResume untouched until
     * onResume sets it to true.
     */
    private fun handleRingtonePickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            setShowOnResume(false)
            // A cancelled pick or an empty result does nothing; -1 replaces ringtoneType because
            // the ringtone goes to the chosen contact.
            result.data?.data?.let { contactUri ->
                MyRingtoneManager.downloadAndSetAsRingtone(
                    this, curRingtoneModel, -1, contactUri = contactUri
                )
            }
        }
    }

    /**
     * The download runs only when granted; a denial just clears showOnResume and logs the result.
     */
    private fun handleWriteStorageResult(granted: Boolean) {
        setShowOnResume(false)
        Logger.e("requestWriteStoragePermission granted:$granted")
        if (granted) {
            MyRingtoneManager.downloadAndSetAsRingtone(
                this, curRingtoneModel, this@RingtoneActivity.ringtoneType, null
            )
        }
    }

    /**
     * granted comes from WriteSettingsContract; on success the request continues at applyRingtone,
     * which may still ask for the storage permission.
     */
    private fun handleSettingsResult(granted: Boolean) {
        setShowOnResume(false)
        if (granted) {
            applyRingtone()
        }
    }

    /**
     * Stores the request before the permission check so every later callback path sees the same
     * type and model.
     */
    fun checkAndSetRingtone(ringtoneType: Int, curRingtoneModel: RingtoneModel) {
        this.ringtoneType = ringtoneType
        this.curRingtoneModel = curRingtoneModel
        // If writes are already allowed the dialog is skipped; otherwise the settings screen opens
        // only after the user taps allow in PermissionDialog, and its result lands in
        // handleSettingsResult.
        if (Settings.System.canWrite(this)) {
            applyRingtone()
        } else {
            val dialog = PermissionDialog.create(object : PermissionDialog.OnAllowListener {
                override fun onAllow() {
                    setShowOnResume(false)
                    settingsLauncher.launch(null)
                }
            })
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Evaluated once on first access and then cached; onCreate first reads it after configure is
     * set, so the value follows the launch Intent, and a null configure gives true.
     */
    private val darkModeLazy: Boolean by lazy {
        configure?.isDarkModeEnabled ?: true
    }

    /**
     * Does nothing when dark mode is on; otherwise shows the back arrow with ic_back_btn, which
     * needs the action bar set first as onCreate does with the toolbar.
     */
    fun setupActionBar() {
        if (isDarkModeEnabled()) return
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back_btn)
        }
    }
    fun isDarkModeEnabled(): Boolean {
        return this.darkModeLazy
    }

    /**
     * At homeFragment the activity finishes instead of using the default back handling; any other
     * destination, or none, falls through to super.
     */
    override fun onBackPressed() {
        val navDestination = navController.currentDestination
        if (navDestination != null) {
            if (navDestination.id == R.id.homeFragment) {
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From TIRAMISU on the typed getSerializableExtra is used; older versions use the untyped
        // call with a safe cast, so a missing or wrongly typed extra yields null.
        this.configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ringtone_configuration_key", RingtoneConfigure::class.java)
        } else {
            intent.getSerializableExtra("ringtone_configuration_key") as? RingtoneConfigure
        }


        binding = RingtoneActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivitySetup.setup(this)
        RetrofitInstance.initialize(this)


        // homeAdType defaults to NATIVE, so loadBottom runs only when the configuration set
        // another type; with no configure neither loader runs.
        if (configure?.getHomeAdType() == HomeAdType.NATIVE) {

            configure?.let {
                it.loadNative(
                    this, binding.footer
                )

            }

        } else {
            configure?.let {
                it.loadBottom(
                    this, binding.footer
                )
            }

        }


        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(
            this,
            if (isDarkModeEnabled()) R.style.ToolbarTitleDark else R.style.ToolbarTitleLight
        )
        // Only the light theme gets an explicit toolbar background; in dark mode the layout's own
        // background stays.
        if (!isDarkModeEnabled()) binding.toolbar.setBackgroundColor("#F6F7FB".toColorInt())

        // The hard cast needs fragmentContainer in the layout to be a NavHostFragment; otherwise
        // onCreate throws.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment
        navController = navHostFragment.findNavController()

        // Setup the app bar with the nav controller
        appBarConfiguration = AppBarConfiguration(emptySet())
        // With an empty top-level set every destination, home included, shows an Up arrow, which
        // onSupportNavigateUp turns into finish at homeFragment.
        setupActionBarWithNavController(navController, appBarConfiguration)
        registerLaunchers()
    }

    override fun onResume() {
        super.onResume()
        // Activity results are delivered before onResume, so the false set in the result handlers
        // is followed by this true on every return.
        setShowOnResume(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navDestination = navController.currentDestination
        return if (navDestination != null && navDestination.id == R.id.homeFragment) {
            finish()
            true
        } else {
            navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
        }
    }

    fun runAfterAd(runnable: Runnable) {
        // With no configure the runnable runs immediately; otherwise it is handed to displayOne.
        configure?.displayOne(runnable) ?: runnable.run()
    }

    fun setShowOnResume(show: Boolean) {
        // No-op when configure is null.
        configure?.showOnResume(show)
    }
}
