package com.exit

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.exit.BaseExitDialog
import com.github.lanvotor.module.ConfigurationWithAds
import uk.co.peldaria.mail.allemailaccess.databinding.LayoutDialogExitBinding

/**
 * The app's exit dialog: the question, stay and exit buttons in the configured colour, and a
 * container for the exit native ad.
 */
class ExitDialog : BaseExitDialog() {

    private var binding: LayoutDialogExitBinding? = null

    override val nativeContainer: LinearLayout?
        get() = binding?.dialogContainer
    override val exitButton: TextView
        get() = binding!!.dialogConfirmButton
    override val stayButton: TextView
        get() = binding!!.dialogCancelButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutDialogExitBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Native mode: the ad container and its label are shown under the question. */
    override fun applyConfiguredLayout(mainColor: Int) {
        applyColor(mainColor)
        binding?.dialogExtraText?.isVisible = true
        binding?.dialogContainer?.isVisible = true
    }

    override fun applyDefaultLayout(mainColor: Int) {
        applyColor(mainColor)
        binding?.dialogExtraText?.isVisible = false
        binding?.dialogContainer?.isVisible = false
    }

    private fun applyColor(mainColor: Int) {
        val color = ContextCompat.getColor(requireContext(), mainColor)
        ViewCompat.setBackgroundTintList(exitButton, ColorStateList.valueOf(color))
        ViewCompat.setBackgroundTintList(stayButton, ColorStateList.valueOf(color))
        stayButton.setTextColor(color)
    }

    /** mainColor (a colour resource) and dimAmount are the inherited properties. */
    class ExitConfigure(nativeCallback: ConfigurationWithAds.CallbackForNative) : BaseExitDialog.ExitConfigure(nativeCallback)

    class Builder(activity: FragmentActivity?) : BaseExitDialog.Builder<Builder>(activity) {
        fun show() = show(ExitDialog())
    }
}
