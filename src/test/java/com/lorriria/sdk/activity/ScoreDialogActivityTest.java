/*
 * Runs the rating prompt under Robolectric. Each test opens the prompt through
 * ScoreDialogActivity.open and launches the intent that call recorded. It then reads the React
 * root's module name and launch properties and drives the prompt with JSON event messages posted
 * through MainActivityTest.post. Results come from a counter that the prompt's callback raises,
 * from whether the activity is finishing, and from the intents it starts. The controller field
 * holds the last launched activity so that teardown can destroy it.
 */
package com.lorriria.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.qualevia.gf.huawei.MainActivityTest.post;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.util.SPUtil;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    /**
     * Counts success() calls; JUnit makes a fresh test instance for each test method, so the count
     * starts at 0 in every test.
     */
    private int successes;

    @After
    public void destroy() {
        // Some tests destroy the activity themselves, so teardown destroys it only if it is still
        // alive.
        if (!controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible before the activity is returned.
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controller = started;
        return started.get();
    }

    private ScoreDialogActivity open(boolean withCallback) {
        ScoreDialogActivity.open(app, "g-7", withCallback ? new ScoreDialogActivity.ScoreDialogCallback() {
            public void success() { successes++; }
            public void fail() { }
        } : null);
        // open only requests the start; Robolectric records the intent on the application's
        // shadow, and this line launches that intent.
        return launch(ScoreDialogActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static ReactRootView root(Activity activity) {
        // The prompt's React root is expected as the first child of the content frame.
        return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void event(String event) throws InterruptedException {
        // Message 17 carries {"event":"<name>"}; for example, event("evaluationClose") posts
        // {"event":"evaluationClose"}.
        post(17, "{\"event\":\"" + event + "\"}");
    }

    @Test
    public void openShowsEvaluationAndCloseEndsInSuccess() throws InterruptedException {
        // The stored local_user JSON supplies the token, so "t-9" appears in the launch
        // properties.
        SPUtil.getInstance(app).putString("local_user", "{\"token\":\"t-9\"}");
        ScoreDialogActivity activity = open(true);
        assertTrue(root(activity) instanceof RNGestureHandlerEnabledRootView);
        Bundle options = root(activity).getAppProperties();
        assertEquals("evaluation", root(activity).getJSModuleName());
        assertEquals("g-7", options.getString("game"));
        assertEquals("t-9", options.getString("token"));
        assertEquals("v1.0.1", options.getString("version"));

        event("evaluationClose");
        assertEquals(1, successes);
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the prompt must also unregister it from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void rateNowOpensAppGalleryAppElseItsPageElseNothing() throws InterruptedException {
        ScoreDialogActivity activity = open(true);
        // No local_user is stored in this test, so no token property is passed.
        assertFalse(root(activity).getAppProperties().containsKey("token"));
        ScoreDialogActivity.rateNow(activity);
        // With nothing able to handle either intent, rateNow starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/appDetail?pkgName=" + app.getPackageName()));
        // Once a browser resolves the AppGallery page URL, rateNow opens that page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, resolveInfo("com.android.browser"));
        ScoreDialogActivity.rateNow(activity);
        assertEquals(page.getData(), shadowOf(activity).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())).setPackage("com.huawei.appmarket");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, resolveInfo("com.huawei.appmarket"));
        // With the AppGallery app able to take the market intent, evaluationGo opens that app by
        // package, counts one success and finishes the prompt.
        event("evaluationGo");
        assertEquals("com.huawei.appmarket", shadowOf(activity).getNextStartedActivity().getPackage());
        assertEquals(1, successes);
        assertTrue(activity.isFinishing());
    }

    private static ResolveInfo resolveInfo(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void otherEventsStayUpAndCustomerServiceOpensPersonCenter() throws InterruptedException {
        ScoreDialogActivity activity = open(false);
        event("evaluationClose");
        // Without a callback, a close event leaves the prompt up.
        assertFalse(activity.isFinishing());
        controller.destroy();

        open(true);
        event("somethingElse");
        post(16, "{\"event\":\"evaluationClose\"}");
        // Neither an unknown event nor the close event sent as message 16 counts a success.
        assertEquals(0, successes);

        // showCustomerService both counts a success and starts the person center activity.
        event("showCustomerService");
        assertEquals(1, successes);
        Intent center = shadowOf(app).getNextStartedActivity();
        assertEquals(ModoReactPersonInfoActivity.class.getName(), center.getComponent().getClassName());
        controller.destroy();
        // Launching the recorded intent shows the personInfo module with type CUSTOMER_SERVICE.
        Activity person = launch(ModoReactPersonInfoActivity.class, center);
        assertEquals("personInfo", root(person).getJSModuleName());
        assertEquals(ModoReactBaseActivity.CUSTOMER_SERVICE, root(person).getAppProperties().getString(ModoContents.TYPE));
    }
}
