/*
 * Callback passing an Activity and a string; Share_utils stores it through setOnCallbback.
 */
package com.qj.keystoretest.call_back;

import android.app.Activity;

public interface share_dilogCallBack {
    void changestate(Activity activity, String str);
}
