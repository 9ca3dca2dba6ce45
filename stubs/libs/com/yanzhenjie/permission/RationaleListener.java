// Stand-in for AndPermission 1.0.x's RationaleListener (com.yanzhenjie:permission; the served versions lack this API).
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
