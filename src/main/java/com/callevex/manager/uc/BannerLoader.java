/*
 * Requests a banner from the NGA SDK using the app and banner ids of Configure's "uc" entry. The
 * banner is rendered into a RelativeLayout holder added to the caller's container and shown as
 * soon as the SDK reports it ready. The listener keeps the controller it receives on ready, so a
 * later load or destroy can close that banner. Request, ready, show, click and failure are
 * recorded through RecordAd, and request, show and click also through AdReqUtils.
 */
package com.callevex.manager.uc;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAdController;

import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

/**
 * Shows one bottom banner inside a container the caller supplies. Each load() replaces its holder
 * view in that container with a new one.
 */
public class BannerLoader {
    private Activity activity;
    /**
     * Set only in onReadyAd and cleared by onCloseAd and destroy, so a non-null value means a
     * banner from an earlier request may still be showing.
     */
    private NGABannerController mBannerController;
    private NGABannerProperties mBannerProperties;
    /**
     * Holder the SDK draws the banner into. It is replaced on every load.
     */
    private RelativeLayout mBannerView;

    public BannerLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Closes any live banner and empties and drops the holder. It then removes every child of the
     * given container, not just the holder.
     */
    public void destroy(ViewGroup viewGroup) {
        if (mBannerController != null) {
            mBannerController.closeAd();
            mBannerController = null;
        }
        if (mBannerView != null) {
            mBannerView.removeAllViews();
            mBannerView = null;
        }
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        // Detaching the listener keeps callbacks from the last request from writing to this
        // loader's fields after teardown.
        mBannerProperties.setListener(null);
    }

    public void load(ViewGroup fl_ad_container) {
        // A banner still shown from an earlier load is closed and its holder taken out first, so
        // only one holder is in the container.
        if (mBannerController != null) {
            mBannerController.closeAd();
        }
        if (mBannerView != null) {
            fl_ad_container.removeView(mBannerView);
        }
        // A fresh holder is made for each request, and the properties object below is bound to it.
        mBannerView = new RelativeLayout(activity);
        // Full width, with height fitting the banner and gravity set to bottom-centre. No focus is
        // taken, so input focus stays with the game's views.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;//注意使用ANDROID.VIEW.WINDOWMANAGER
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        fl_ad_container.addView(mBannerView,lp);
        // Ids are read from Configure on every load, so a changed "uc" entry applies to the next
        // request.
        mBannerProperties = new NGABannerProperties(activity, Configure.getIdModel("uc").getAppid(), Configure.getIdModel("uc").getBid(), mBannerView);
        mBannerProperties.setListener(new NGABannerListener() {
            @Override
            public void onRequestAd() {
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T t) {
                // Keeping the controller is what lets the next load or destroy close this banner.
                mBannerController = (NGABannerController) t;
                RecordAd.record(activity,RecordAd.Type.Banner, RecordAd.Action.ready);
                // There is no separate show step; the banner appears as soon as it is ready.
                t.showAd();
            }

            @Override
            public void onCloseAd() {
                // Clearing the controller keeps the next load from closing it again. The emptied
                // holder stays in the container until the next load or destroy removes it.
                mBannerController = null;
                if (mBannerView != null) {
                    mBannerView.removeAllViews();
                }
            }

            @Override
            public void onClickAd() {
                RecordAd.record(activity,RecordAd.Type.Banner, RecordAd.Action.click);
               AdReqUtils.getInstance().setRecord(AdType.banner, AdType.onclick, AdType.unknown);
            }

            @Override
            public void onShowAd() {
                RecordAd.record(activity,RecordAd.Type.Banner, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(AdType.banner, AdType.show, AdType.unknown);
            }

            // Only logs and records the failure with no retry. The empty holder remains until the
            // next showBanner.
            @Override
            public void onErrorAd(final int errorCode, final String msg) {
                Log.e("===================bb",errorCode+"==="+msg);
                RecordAd.record(activity,RecordAd.Type.Banner, RecordAd.Action.fail);
            }
        });
        // The request is recorded right after loadAd is issued, so it is counted even if the ad
        // later fails.
        NGASDKFactory.getNGASDK().loadAd(mBannerProperties);
        RecordAd.record(activity,RecordAd.Type.Banner, RecordAd.Action.req);
        AdReqUtils.getInstance().setRecord(AdType.banner, AdType.request, AdType.unknown);
    }
}
