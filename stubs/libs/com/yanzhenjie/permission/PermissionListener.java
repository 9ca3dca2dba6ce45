// Stand-in for AndPermission 1.0.x's PermissionListener (com.yanzhenjie:permission; the served versions lack this API).
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantedPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
