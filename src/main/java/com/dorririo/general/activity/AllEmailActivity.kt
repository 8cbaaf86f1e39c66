package com.dorririo.general.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorririo.AllEmailConfigure
import com.dorririo.R
import com.dorririo.general.model.CategoryModel

/**
 * Entry of the all-email module; the hub starts it with an AllEmailConfigure extra. It hosts the
 * module's nav graph (home, IMAP, Gmail, Outlook, detail, compose).
 */
class AllEmailActivity : AppCompatActivity() {

    companion object {
        /** The Gmail folder shown last; the Gmail backend reads it to pick how a mail is deleted. */
        var curCategory: CategoryModel.Gmail = CategoryModel.Gmail.INBOX
    }

    var configure: AllEmailConfigure? = null
        private set

    /** Images the home shows in the accounts drawer header and the toolbar; null keeps the layout's own. */
    var headerIcon: Int? = null
    var appNameImg: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("all_email_configure", AllEmailConfigure::class.java)
        } else {
            intent.getSerializableExtra("all_email_configure") as? AllEmailConfigure
        }
        setContentView(R.layout.mail_activity_all_email)
    }
}
