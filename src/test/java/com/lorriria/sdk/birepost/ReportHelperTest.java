/*
 * Sends BI reports through ReportHelper to a local BackendServer. The tests check what the server
 * received and which BiInterface method each answer triggers. Each test points
 * ModoContents.BASE_URL at a fresh server and rebuilds the HTTP client. Outcome turns the
 * asynchronous callback into a blocking result.
 */
package com.lorriria.sdk.birepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.http.ModoLoginHttp;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signed BI reports and how their answers are told. */
@RunWith(RobolectricTestRunner.class)
public class ReportHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    /** The BiInterface outcome of one report. */
    static class Outcome implements ReportHelper.BiInterface {
        /**
         * Whichever of the three callbacks runs releases the latch once and records which one
         * fired.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile String result;

        public void fail() { result = "fail"; done.countDown(); }
        public void success() { result = "success"; done.countDown(); }
        public void UUidTimeOut() { result = "timeout"; done.countDown(); }

        String await() throws InterruptedException {
            // Fails the test after 10 seconds, instead of hanging, when no callback fires.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return result;
        }
    }

    @Before
    public void pointAtBackend() throws IOException {
        server = new BackendServer();
        ModoContents.BASE_URL = server.url();
        // The client is rebuilt after BASE_URL changes so that requests reach this server.
        ModoLoginHttp.getInstance().reSetRetrofit();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private String event(String key) throws InterruptedException {
        Outcome outcome = new Outcome();
        // Sends an event report with no extra parameters.
        ReportHelper.reportEventObject(app, key, new HashMap<>(), outcome);
        return outcome.await();
    }

    @Test
    public void acceptedCommonReportEndsInSuccess() throws InterruptedException {
        Outcome outcome = new Outcome();
        ReportHelper.commonReport(app, outcome, "s-0");
        assertEquals("success", outcome.await());

        BackendServer.Request request = server.last("commonReport");
        assertEquals(app.getPackageName(), request.field("package_name"));
        JsonObject attributes = JsonParser.parseString(request.field("attr_str")).getAsJsonObject();
        // The session argument appears in the attr_str JSON as _session0, next to the OS version
        // and the device model.
        assertEquals("s-0", attributes.get("_session0").getAsString());
        assertEquals(Build.VERSION.RELEASE, attributes.get("_os_version").getAsString());
        assertEquals(Build.MODEL, attributes.get("_equipment_model").getAsString());
    }

    @Test
    public void signatureJoinsFieldsThenPackageName() {
        // The expected digest pins how the JSON fields and the package name "p" are joined before
        // hashing.
        assertEquals("4947edbc81a485912866511ec8e65da1", ReportHelper.getMD5Signature("{\"a\":1,\"b\":\"x\"}", "p"));
    }

    @Test
    public void eventReportsAndTheirOutcomes() throws InterruptedException {
        assertEquals("success", event(ModoContents.NETWORK_REQUEST));
        // NETWORK_REQUEST reports carry showToast 1, while APP_START reports carry 0.
        assertEquals("1", server.last("reportEvent").header("showToast"));
        assertEquals("success", event(ModoContents.APP_START));
        assertEquals("0", server.last("reportEvent").header("showToast"));
        assertEquals(ModoContents.APP_START, server.last("reportEvent").field("event_key"));

        // Answer code 30010 leads to UUidTimeOut, SIGN_ERROR leads to fail, and an unreachable
        // server also leads to fail.
        server.answerCode(30010);
        assertEquals("timeout", event(ModoContents.APP_START));
        server.answerCode(BackendServer.SIGN_ERROR);
        assertEquals("fail", event(ModoContents.APP_START));
        server.stop();
        assertEquals("fail", event(ModoContents.APP_START));
    }
}
