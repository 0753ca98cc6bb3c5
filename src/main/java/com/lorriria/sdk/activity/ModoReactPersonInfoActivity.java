package com.lorriria.sdk.activity;

import android.os.Bundle;

import com.lorriria.sdk.callback.OpenCenterCallback;
import com.lorriria.sdk.contents.ModoContents;

/**
 * The React person center, opened on the page that mToPageType names.
 */
public class ModoReactPersonInfoActivity extends ModoReactBaseActivity {
    protected String mToPageType;
    protected OpenCenterCallback mOpenCenterCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mToPageType = getIntent().getStringExtra(ModoContents.TYPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getMainComponentName() {
        return "personInfo";
    }

    @Override
    public Bundle getLanchBundle() {
        Bundle bundle = super.getLanchBundle();
        bundle.putString(ModoContents.TYPE, mToPageType);
        return bundle;
    }

    @Override
    protected void onEvenMainThread(int type, Object obj) {
        // 53 and 54 tell that a shown screen opened or closed; obj is that screen.
        if (obj == this && mOpenCenterCallback != null) {
            if (type == 53) {
                mOpenCenterCallback.onOpen();
            } else if (type == 54) {
                mOpenCenterCallback.onClose();
            }
        }
        super.onEvenMainThread(type, obj);
    }
}
