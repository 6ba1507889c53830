/*
 * Robolectric tests of the ads GameMain asks for: the bottom banner, the interstitial loaded at
 * start, and no ads at all when SplashLoader.isSuccess is false. Placement and replacement are
 * checked through the view tree and ShadowDialog, and each ad event through the counters RecordAd
 * keeps in the record_ad preferences.
 */
package com.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevex.manager.UCSdk;
import com.callevex.manager.uc.SplashLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {

    @Before
    public void newProcess() throws Exception {
        // UCSdk and the init flag live for the whole process; each test starts as a new one would,
        // after a successful splash.
        Field ucad = UCSdk.class.getDeclaredField("ucad");
        // ucad is private, so access must be opened before clearing it; a null target suits a
        // static field.
        ucad.setAccessible(true);
        ucad.set(null, null);
        SplashLoader.isSuccess = true;
    }

    private int count(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("record_ad", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * setup() runs create, start and resume, so GameMain has already asked for both ads; idling
     * then delivers the stub's posted callbacks.
     */
    private ActivityController<GameMain> launch() {
        ActivityController<GameMain> controller = Robolectric.buildActivity(GameMain.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * GameMain's RelativeLayout is the content's first child and holds only the bottom
     * FrameLayout.
     */
    private ViewGroup bottomContainer(GameMain game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private TextView placeholder(Dialog dialog) {
        return (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void bannerShowsAtTheBottomAndClosesWithTheScreen() {
        ActivityController<GameMain> controller = launch();
        ViewGroup container = bottomContainer(controller.get());
        // The banner TextView is expected one group further down, inside the container's first
        // child.
        TextView banner = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals("Banner ad", banner.getText().toString());
        // A strip at the bottom of the content area, leaving the rest of the screen to the game.
        View content = controller.get().findViewById(android.R.id.content);
        int[] at = new int[2], top = new int[2];
        banner.getLocationInWindow(at);
        content.getLocationInWindow(top);
        // Bottom edges must meet: content top plus content height equals banner top plus banner
        // height.
        assertEquals(top[1] + content.getHeight(), at[1] + banner.getHeight());
        // A WRAP_CONTENT strip stays under half the content height, leaving most of the screen to
        // the game.
        assertTrue(banner.getHeight() < content.getHeight() / 2);
        assertEquals(1, count("Banner_req"));
        assertEquals(1, count("Banner_ready"));
        assertEquals(1, count("Banner_show"));
        banner.performClick();
        assertEquals(1, count("Banner_click"));
        controller.destroy();
        // Destroy calls closeBanner with this container, which is expected to empty it.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsOnLoadAndANewLoadCancelsIt() {
        launch();
        // The latest dialog right after launch is the one the first loadSpot opened.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("Interstitial ad", placeholder(first).getText().toString());
        assertEquals(1, count("Spot_req"));
        assertEquals(1, count("Spot_ready"));
        assertEquals(1, count("Spot_show"));
        placeholder(first).performClick();
        assertEquals(1, count("Spot_click"));
        // A second load should close the first dialog and open a new one, taking Spot_show from 1
        // to 2.
        UCSdk.getInstance().loadSpot();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals(2, count("Spot_show"));
    }

    @Test
    public void noAdsBeforeASuccessfulInit() {
        // Set after the @Before step and before launch, so GameMain starts as it would after a
        // failed init.
        SplashLoader.isSuccess = false;
        ActivityController<GameMain> controller = launch();
        ViewGroup container = bottomContainer(controller.get());
        assertEquals(0, container.getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        controller.destroy();
        // A zero request count shows the banner was never asked for, not merely hidden.
        assertEquals(0, count("Banner_req"));
    }
}
