// Stand-in for Firebase's `com.google.firebase.Firebase` entry object (Firebase is not served here):
// the receiver of the `analytics` and `remoteConfig` extensions, as in the real API; and FirebaseApp,
// whose initializeApp only keeps the application context (there is no project to connect to).
package com.google.firebase

import android.content.Context

object Firebase

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }
        }
    }
}
