/*
 * Drives LineManager's LINE login under Robolectric. login() starts a login on a real activity and
 * checks the intent it started. answer() then feeds a result intent back through onActivityResult.
 * The anonymous listener records each callback as a string in heard, so a test can compare the
 * whole sequence. The shadow package manager decides whether the LINE app counts as installed, and
 * the tests read that through the lineAppAuth extra.
 */
package com.lorriria.sdk.line;

import static com.lorriria.sdk.util.HuaweiUtilTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** LINE login. */
@RunWith(RobolectricTestRunner.class)
public class LineManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LineManager line = new LineManager();
    /**
     * A success is recorded as uid, name, token and pictureUrl joined by spaces, and a failure as
     * its message, in call order. A null picture shows as "null".
     */
    private final List<String> heard = new ArrayList<>();
    private final OnLineLoginSuccess listener = new OnLineLoginSuccess() {
        public void loginSuccess(String uid, String name, String token, String pictureUrl) {
            heard.add(uid + " " + name + " " + token + " " + pictureUrl);
        }

        public void loginFailure(String msg) {
            heard.add(msg);
        }
    };

    /** Logs in and returns the login screen's intent. */
    private Intent login() throws InterruptedException {
        line.login(activity, listener);
        // login need not start the screen before it returns, so this polls with
        // HuaweiUtilTest.waitFor, which also runs the main looper, before taking the intent off
        // the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LineManager.REQUEST_CODE, started.requestCode);
        assertEquals(LineManager.LINE_CHANNEL_ID, started.intent.getStringExtra("channelId"));
        assertEquals(List.of("profile"), started.intent.getStringArrayListExtra("scopes"));
        return started.intent;
    }

    private void answer(int requestCode, String responseCode, String pictureUrl) {
        // One result intent carries both the success fields and an error message, so which
        // callback fires depends only on responseCode and the request code.
        Intent data = new Intent().putExtra("responseCode", responseCode).putExtra("userId", "u-1")
                .putExtra("displayName", "Ann").putExtra("accessToken", "at-1").putExtra("pictureUrl", pictureUrl)
                .putExtra("errorMessage", "network down");
        line.onActivityResult(requestCode, Activity.RESULT_OK, data, activity);
    }

    @Test
    public void loginThroughLineAppReachesLoginSuccess() throws InterruptedException {
        // Installing a package named jp.naver.line.android in the shadow package manager is what
        // the test expects to turn lineAppAuth on.
        PackageInfo lineApp = new PackageInfo();
        lineApp.packageName = "jp.naver.line.android";
        lineApp.applicationInfo = new ApplicationInfo();
        lineApp.applicationInfo.packageName = lineApp.packageName;
        shadowOf(activity.getPackageManager()).installPackage(lineApp);

        assertTrue(login().getBooleanExtra("lineAppAuth", false));
        answer(LineManager.REQUEST_CODE, "SUCCESS", "https://img.example/a.png");
        assertEquals(List.of("u-1 Ann at-1 https://img.example/a.png"), heard);
    }

    @Test
    public void otherAnswersReachLoginFailure() throws InterruptedException {
        // Here the package is absent, so the flag must be false. The default true is passed so
        // that a missing extra would also fail.
        assertFalse(login().getBooleanExtra("lineAppAuth", true));
        answer(LineManager.REQUEST_CODE, "SUCCESS", null);
        answer(LineManager.REQUEST_CODE, "CANCEL", null);
        answer(LineManager.REQUEST_CODE, "INTERNAL_ERROR", null);
        // Request code 1 is not LineManager.REQUEST_CODE, so this answer adds nothing. Four
        // answers give three entries: a success with a null picture, CANCEL as "Login cancelled",
        // and INTERNAL_ERROR passing errorMessage through.
        answer(1, "SUCCESS", null);
        assertEquals(List.of("u-1 Ann at-1 null", "Login cancelled", "network down"), heard);
    }
}
