package com.notifcleaner

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import uk.co.peldaria.mail.allemailaccess.R

/**
 * Entry of the notification cleaner module; the hub starts it with a NotifCleanerConfigure that
 * drives its ads.
 */
class NotifCleanerActivity : AppCompatActivity() {

    var configure: NotifCleanerConfigure? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nc_activity_notif_cleaner)
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("configure", NotifCleanerConfigure::class.java)
        } else {
            intent.getSerializableExtra("configure") as? NotifCleanerConfigure
        }
        configure?.loadBottom(this, findViewById<LinearLayout>(R.id.nc_footer_layout))
    }

    override fun onResume() {
        super.onResume()
        configure?.showOnResume(true)
    }

    companion object {
        fun start(context: Context, configure: NotifCleanerConfigure) {
            val intent = Intent(context, NotifCleanerActivity::class.java).apply {
                putExtra("configure", configure)
            }
            context.startActivity(intent)
        }
    }
}
