/*
 * Shows the phrase screen and runs its ads through a PhraseConfigure that start passes in as a
 * Serializable intent extra. onCreate sets up the network singleton, inflates the layout and reads
 * the extra back. It then loads a native or bottom ad into the footer. onResume passes true to the
 * configure's showOnResume.
 */
package com.ixmevel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmevel.api.RetrofitInstance
import com.ixmevel.databinding.PhActivityPhraseBinding

class PhraseActivity : AppCompatActivity() {

    var configure: PhraseConfigure? = null; private set
    private lateinit var binding: PhActivityPhraseBinding
    /**
     * With no configure, the action runs at once and skips the ad step.
     */
    fun showAdThen(action: Runnable?) { configure?.displayOne(action) ?: action?.run() }

    fun applyResumeAd(showOnResume: Boolean) { this.configure?.showOnResume(showOnResume) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches RetrofitInstance.api, since the lazy client reads
        // appContext (the application's context, so no activity is kept).
        RetrofitInstance.init(this)
        binding = PhActivityPhraseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // API 33 and up use the typed getSerializableExtra. Older versions use a safe cast, so an
        // extra of the wrong type gives null.
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("configure", PhraseConfigure::class.java)
        } else {
            intent.getSerializableExtra("configure") as? PhraseConfigure
        }
        // Only NATIVE selects the native ad and every other type gets the bottom ad. With a null
        // configure, neither call runs.
        if (configure?.homeAdType == HomeAdType.NATIVE) {
            configure?.loadNative(this, binding.footerLayout)
        } else {
            configure?.loadBottom(this, binding.footerLayout)
        }
    }

    override fun onResume() {
        super.onResume()
        applyResumeAd(true)
    }

    companion object {

        /**
         * onCreate reads configure back under the same "configure" key, so whatever is passed must
         * be Serializable.
         */
        fun start(
            context: Context?,
            configure: PhraseConfigure? = null,
            mode: String? = null,
        ) {
            val intent = Intent(context, PhraseActivity::class.java).apply {
                putExtra("configure", configure)
                putExtra("mode", mode)
            }
            context?.startActivity(intent)
        }
    }
}
