package com.lorriria.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorriria.driverlibrary.util.CommonUtil;
import com.lorriria.sdk.contents.ModoContents;

public class LanguageUtil {
    /**
     * The language chosen in the app (LANGUAGE_CACHE), else the system's.
     */
    public static String getAppLang(Context context) {
        String lang = SPUtil.getInstance(context).getString(ModoContents.LANGUAGE_CACHE);
        return TextUtils.isEmpty(lang) ? CommonUtil.getSysLanguage(context) : lang;
    }
}
