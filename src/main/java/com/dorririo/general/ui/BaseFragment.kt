package com.dorririo.general.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorririo.general.activity.AllEmailActivity

/**
 * Base of the module's screens: the hosting activity, and opening compose for a reply.
 */
open class BaseFragment : Fragment() {

    val allEmailActivity: AllEmailActivity?
        get() = activity as? AllEmailActivity

    /**
     * Opens compose from the account (email, password or token) for the provider [which], with the
     * recipient and subject filled in.
     */
    fun navigateToSend(
        actionId: Int,
        which: String,
        sAccount: String?,
        sAccountPass: String?,
        to: String?,
        subject: String?,
        date: String?,
        messageId: String?,
        accessToken: String?
    ) {
        findNavController().navigate(
            actionId,
            bundleOf(
                "which" to which, "email" to sAccount, "password" to sAccountPass, "from" to to,
                "subject" to subject, "date" to date, "mesgId" to messageId, "accessToken" to accessToken
            )
        )
    }
}
