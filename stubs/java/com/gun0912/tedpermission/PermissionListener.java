// Stand-in for TedPermission's listener (TedPermission is not served here): told whether every
// asked permission was granted, or which ones were denied.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
