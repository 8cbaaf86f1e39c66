package com.dorririo.general.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorririo.AllEmailConfigure
import com.dorririo.R

/**
 * Entry of the all-email module; the hub starts it with an AllEmailConfigure extra.
 */
class AllEmailActivity : AppCompatActivity() {

    var configure: AllEmailConfigure? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mail_activity_all_email)
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("all_email_configure", AllEmailConfigure::class.java)
        } else {
            intent.getSerializableExtra("all_email_configure") as? AllEmailConfigure
        }
    }
}
