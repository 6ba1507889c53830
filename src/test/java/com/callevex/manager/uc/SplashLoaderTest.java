/*
 * Robolectric tests of the splash screen: they launch SplashLoader with permissions granted,
 * refused, or with a broken app id, and check the placeholder it shows, the counters RecordAd
 * keeps in the record_ad preferences, the AdReqUtils log lines, and when it hands over to
 * GameMain. Each launch idles the main looper by hand, because the ad stub answers through posted
 * callbacks. The failed-init test edits Configure's cached ids by reflection and puts them back.
 */
package com.callevex.manager.uc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevex.sdk.Configure;
import com.game.main.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashLoaderTest {
    /**
     * Expected request order; the refused test compares the asked-for array to this one element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads one counter named type, underscore, action, as in Splash_req; 0 means the event never
     * happened.
     */
    private int count(String key) {
        return app.getSharedPreferences("record_ad", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * setup() runs create, start and resume; idling then delivers the stub's posted load
     * callbacks, so the splash ad is already shown on return.
     */
    private SplashLoader launch() {
        SplashLoader splash = Robolectric.buildActivity(SplashLoader.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * The splash TextView is expected as the first child of the first child of the content view.
     */
    private TextView placeholder(SplashLoader splash) {
        ViewGroup content = splash.findViewById(android.R.id.content);
        return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private void assertOpenedGame(SplashLoader splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchShowsSplashThenOpensGameAfterCountdown() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashLoader splash = launch();
        assertTrue(SplashLoader.isSuccess);
        assertEquals("Splash ad", placeholder(splash).getText().toString());
        assertEquals(1, count("Splash_req"));
        assertEquals(1, count("Splash_ready"));
        assertEquals(1, count("Splash_show"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Five seconds runs the stub's ticks at 5000 down to 1000 ms and then its close at the
        // fifth second, which should start GameMain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpenedGame(splash);
    }

    @Test
    public void onlyTheFirstLaunchIsTaggedFirst() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        launch();
        // A second launch in the same process should be tagged onRestart, so the first-launch mark
        // must outlive the first activity.
        launch();
        List<String> requests = ShadowLog.getLogsForTag("AdReqUtils").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("splash request")).collect(Collectors.toList());
        assertEquals(List.of("splash request first", "splash request onRestart"), requests);
    }

    @Test
    public void refusedPermissionsStillReachTheSplash() {
        shadowOf(app).denyPermissions(PERMISSIONS);
        SplashLoader splash = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Splash ad", placeholder(splash).getText().toString());
    }

    @Test
    public void tapOnSplashOpensGameOnce() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashLoader splash = launch();
        // The click lands before any tick, so GameMain should open at once.
        placeholder(splash).performClick();
        assertEquals(1, count("Splash_click"));
        assertOpenedGame(splash);
        // Running out the countdown afterwards must not start GameMain a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedInitOpensGameWithoutAds() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Forces the lazy load so the reflected static field is set.
        Configure.getIdModel("uc");
        Field field = Configure.class.getDeclaredField("ids");
        field.setAccessible(true);
        Properties ids = (Properties) field.get(null);
        String appid = ids.getProperty("uc.appid");
        // An empty app id makes the stub's init fail, so no splash is requested.
        ids.setProperty("uc.appid", "");
        try {
            SplashLoader splash = launch();
            assertFalse(SplashLoader.isSuccess);
            assertEquals(0, count("Splash_req"));
            assertOpenedGame(splash);
        } finally {
            // Restored even if an assertion fails, since the cache is static and later tests read
            // it.
            ids.setProperty("uc.appid", appid);
        }
    }
}
