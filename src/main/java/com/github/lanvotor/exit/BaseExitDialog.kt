/*
 * Base dialog fragment for confirming an exit from the app. It chooses one of three layouts that
 * subclasses supply: configured native ad, our-apps, or default. The display type and an optional
 * ExitConfigure reach it through fragment arguments that Builder.show writes. onCreate reads those
 * arguments, onViewCreated wires the two buttons and applies the layout, onStart sizes, dims and
 * positions the window, and onResume loads the native ad into the subclass container. Exit and
 * stay each log an analytics event before finishing the task or dismissing.
 */
package com.github.lanvotor.exit

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.CoreDefaults
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigsNative
import com.github.lanvotor.utils.AdUtils
import com.utils.ConnectionChecker
import dialogs.BaseDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

abstract class BaseExitDialog(cancelable: Boolean = false) : BaseDialogFragment(cancelable) {

    /**
     * Lazy, so the value is fixed on first read for the life of the fragment. It is false whenever
     * AdUtils reports that ads cannot be shown.
     */
    protected val nativeEnabled by lazy {
        if (!AdUtils.canShowAds(view?.context)) false
        else AdConfig.getInstance(requireContext()).getBoolean("exit_native_enabled")
    }
    private val ourAppsEnabled by lazy {
        if (!AdUtils.canShowAds(view?.context)) false
        else AdConfig.getInstance(requireContext()).getBoolean("our_apps_enabled")
    }
    private val hasConnection by lazy {
        if (!AdUtils.canShowAds(view?.context)) false
        else ConnectionChecker.isConnected(requireContext())
    }

    private var configure: ExitConfigure? = null

    protected abstract fun applyConfiguredLayout(mainColor: Int)
    protected open fun applyOurAppsLayout(mainColor: Int) = Unit
    protected abstract fun applyDefaultLayout(mainColor: Int)

    /**
     * Only one layout is applied. For example, with no configure, native enabled and our-apps
     * enabled, the native branch fails for lack of configure, and our-apps fails because native is
     * enabled, so the default layout is used.
     */
    private fun applyLayout() {
        var appliedLayout = false
        val isNativeMode = configure != null && nativeEnabled
        val mainColor = configure?.mainColor ?: CoreDefaults.defaultMainColor
        if (isNativeMode) {
            appliedLayout = true
            applyConfiguredLayout(mainColor)
        }
        if (!appliedLayout && ourAppsEnabled && hasConnection && !nativeEnabled) {
            appliedLayout = true
            applyOurAppsLayout(mainColor)
        }
        if (!appliedLayout) {
            applyDefaultLayout(mainColor)
        }
    }

    enum class DialogType(val gravity: Int) {
        BOTTOM(Gravity.BOTTOM), CENTER(Gravity.CENTER)
    }

    private var dialogType: DialogType = DialogType.CENTER

    protected abstract val nativeContainer: LinearLayout?
    protected abstract val exitButton: TextView
    protected abstract val stayButton: TextView

    /**
     * Forces the dialog to be non-cancelable, whatever the constructor received. A missing or
     * wrong-typed dialogType falls back to CENTER, and a missing configure stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        dialogType = arguments?.let {
            // From API 33 the typed getSerializable overload is used. Older versions cast the
            // untyped result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("dialogType", DialogType::class.java)
            } else {
                it.getSerializable("dialogType") as? DialogType?
            }
        } ?: DialogType.CENTER
        configure = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("configure", ExitConfigure::class.java)
            } else {
                it.getSerializable("configure") as? ExitConfigure?
            }
        }
        // Reset on each creation. exitApp sets it to true just before finishing the task.
        exiting = false
    }

    override fun onResume() {
        super.onResume()
        // Loading needs both a live activity and a container from the subclass. Without a
        // configure, nothing is loaded.
        if (AdUtils.isActivityAlive(activity)) {
            nativeContainer?.let {
                configure?.loadNative(requireActivity(), it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("exit_opened", null)
        // BOTTOM takes the full screen width and other types take 90% of it. For example, 1080 px
        // gives 972 px, with height wrapping the content.
        dialog?.window?.setLayout(
            when (dialogType) {
                DialogType.BOTTOM -> resources.displayMetrics.widthPixels
                else -> (resources.displayMetrics.widthPixels * 0.9f).toInt()
            },
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Defaults to full dim (1.0) when there is no configure.
        dialog?.window?.setDimAmount(configure?.dimAmount ?: 1.0f)
        dialog?.window?.setGravity(dialogType.gravity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exitButton.setOnClickListener(this::onExitClicked)
        stayButton.setOnClickListener(this::onStayClicked)
        applyLayout()
    }

    private fun onExitClicked(view: View) {
        exitApp()
    }

    private fun onStayClicked(view: View) {
        stayInApp()
    }

    protected fun stayInApp() {
        Firebase.analytics.logEvent("user_in_app_from_exit_dialog", null)
        dismissAllowingStateLoss()
    }

    protected fun exitApp() {
        exiting = true
        Firebase.analytics.logEvent("user_exit_with_dialog", null)
        activity?.finishAndRemoveTask()
    }

    /**
     * Ties the exit dialog to the "exit" ad configuration, using the same exit_native_enabled key
     * the dialog checks. mainColor and dimAmount are read by the dialog when it lays out and
     * styles the window.
     */
    abstract class ExitConfigure(nativeCallback: ConfigurationWithAds.CallbackForNative) : ConfigurationWithAds(
        "exit",
        null,
        null,
        nativeCallback,
        KeyConfigsNative("exit_native_enabled")
    ) {
        var mainColor = CoreDefaults.defaultMainColor
        var dimAmount: Float = 1.0f
    }

    /**
     * The self-referencing type parameter lets setConfigure return the concrete subclass builder,
     * so calls can be chained.
     */
    abstract class Builder<T : Builder<T>>(private val activity: FragmentActivity?) {

        private var configure: ExitConfigure? = null

        @Suppress("UNCHECKED_CAST")
        fun setConfigure(configure: ExitConfigure): T {
            this.configure = configure
            return this as T
        }

        protected fun show(dialog: BaseExitDialog, dialogType: DialogType = DialogType.CENTER) {
            // The dialog is not shown unless AdUtils reports the activity alive. Only after that
            // check is the activity dereferenced with !!.
            if (AdUtils.isActivityAlive(activity).not()) return
            val ft = activity!!.supportFragmentManager.beginTransaction()
            dialog.setCallback(null)
            // These keys must match the ones onCreate reads. A null configure is stored as null
            // and leads to the our-apps or default layout.
            dialog.arguments = bundleOf(
                "dialogType" to dialogType,
                "configure" to configure,
            )
            ft.add(dialog, dialog.tag)
            // Allowing state loss lets the dialog be added even after the activity has saved its
            // state, at the cost of the transaction possibly being lost.
            ft.commitAllowingStateLoss()
        }
    }
}
