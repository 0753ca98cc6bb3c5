/*
 * Keeps strings in the private "modo_sdk" preferences file, so every instance shares the same
 * stored values.
 */
package com.lorriria.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values, in one SharedPreferences file.
 */
public class SPUtil {
    private final SharedPreferences mPreferences;

    private SPUtil(Context context) {
        mPreferences = context.getSharedPreferences("modo_sdk", Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public String getString(String key) {
        // A missing key yields "" rather than null.
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply changes memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        mPreferences.edit().putString(key, value).apply();
    }
}
