package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the FloatingView library: attaching adds a small plain view to the activity's
 * content, detaching removes it again.
 */
public class FloatingView {
    private static FloatingView sInstance;
    private View mView;

    public static FloatingView get() {
        if (sInstance == null) {
            sInstance = new FloatingView();
        }
        return sInstance;
    }

    public boolean isAttach() {
        return mView != null && mView.getParent() != null;
    }

    public FloatingView attach(Activity activity) {
        detach(activity);
        mView = new View(activity);
        mView.setBackgroundColor(0xFF1E88E5);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mView, new FrameLayout.LayoutParams(size, size));
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (isAttach()) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return this;
    }
}
