package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

/**
 * Handles activity results for the application.
 */
interface CallbackManager {
    /**
     * Called to handle [android.app.Activity.onActivityResult]; call it from the onActivityResult method of your
     * Activity or Fragment.
     */
    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Parameters for an activity result.
     */
    public data class ActivityResultParameters(
            /**
             * The request code passed from the Activity's/Fragment's onActivityResult method.
             */
            val requestCode: Int,

            /**
             * The result code passed from the Activity's/Fragment's onActivityResult method.
             */
            val resultCode: Int,

            /**
             * The Intent passed from the Activity's/Fragment's onActivityResult method.
             */
            val data: Intent?
    )

    object Factory {

        /**
         * Creates a new instance of [com.facebook.CallbackManager].
         *
         * @return an instance of [com.facebook.CallbackManager].
         */
        @JvmStatic
        public fun create(): CallbackManager {
            // Each call builds a new instance instead of returning a shared one, so callers keep
            // the one they created.
            return CallbackManagerImpl()
        }
    }
}
