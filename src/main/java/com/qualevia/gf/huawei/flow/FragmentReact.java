/*
 * Shows a React Native screen as a ReactFragment added over the activity's content view, and later
 * removes it. show fills static fields with the fragment, its FragmentManager, the subscriber and
 * the floating-view state, and dismiss and onBackPressed read those fields. show adds the
 * fragment, registers the subscriber with EventBus and posts an open message. dismiss undoes this
 * in reverse: it reattaches the floating view, removes the fragment, posts a close message and
 * unregisters. Only one fragment is tracked at a time, so dismiss and onBackPressed do nothing
 * until show has run.
 */
package com.qualevia.gf.huawei.flow;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactFragment;
import com.qualevia.gf.huawei.R;
import com.imuxuan.floatingview.FloatingView;
import com.lorriria.sdk.activity.ModoReactBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class FragmentReact {

    private static FragmentManager mFragmentManager;
    private static ReactFragment mFragmentReact;
    /**
     * Records whether the floating view was attached when show ran; dismiss reattaches it only in
     * that case.
     */
    private static boolean mIsAttach;
    private static ModoReactBaseActivity mSubscriber;

    public static void show(final Activity activity, boolean delay, final ModoReactBaseActivity succSubscriber, DialogReact.OnShowCallback callback){
        try {
            // The cast throws ClassCastException when the activity is not a FragmentActivity, and
            // the catch below turns that into a showFailure callback.
            mFragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            mSubscriber = succSubscriber;
            mFragmentReact = new ReactFragment.Builder().setComponentName(mSubscriber.getMainComponentName()).setLaunchOptions(mSubscriber.getLanchBundle()).build();
            // The animations apply only to operations added after them, so they are set first.
            FragmentTransaction transactionOld = mFragmentManager.beginTransaction();
            if (delay) {
                transactionOld.setCustomAnimations(R.anim.modo_left_to_right_ani, R.anim.modo_right_to_left_ani);
            }
            transactionOld.add(R.id.content, mFragmentReact).commit();
            mIsAttach = FloatingView.get().isAttach();
            // Detaching waits 1500 ms on the main looper instead of happening at once, and is
            // skipped when the fragment has been dismissed by then.
            new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mIsAttach && mFragmentReact.isAdded()) {
                        FloatingView.get().detach(activity);
                    }
                }
            }, 1500);

            // Registering comes before the post, so the subscriber is already registered when the
            // message with what 53, carrying the subscriber, goes out.
            EventBus.getDefault().register(succSubscriber);
            Message msgOpen = Message.obtain();
            msgOpen.what = 53;
            msgOpen.obj = succSubscriber;
            EventBus.getDefault().post(msgOpen);
        } catch (Exception | Error e) {
            if (callback != null) {
                callback.showFailure("error:" + e.getMessage());
            }
        }
    }

    public static void dismiss(){
        try {
            // These guards skip the whole method when show never ran, the fragment is already
            // removed, or its activity is gone or finishing, so a second dismiss does nothing.
            if (mFragmentReact != null && mFragmentReact.isAdded() && mFragmentReact.getActivity() != null && !mFragmentReact.getActivity().isFinishing()){
                if (mIsAttach) {
                    FloatingView.get().attach(mFragmentReact.getActivity());
                }
                // commitAllowingStateLoss lets the removal proceed after the activity has saved
                // its state, where commit would throw.
                mFragmentManager.beginTransaction().remove(mFragmentReact).commitAllowingStateLoss();

                Message msgClose = Message.obtain();
                msgClose.what = 54;
                msgClose.obj = mSubscriber;
                // The close message, what 54, is posted while the subscriber is still registered;
                // unregistering is the last step.
                EventBus.getDefault().post(msgClose);
                EventBus.getDefault().unregister(mSubscriber);
            }
        } catch (Exception | Error e){
            e.printStackTrace();
        }
    }
    /**
     * Returns true when a shown fragment consumed the back press, and false when none is showing,
     * so the caller can handle it.
     */
    public static boolean onBackPressed(){
        if (mFragmentReact != null && mFragmentReact.isAdded() && mFragmentReact.getActivity() != null && !mFragmentReact.getActivity().isFinishing()) {
            mFragmentReact.onBackPressed();
            return true;
        }
        return false;
    }

}
