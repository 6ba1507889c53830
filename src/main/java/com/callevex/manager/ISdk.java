package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad calls a game makes, whichever ad network serves them.
 */
public interface ISdk {
    void init(Activity activity);

    void showSplash(ViewGroup relativeLayout);

    void showBanner(ViewGroup viewGroup);

    void closeBanner(ViewGroup viewGroup);

    void showSpot(ViewGroup viewGroup);

    void loadSpot();

    void onDestory();
}
