// Stand-in for TedPermission's entry point (TedPermission is not served here): collects the
// permissions, the rationale and the listener, and check() asks through TedPermissionActivity.
package com.gun0912.tedpermission.normal

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionActivity

object TedPermission {

    @JvmStatic
    fun create() = Builder()

    class Builder {
        private var listener: PermissionListener? = null
        private var rationaleMessage: CharSequence? = null
        private var permissions: Array<out String> = emptyArray()

        fun setPermissionListener(listener: PermissionListener) = apply { this.listener = listener }

        fun setRationaleMessage(message: CharSequence) = apply { rationaleMessage = message }

        fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

        fun check() = TedPermissionActivity.start(permissions, rationaleMessage, listener)
    }
}
