// Stand-in for TedPermission's request screen (TedPermission is not served here): a translucent
// activity that shows the rationale, asks for the missing permissions and reports to the listener.
package com.gun0912.tedpermission

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat

class TedPermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        val rationale = intent.getCharSequenceExtra(EXTRA_RATIONALE)
        if (rationale == null) {
            requestPermissions(permissions, REQUEST_CODE)
            return
        }
        AlertDialog.Builder(this)
            .setMessage(rationale)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> requestPermissions(permissions, REQUEST_CODE) }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val listener = listeners.remove(intent.getIntExtra(EXTRA_REQUEST, -1))
        if (denied.isEmpty()) listener?.onPermissionGranted() else listener?.onPermissionDenied(denied)
        finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val REQUEST_CODE = 10
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val EXTRA_RATIONALE = "rationale_message"
        private const val EXTRA_REQUEST = "request"

        /** Listeners of the requests on their way, by request number: each answer reaches its own request. */
        private val listeners = HashMap<Int, PermissionListener?>()
        private var requests = 0

        /** The library needs no Context from its caller; like the real one it uses the application's. */
        private val application: Application
            get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

        @JvmStatic
        fun start(permissions: Array<out String>, rationale: CharSequence?, listener: PermissionListener?) {
            val context = application
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
            // Nothing missing, including no permissions asked at all, reports granted here;
            // TedPermission instead throws when no permissions or no listener were set.
            if (missing.isEmpty()) {
                listener?.onPermissionGranted()
                return
            }
            val request = requests++
            listeners[request] = listener
            context.startActivity(
                Intent(context, TedPermissionActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PERMISSIONS, missing.toTypedArray())
                    .putExtra(EXTRA_RATIONALE, rationale)
                    .putExtra(EXTRA_REQUEST, request)
            )
        }
    }
}
