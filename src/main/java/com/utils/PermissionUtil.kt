/*
 * Requests Android runtime permissions through TedPermission and reports each permission's first
 * outcome to Firebase Analytics. requestMediaPermissions has buildAndRequest choose permissions
 * from the media type and the API level. When nothing is needed it runs the success Runnable at
 * once; otherwise it forwards to requestPermissions and then requestWithCallback.
 * requestWithCallback logs a request event, shows TedPermission's dialog with a rationale, and on
 * the result calls the callback, sets the shared inProgress flag and logs granted or denied
 * events. A permission_tracker SharedPreferences file holds per-permission response markers that
 * decide whether events still go to analytics.
 */
package com.utils

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import java.util.Locale

object PermissionUtil {
    /**
     * Shared flag behind getInProgress and setInProgress; within this object it is only ever set
     * to true, after a permission result.
     */
    private var inProgress: Boolean = false
    /**
     * API levels are read once, when the object is first initialised.
     */
    private val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    private val isAndroid13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private val isAndroid14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /**
     * Requests the permissions needed to read the given media type
     * and runs the runnable once they are granted.
     */
    @JvmStatic
    fun requestMediaPermissions(
        context: Context?,
        runnablePermissionGiven: Runnable?,
        mediaType: String,
        includeWrite: Boolean
    ) {
        // Reads the manifest first, so READ_MEDIA_* permissions are only requested when the app
        // declares at least one of them.
        buildAndRequest(
            context,
            runnablePermissionGiven,
            mediaType,
            includeWrite,
            hasMediaPermissionsDeclared(context)
        )
    }

    @JvmStatic
    private fun buildAndRequest(
        context: Context?,
        runnablePermissionGiven: Runnable?,
        mediaType: String,
        includeWrite: Boolean,
        mediaPermissionsDeclared: Boolean
    ) {
        if (context == null) return

        var permissions: MutableList<String> = ArrayList()

        if (mediaType.contains("image", ignoreCase = true) && mediaPermissionsDeclared) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        }

        if (mediaType.contains("audio", ignoreCase = true) && mediaPermissionsDeclared) {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }

        if (mediaType.contains("video", ignoreCase = true) && mediaPermissionsDeclared) {
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }

        if (mediaType.contains("all", ignoreCase = true) && mediaPermissionsDeclared) {
            permissions.addAll(
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        }

        // Before Android 13 the media permissions do not exist, so storage access is requested instead
        if (!isAndroid13) {
            if (isAndroid14) {
                permissions = mutableListOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            } else {
                // The list is replaced rather than extended, so below Android 13 storage read is
                // the only entry before the write check.
                permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }


        // Write access is added only below Android 10 (Q), where the storage read permission is
        // already in the list.
        if (includeWrite &&
            !isAndroidQ &&
            !isAndroid13
        ) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // The list is empty on Android 13+ when no media permission is declared or no keyword
        // matches; the runnable then runs at once with no dialog.
        if (permissions.isEmpty()) {
            runnablePermissionGiven?.run()
        } else {
            requestPermissions(
                context,
                runnablePermissionGiven,
                *permissions.toTypedArray()
            )
        }
    }

    @JvmStatic
    fun requestPermissions(
        context: Context?,
        runnablePermissionGiven: Runnable?,
        vararg permissions: String
    ) {
        // A denial does nothing here; the runnable runs only when TedPermission reports every
        // requested permission granted.
        requestWithCallback(context, permissions) { permissionGiven ->
            if (permissionGiven) {
                runnablePermissionGiven?.run()
            }
        }
    }

    @JvmStatic
    fun requestWithCallback(
        context: Context?,
        permissions: Array<out String>,
        allGranted: (Boolean) -> Unit
    ) {
        if (context == null) return
        // These preferences hold the per-permission response markers that sendPermissionEvents
        // reads and writes.
        val prefs = context.getSharedPreferences("permission_tracker", Context.MODE_PRIVATE)
        // The request event is logged before the dialog appears; the denied list is empty because
        // state is "request".
        sendPermissionEvents(context, permissions, prefs, "request", mutableListOf())
        TedPermission.create().setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                // The caller's callback runs before the flag and the events are updated.
                allGranted(true)
                setInProgress(true)
                sendPermissionEvents(context, permissions, prefs, "granted", mutableListOf())
            }

            // The denied list lets sendPermissionEvents mark each permission on its own as denied
            // or granted.
            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                allGranted(false)
                setInProgress(true)
                sendPermissionEvents(context, permissions, prefs, "denied", deniedPermissions)
            }

        })
            .setRationaleMessage(context.getString(R.string.permission_rationale_message))
            .setPermissions(*permissions)
            .check()
    }

    @JvmStatic
    fun requestPostNotifications(context: Context?, permissionCallBack: (Boolean) -> Unit) {
        // If the permission is already granted, or the device is below Android 13, true is
        // reported without a dialog.
        if (hasNotificationPermission(context)) {
            permissionCallBack(true)
            return
        }
        if (isAndroid13) {
            requestWithCallback(
                context,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                permissionCallBack
            )
        } else
            permissionCallBack(true)
    }

    /**
     * Checks whether the manifest requests any of the READ_MEDIA_* permissions.
     */
    private fun hasMediaPermissionsDeclared(context: Context?): Boolean {
        if (context == null) return false
        val packageInfo = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)

        // requestedPermissions may be null when the manifest requests nothing; the empty array
        // then makes any return false.
        val permissions = packageInfo.requestedPermissions ?: arrayOf()

        return permissions.any {
            when (it) {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
                    -> true
                else -> false
            }
        }

    }

    @JvmStatic
    fun hasNotificationPermission(
        context: Context?
    ) = if (context == null) false
    else if (isAndroid13)
        /**
         * Only Android 13+ has the runtime notification permission, so older versions return true
         * and a null context returns false.
         */
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    else true

    private fun sendPermissionEvents(
        context: Context,
        permissions: Array<out String>,
        prefs: SharedPreferences,
        state: String,
        deniedPermissions: List<String>?
    ) {
        for (permission in permissions) {
            // The short name is the part after the last dot, lowercased:
            // android.permission.READ_MEDIA_IMAGES becomes read_media_images, giving the key
            // has_read_media_images_response.
            val permissionShortName = permission.substring(permission.lastIndexOf(".") + 1)
                .lowercase(Locale.ROOT)
            val hasPermissionResponse =
                prefs.getBoolean("has_${permissionShortName}_response", false)
            val hasPermission =
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            // Once the marker reads true, later events for this permission go only to Logcat and
            // are not sent to analytics.
            if (hasPermissionResponse)
                Log.v(
                    "NORTHWIND_PERMISSIONS",
                    "$permissionShortName : hasPermissionResponse: $hasPermissionResponse"
                )
            else {
                // Request events never write the marker. A result stores the current grant state,
                // so a denial stores false and later events for that permission are still sent.
                if (state != "request") {
                    prefs.edit().putBoolean(
                        "has_${permissionShortName}_response",
                        hasPermission
                    )
                        .apply()
                }
                // Denied is chosen only for permissions in TedPermission's denied list; in a
                // denied callback the other requested permissions are reported as granted.
                val eventName = if (state == "request") {
                    "${permissionShortName}_permission_request"
                } else if (deniedPermissions?.contains(permission) == true) {
                    "${permissionShortName}_permission_denied"
                } else {
                    "${permissionShortName}_permission_granted"
                }
                Firebase.analytics.logEvent(eventName, null)
                Log.v("NORTHWIND_PERMISSIONS", "sendPermissionEvents: $eventName")
            }
        }
    }

    /**
     * Reads the shared flag; within this object it is only set to true, by the permission
     * callbacks, and only callers of setInProgress can clear it.
     */
    fun getInProgress() = inProgress
    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }


}
