/*
 * Builds the navigation action that leads from the home screen to the SubsFragment screen. It
 * carries the adMostTag string, which the arguments getter packs into a new Bundle each time it is
 * read.
 */
package uk.co.peldaria.mail.allemailaccess.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import sa.NavIds

abstract class MailHomeFragmentDirections {
    private data class ActionMailHomeFragmentToSubsFragment(
        val adMostTag: String
    ) : NavDirections {
        override val actionId: Int = NavIds.actionMailHomeFragmentToSubsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("adMostTag", this.adMostTag)
                return result
            }
    }

    companion object {
        /**
         * This is the only way to create the action, because the data class is private, so callers
         * receive it only as NavDirections.
         */
        public fun actionMailHomeFragmentToSubsFragment(adMostTag: String): NavDirections =
                ActionMailHomeFragmentToSubsFragment(adMostTag)
    }
}
