/*
 * Requests a full-screen interstitial from the NGA SDK using the app and spot ids of Configure's
 * "uc" entry, and shows it the moment it is ready. Each load cancels the controller from an
 * earlier ready ad, if one is still tracked, then builds new properties and a new listener. The
 * controller is kept from onReadyAd until onCloseAd. Request, ready, show, click and failure go to
 * RecordAd, and request, show and click also to AdReqUtils.
 */
package com.callevex.manager.uc;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

import com.ly.common.utils.LogUtils;
import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

public class InterLoader {
    private Activity activity;
    /**
     * Non-null only between a ready callback and its close, and used by the next load to cancel
     * that ad.
     */
    private NGAInsertController mSpotController;
    private NGAInsertProperties mSpotProperties;

    public InterLoader(Activity activity) {
        this.activity = activity;
    }

    boolean isLoadShow = false;
    public void load() {
        // Cancelling first keeps a second loadSpot from leaving an earlier ready ad open alongside
        // the new one.
        if (mSpotController != null) {
            mSpotController.cancelAd();
        }
        // The last argument is null, so no parent view is given for this ad.
        mSpotProperties = new NGAInsertProperties(activity, Configure.getIdModel("uc").getAppid(), Configure.getIdModel("uc").getSpoid(), null);
        mSpotProperties.setListener(new NGAInsertListener() {
            @Override
            public void onRequestAd() {
                LogUtils.log(" spot onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T t) {
                mSpotController = (NGAInsertController) t;
                RecordAd.record(activity,RecordAd.Type.Spot, RecordAd.Action.ready);
                LogUtils.log(" spot onReadyAd");
                if(mSpotController!=null){
                    // Shown straight away on ready, so loadSpot both loads and displays the ad.
                    mSpotController.showAd();
                }
            }

            @Override
            public void onCloseAd() {
                LogUtils.log(" spot onCloseAd");
                // Clearing it means the next load has nothing to cancel.
                mSpotController = null;
            }

            @Override
            public void onClickAd() {
                LogUtils.log(" spot onClickAd");
                RecordAd.record(activity,RecordAd.Type.Spot, RecordAd.Action.click);
                AdReqUtils.getInstance().setRecord(AdType.spot, AdType.onclick, AdType.unknown);
            }

            @Override
            public void onShowAd() {
                LogUtils.log(" spot onShowAd");
              isLoadShow = false;
                RecordAd.record(activity,RecordAd.Type.Spot, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(AdType.spot, AdType.show, AdType.unknown);
            }

            @Override
            public void onErrorAd(int i, String s) {
                Log.e("===================ss",i+"==="+s);
                LogUtils.log(" spot onErrorAd errorCode:" + i + ", message:" + s);
                RecordAd.record(activity,RecordAd.Type.Spot, RecordAd.Action.fail);
            }
        });
        // The request is recorded right after loadAd is issued, whatever the result.
        NGASDKFactory.getNGASDK().loadAd(mSpotProperties);
        RecordAd.record(activity,RecordAd.Type.Spot, RecordAd.Action.req);
        AdReqUtils.getInstance().setRecord(AdType.spot, AdType.request, AdType.unknown);
    }

}
