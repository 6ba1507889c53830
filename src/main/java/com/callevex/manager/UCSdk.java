/*
 * Lazily created singleton that passes the banner and interstitial calls to their own loaders.
 * Each loader is built once, on first use, with the activity stored by init. Banner and
 * interstitial requests both return early unless SplashLoader.isSuccess is set. That flag is only
 * set once the splash screen's SDK init succeeds. init must run before the first showBanner or
 * loadSpot, because each loader keeps the activity it was built with.
 */
package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.callevex.manager.uc.BannerLoader;
import com.callevex.manager.uc.InterLoader;
import com.callevex.manager.uc.SplashLoader;

public class UCSdk implements ISdk {

    private static UCSdk ucad;
    private Activity activity;
    private BannerLoader bannerLoader;
    private InterLoader interLoader;
    private SplashLoader splashLoader;


    /**
     * Not synchronized. The first call creates the instance and every later call returns that same
     * object.
     */
    public static UCSdk getInstance() {
        if (ucad == null) {
            ucad = new UCSdk();
        }
        return ucad;
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showSplash(ViewGroup relativeLayout) {
    }

    @Override
    public void showBanner(ViewGroup viewGroup) {
        // The static flag starts false and is cleared again if SDK init fails, so in either case
        // no banner is requested.
        if (!SplashLoader.isSuccess) return;
        // The loader is reused on later calls, so calling init again with another activity does
        // not change the activity an existing loader holds.
        if (bannerLoader == null) {
            bannerLoader = new BannerLoader(activity);
        }
        bannerLoader.load(viewGroup);
    }

    @Override
    public void closeBanner(ViewGroup viewGroup) {
        if (bannerLoader != null) {
            bannerLoader.destroy(viewGroup);
        }
    }

    @Override
    public void showSpot(ViewGroup viewGroup) {

    }


    @Override
    public void loadSpot() {
        if (!SplashLoader.isSuccess) return;
        if (interLoader == null) {
            interLoader = new InterLoader(activity);
        }
        interLoader.load();
    }


    @Override
    public void onDestory() {


    }
}
