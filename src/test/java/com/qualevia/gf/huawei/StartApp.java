/*
 * Starts MainActivity against a local BackendServer, with both the base URL and the pack URL
 * pointed at it. It then prints what the startup login screen received: the server URL, whether
 * the buoy window shows, the React component name and each launch option. It asserts nothing, so
 * its printed output is the whole result.
 */
package com.qualevia.gf.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.ReactRootView;
import com.huawei.hms.jos.games.Games;
import com.lorriria.sdk.contents.ModoContents;
import com.lorriria.sdk.contents.ModoUtil;

import java.io.IOException;

import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the Huawei app under Robolectric with the backend stand-in and prints what its login
 * screen received. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws IOException {
        BackendServer backend = new BackendServer();
        ModoContents.BASE_URL = backend.url();
        ModoUtil.setBasePackUrl(backend.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the login fragment commit, so R.id.content holds it when it
        // is read below.
        shadowOf(Looper.getMainLooper()).idle();

        ReactRootView login = (ReactRootView) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        Bundle options = login.getAppProperties();
        System.out.println("backend stand-in: " + backend.url());
        System.out.println("buoy float window shown: " + Games.getBuoyClient(activity).isFloatWindowShown());
        System.out.println("login screen component: " + login.getJSModuleName());
        // getString is used for every key, and Bundle.getString returns null for a value of
        // another type, so such an option prints as null.
        for (String key : options.keySet()) {
            System.out.println("login screen launch option " + key + " = " + options.getString(key));
        }
        backend.stop();
    }
}
