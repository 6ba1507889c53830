package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.callevex.manager.UCSdk;

/**
 * The game's main screen, opened by the splash. It asks UCSdk for a bottom banner and an
 * interstitial, and closes the banner when it is destroyed.
 */
public class GameMain extends Activity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        container = new FrameLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(container, lp);
        setContentView(layout);
        UCSdk.getInstance().init(this);
        UCSdk.getInstance().showBanner(container);
        UCSdk.getInstance().loadSpot();
    }

    @Override
    protected void onDestroy() {
        UCSdk.getInstance().closeBanner(container);
        UCSdk.getInstance().onDestory();
        super.onDestroy();
    }
}
