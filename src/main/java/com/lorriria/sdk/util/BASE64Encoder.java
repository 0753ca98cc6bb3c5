package com.lorriria.sdk.util;

import android.util.Base64;

public class BASE64Encoder {
    /**
     * Standard Base64 on one line: "abc" becomes "YWJj".
     */
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
