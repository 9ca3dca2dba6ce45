/*
 * Stores and reads values in the share_data preferences file, choosing the typed method from the
 * value's class.
 */
package com.qj.keystoretest.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取,类型由值或默认值决定
 */
public class SharePrenfencesUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Any other type, including null, is stored as its String.valueOf text; for example, a
            // Long 5 becomes "5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk asynchronously, but the in-memory value is visible to get
        // immediately.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        // Anything else is read as a String, so the default must be a String or null.
        return sp.getString(key, (String) defaultObject);
    }
}
