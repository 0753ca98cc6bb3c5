/*
 * Shows the cacheProtocol React component for the area in mArea and waits for the JS side to
 * answer with AGREE or REFUSE. Agreeing stores the area under ModoContents.AREA_CACHE, the answer
 * goes to mListener when one is set, and either answer closes the screen.
 */
package com.lorriria.sdk.activity;

import android.os.Bundle;

import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.util.SPUtil;

/**
 * The React protocol screen of an area: agreeing caches the area.
 */
public class ModoReactCacheProtocolActivity extends ModoReactBaseActivity {
    /**
     * These codes arrive as Message.what through EventBus, which every open SDK screen hears, so
     * they must not clash with other screens' codes.
     */
    public static final int AGREE = 100007;
    public static final int REFUSE = 100008;
    protected ModoRNCacheProtocolListener mListener;
    protected String mArea;

    public interface ModoRNCacheProtocolListener {
        void onAgree(String area);

        void onRefuse();
    }

    @Override
    public String getMainComponentName() {
        return "cacheProtocol";
    }

    @Override
    public Bundle getLanchBundle() {
        Bundle bundle = super.getLanchBundle();
        // Overwrites the area that the base bundle took from ModoUtil with this screen's own
        // mArea.
        bundle.putString("area", mArea);
        return bundle;
    }

    @Override
    protected void onEvenMainThread(int type, Object obj) {
        switch (type) {
            case AGREE:
                // The area is cached before the listener runs, so onAgree can already find it in
                // preferences.
                SPUtil.getInstance(mActivity).putString(ModoContents.AREA_CACHE, mArea);
                if (mListener != null) {
                    mListener.onAgree(mArea);
                }
                finish();
                break;
            case REFUSE:
                if (mListener != null) {
                    mListener.onRefuse();
                }
                finish();
                break;
            default:
                // Any other code still gets the base handling, such as closing the window or a
                // toast.
                super.onEvenMainThread(type, obj);
        }
    }
}
