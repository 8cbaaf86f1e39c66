package launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an activity for its result on behalf of a screen (the sign-in page); registered when the
 * screen is created, as the result API requires.
 */
class ActivityLauncher(caller: ActivityResultCaller, private val onResult: (ActivityResult) -> Unit) {
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it) }

    fun launch(intent: Intent) = launcher.launch(intent)
}
