package com.linecorp.linesdk;

/** Stand-in for a LINE login permission. */
public class Scope {
    public static final Scope PROFILE = new Scope("profile");
    private final String mCode;

    private Scope(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
