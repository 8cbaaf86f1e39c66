package setup

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Window setup shared by the module screens: they are laid out for portrait only.
 */
object ActivitySetup {
    @JvmStatic
    fun setup(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
