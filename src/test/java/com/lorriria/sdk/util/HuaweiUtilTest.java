/*
 * Exercises HuaweiUtil's purchase flow and init against a local BackendServer and the HMS clients'
 * test hooks. Before each test, ModoContents.BASE_URL is pointed at a fresh server, the login
 * Retrofit is rebuilt and IapClient's consumed tokens are cleared. After each test, the paid flag
 * is reset and the server stopped. purchaseScreen starts a purchase and returns the intent it
 * opened, and each test hands that intent back as the payment result. The tests then watch the
 * server's orderHWList request and IapClient's consumed tokens. waitFor is shared with the other
 * test classes for asynchronous steps.
 */
package com.lorriria.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.http.ModoLoginHttp;
import com.qualevia.gf.huawei.MainActivity;
import com.qualevia.gf.huawei.flow.ShowReact;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A Huawei purchase, from the purchase screen to delivery and consumption. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiUtilTest {
    /**
     * This is the request code the purchase screen must be started with and that
     * handleActivityResultForPay is given; purchaseScreen checks it against the started intent.
     */
    private static final int HUAWEI_PAY = 114514;
    private final HuaweiUtil huawei = HuaweiUtil.getInstance();
    private BackendServer server;

    @Before
    public void pointAtBackend() throws IOException {
        server = new BackendServer();
        ModoContents.BASE_URL = server.url();
        // Retrofit fixes its base URL when built, and each test's server listens on a new port, so
        // the client is rebuilt after BASE_URL changes.
        ModoLoginHttp.getInstance().reSetRetrofit();
        IapClient.getConsumedTokens().clear();
    }

    @After
    public void stopBackend() {
        IapClient.setPaidForTest(false);
        server.stop();
    }

    /** Waits up to 10 s for the condition, running the main looper's work meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 20 ms sleep, about 10 s. The main looper is idled each round
        // because work posted to it under Robolectric runs only when idled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that never came true fails the test
        // here instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** Starts a purchase and returns the purchase screen it opened. */
    private Intent purchaseScreen(Activity activity, String orderId) {
        huawei.checkIapEnvAndPay(activity, "p-1", orderId, 0);
        // getNextStartedActivityForResult removes the intent from the shadow's queue, so each call
        // sees only the purchase it just started.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HUAWEI_PAY, started.requestCode);
        assertEquals(orderId, started.intent.getStringExtra("developerPayload"));
        return started.intent;
    }

    @Test
    public void paidPurchaseIsDeliveredThenConsumed() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ModoUtil.setToken("tk-5");
        Intent screen = purchaseScreen(activity, "o-1");
        // The paid flag is set after the screen opens but before its result is delivered, so that
        // result is read as paid.
        IapClient.setPaidForTest(true);
        // The screen's own intent goes back as the result data. Delivering it to MainActivity is
        // expected to lead to an orderHWList request and then consumption of the purchase token.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, screen);

        // Consumption is the last step the test can see, so waiting for token.o-1 also means the
        // delivery request is already recorded on the server.
        waitFor(() -> IapClient.getConsumedTokens().contains("token.o-1"));
        BackendServer.Request delivery = server.last("orderHWList");
        assertEquals("o-1", delivery.field("orderUuid"));
        assertEquals("p-1", delivery.field("productId"));
        assertEquals("token.o-1", delivery.field("purchaseToken"));
        assertEquals("tk-5", delivery.header("token"));
        ShowReact.dismiss();
    }

    @Test
    public void unpaidMissingOrRefusedPurchasesAreNotConsumed() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent screen = purchaseScreen(activity, "o-2");
        // The paid flag is still false, so nothing may reach the server. Once it is set, null data
        // and a foreign request code must also be ignored, and the assertNull covers all three
        // calls.
        huawei.handleActivityResultForPay(activity, HUAWEI_PAY, screen, "tk");
        IapClient.setPaidForTest(true);
        huawei.handleActivityResultForPay(activity, HUAWEI_PAY, null, "tk");
        huawei.handleActivityResultForPay(activity, 1, screen, "tk");
        assertNull(server.last("orderHWList"));

        // answerCode(7) makes every answer carry code 7 with msg "error 7", which must appear as a
        // toast. No token may be consumed after that refused delivery.
        server.answerCode(7);
        huawei.handleActivityResultForPay(activity, HUAWEI_PAY, screen, "tk");
        waitFor(() -> "error 7".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(IapClient.getConsumedTokens().isEmpty());
    }

    @Test
    public void initRetriesOnlyOn907135003() {
        Activity retried = Robolectric.buildActivity(Activity.class).setup().get();
        // The injected failure affects the next init only. Whether the buoy window shows
        // afterwards is how the test tells that init went on for 907135003 but not for 7401.
        JosAppsClient.failNextInitForTest(907135003);
        huawei.init(retried);
        assertTrue(Games.getBuoyClient(retried).isFloatWindowShown());

        Activity refused = Robolectric.buildActivity(Activity.class).setup().get();
        JosAppsClient.failNextInitForTest(7401);
        huawei.init(refused);
        assertFalse(Games.getBuoyClient(refused).isFloatWindowShown());
    }
}
