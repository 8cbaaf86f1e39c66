// Stand-in for Firebase's `com.google.firebase.Firebase` entry object (Firebase is not served here):
// the receiver of the `analytics` and `remoteConfig` extensions, as in the real API.
package com.google.firebase

object Firebase
