// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): the push service cannot be had here, so nothing is resumed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void resumePush(Context context) {
    }
}
