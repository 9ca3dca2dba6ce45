// Stand-in for AndPermission 1.0.x's Rationale (com.yanzhenjie:permission; the served versions lack this API).
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}
