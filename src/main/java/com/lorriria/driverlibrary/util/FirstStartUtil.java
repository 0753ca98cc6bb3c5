/*
 * Keeps a one-time flag in the private preferences file first_start so callers can tell the app's
 * first start from later ones.
 */
package com.lorriria.driverlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstStartUtil {
    private static final String KEY_STARTED = "started";

    /**
     * True on the app's first start only.
     */
    public static boolean getFirstStart(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("first_start", Context.MODE_PRIVATE);
        // The flag is written on the first call, so a second call, even in the same run, returns
        // false.
        boolean first = !preferences.getBoolean(KEY_STARTED, false);
        if (first) {
            preferences.edit().putBoolean(KEY_STARTED, true).apply();
        }
        return first;
    }
}
