/*
 * Runs MainActivity under Robolectric and drives its React flow screens through the EventBus, as
 * the JS side does. Before each test the Recorder is registered, the activity is created and the
 * main looper idled, so the login fragment already fills R.id.content. post sends a Message from a
 * separate thread, joins it, then idles the looper, so main-thread work it caused has run before
 * the assertions. shown, root and enterAnim read the current fragment, its ReactRootView and its
 * enter animation, while posted searches every message the Recorder heard. After each test,
 * leftover screen subscribers, the Recorder and the floating view are removed, because the default
 * EventBus and FloatingView.get() are shared across tests.
 */
package com.qualevia.gf.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactRootView;
import com.huawei.hms.jos.games.Games;
import com.imuxuan.floatingview.FloatingView;
import com.lorriria.sdk.activity.ModoReactCacheProtocolActivity;
import com.lorriria.sdk.callback.OpenCenterCallback;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;
import com.lorriria.sdk.util.SPUtil;
import com.qualevia.gf.huawei.flow.FlowMgr;
import com.qualevia.gf.huawei.flow.FragmentReact;
import com.qualevia.gf.huawei.flow.ReactCacheProtocol;
import com.qualevia.gf.huawei.flow.ReactLogin;
import com.qualevia.gf.huawei.flow.ReactPerson;
import com.qualevia.gf.huawei.flow.ShowReact;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start, the React login screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Hears every message on the bus, as the JS side and the screens post them. */
    public static class Recorder {
        /**
         * Messages are kept in arrival order. The list is filled on whichever thread posts and
         * read on the test thread only after post has joined that thread.
         */
        public final List<Message> messages = new ArrayList<>();

        @Subscribe
        public void on(Message msg) {
            messages.add(msg);
        }
    }

    private final Recorder recorder = new Recorder();
    private final List<String> heard = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void start() {
        // The Recorder is registered before the activity is built, so messages posted during
        // setup, such as the one with what 53, are caught too.
        EventBus.getDefault().register(recorder);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void unregisterScreens() {
        for (Message msg : recorder.messages) {
            // An object carried by a what-53 message is unregistered if it is still on the bus.
            // Left on the shared default EventBus, it would also receive the next test's posts.
            if (msg.what == 53 && EventBus.getDefault().isRegistered(msg.obj)) {
                EventBus.getDefault().unregister(msg.obj);
            }
        }
        EventBus.getDefault().unregister(recorder);
        // Detaching here means the next test's isAttach checks start from the detached state.
        FloatingView.get().detach(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts as the JS side does, off the main thread. */
    public static void post(int what, Object obj) throws InterruptedException {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        // EventBus delivers to posting-mode subscribers on the posting thread, so join waits for
        // them to finish. The idle that follows runs whatever they handed to the main looper.
        Thread js = new Thread(() -> EventBus.getDefault().post(msg));
        js.start();
        js.join();
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private ReactRootView root() {
        return (ReactRootView) shown().getView();
    }

    /** The enter animation the fragment was added with (Fragment keeps it package-private). */
    private int enterAnim() throws ReflectiveOperationException {
        // getEnterAnim is not public on Fragment, so it is reached by reflection.
        java.lang.reflect.Method getEnterAnim = Fragment.class.getDeclaredMethod("getEnterAnim");
        getEnterAnim.setAccessible(true);
        return (int) getEnterAnim.invoke(shown());
    }

    private boolean posted(int what) {
        return recorder.messages.stream().anyMatch(msg -> msg.what == what);
    }

    @Test
    public void startShowsBuoyAndLoginScreen() throws ReflectiveOperationException {
        assertTrue(Games.getBuoyClient(activity).isFloatWindowShown());
        assertEquals("login", root().getJSModuleName());
        // The startup screen is added with modo_left_to_right_ani, while showReactImmediately adds
        // with no animation, read as 0.
        assertEquals(R.anim.modo_left_to_right_ani, enterAnim());
        // version comes from the launch options the root view was started with.
        assertEquals("v1.0.1", root().getAppProperties().getString("version"));
        assertTrue(posted(53));
    }

    @Test
    public void loginSuccessStoresUserAndClosesScreen() throws InterruptedException {
        String user = "{\"token\":\"t-1\",\"userId\":\"u-1\"}";
        // The test expects the JSON to be stored as given under local_user and its token field to
        // become ModoUtil's token. It also expects the fragment to be removed and a what-54
        // message posted. FragmentReact.onBackPressed returning false then shows no screen handles
        // back.
        post(ModoContents.LOGIN_SUCCESS, user);

        assertEquals(user, SPUtil.getInstance(activity).getString("local_user"));
        assertEquals("t-1", ModoUtil.getToken());
        assertTrue(FloatingView.get().isAttach());
        assertNull(shown());
        assertTrue(posted(54));
        assertFalse(FragmentReact.onBackPressed());
    }

    @Test
    public void loginScreenStaysUntilLogin() throws InterruptedException {
        // LOGIN_FAIL and SHOW_MSG become toasts, and CLOSE_WINDOW leaves the login screen in
        // place, as the module name check below confirms.
        post(ModoContents.LOGIN_FAIL, "wrong password");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        post(ModoContents.CLOSE_WINDOW, null);
        post(ModoContents.SHOW_MSG, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("login", root().getJSModuleName());

        // While login is up, back is consumed: FragmentReact reports true and the activity's back
        // does not finish it.
        assertTrue(FragmentReact.onBackPressed());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void floatingViewLeavesWhileScreenIsUp() throws ReflectiveOperationException {
        // Attaching first lets the test see the screen detach the floating view. It is still
        // attached right after the add, gone only after 1500 ms of looper time, and back once the
        // screen is dismissed.
        FloatingView.get().attach(activity);
        ShowReact.showReactImmediately(activity, new ReactLogin(activity, null, activity));
        idle();
        assertEquals(0, enterAnim());
        assertTrue(FloatingView.get().isAttach());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(FloatingView.get().isAttach());

        ShowReact.dismiss();
        idle();
        assertTrue(FloatingView.get().isAttach());

        List<String> failures = new ArrayList<>();
        // This activity is built but never set up, and ShowReact reports the failure to the last
        // callback as text starting with "error:".
        ShowReact.show(Robolectric.buildActivity(Activity.class).get(), null, false, false,
                new ReactLogin(activity, null, activity), failures::add);
        assertTrue(failures.get(0).startsWith("error:"));
    }

    @Test
    public void personCenterAndProtocolOpenOnRequestAndClose() throws InterruptedException {
        // OPEN_PERSON shows personInfo with the posted string as its TYPE property. CLOSE_WINDOW
        // then returns to the login screen.
        post(FlowMgr.OPEN_PERSON, "account");
        assertEquals("personInfo", root().getJSModuleName());
        assertEquals("account", root().getAppProperties().getString(ModoContents.TYPE));
        post(ModoContents.CLOSE_WINDOW, null);
        assertEquals("login", root().getJSModuleName());

        post(FlowMgr.OPEN_PROTOCOL, "kr");
        assertEquals("cacheProtocol", root().getJSModuleName());
        // AGREE closes the protocol screen and login shows again. LOGIN_SUCCESS then removes it,
        // leaving no fragment.
        post(ModoReactCacheProtocolActivity.AGREE, null);
        assertEquals("login", root().getJSModuleName());
        post(ModoContents.LOGIN_SUCCESS, "{\"token\":\"t-2\"}");
        assertNull(shown());
    }

    @Test
    public void personCenterAndProtocolTellTheirListeners() throws InterruptedException {
        OpenCenterCallback center = new OpenCenterCallback() {
            public void onOpen() { heard.add("open"); }
            public void onClose() { heard.add("close"); }
        };
        ModoReactCacheProtocolActivity.ModoRNCacheProtocolListener listener = new ModoReactCacheProtocolActivity.ModoRNCacheProtocolListener() {
            public void onAgree(String area) { heard.add("agree " + area); }
            public void onRefuse() { heard.add("refuse"); }
        };
        // The null last argument means no failure callback. idle lets the fragment transaction
        // commit before the close message arrives.
        ShowReact.show(activity, null, false, false, new ReactPerson(activity, null, "help", center), null);
        idle();
        post(ModoContents.CLOSE_WINDOW, null);

        ShowReact.show(activity, null, false, false, new ReactCacheProtocol(activity, null, "sg", listener), null);
        idle();
        assertEquals("sg", root().getAppProperties().getString("area"));
        post(ModoReactCacheProtocolActivity.AGREE, null);
        // Agreeing stores the screen's area under AREA_CACHE. Refusing the jp screen leaves sg in
        // place, and the listeners hear open, close, agree sg and refuse in that order.
        assertEquals("sg", SPUtil.getInstance(activity).getString(ModoContents.AREA_CACHE));

        ShowReact.show(activity, null, false, false, new ReactCacheProtocol(activity, null, "jp", listener), null);
        idle();
        post(ModoReactCacheProtocolActivity.REFUSE, null);
        assertEquals("sg", SPUtil.getInstance(activity).getString(ModoContents.AREA_CACHE));
        assertEquals(List.of("open", "close", "agree sg", "refuse"), heard);
        assertEquals("login", root().getJSModuleName());

        // A what value that no handler knows leaves the login screen unchanged.
        post(424242, "other");
        assertEquals("login", root().getJSModuleName());
    }
}
