/*
 * Launch activity that shows the NGA splash ad before opening GameMain. onCreate adds a
 * full-screen layout for the ad and marks the launch as first or restart using a stored "issplash"
 * flag. It then requests permissions, and either outcome leads to SDK init. A successful init sets
 * the static isSuccess flag that UCSdk checks before banner and interstitial requests, then loads
 * the splash. A failed init, and a splash close, click or error, all call startAc, which starts
 * GameMain and finishes this activity.
 */
package com.callevex.manager.uc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.game.main.GameMain;
import com.ly.common.utils.LogUtils;
import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.xy.httpreq.Action;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.utils.PermissionPresenter;
import com.xy.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class SplashLoader extends Activity {
    private RelativeLayout layout;
    /**
     * Passed as the location of every splash record sent to AdReqUtils.
     */
    private AdType location = AdType.unknown;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Wrapped so a failure to set the transition cannot stop the activity from starting.
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        layout = new RelativeLayout(this);
        // The splash ad is rendered into this full-screen layout.
        addContentView(layout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // On the very first launch the flag is absent and reads false, so location becomes first
        // and true is stored. Every later launch then reads true and reports onRestart.
        if(!SpUtils.getBoolean(this,"issplash")){
            location = AdType.first;
            SpUtils.put(this,"issplash",true);
        }else{
            location = AdType.onRestart;
        }
        // SDK init waits on the permission result, so nothing is requested until that callback
        // runs.
        handleRuntimePermission();
        AdReqUtils.getInstance().setEventsOther(Action.activity, Action.splash);
    }

    private void handleRuntimePermission() {
        // Success and failure both call initSdk, so refused permissions never block startup.
        PermissionPresenter.getInstance()
                .init(new PermissionPresenter.PermissionView() {
                    @Override
                    public void onAuthSuccess() {
                        initSdk();
                    }

                    @Override
                    public void onAuthFailure(String[] strings) {
                        initSdk();
                    }
                })
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.READ_PHONE_STATE)
                .requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter only reports back through its callbacks when the system result is
        // forwarded to it here.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initSdk() {
        Map<String, Object> sdkParams = new HashMap<>();
        sdkParams.put("appId", Configure.getIdModel("uc").getAppid());//联盟分配
        // The app id comes from the same "uc" entry as the ad ids used below.
        sdkParams.put("debugMode", true);
        // On fail() the flag is cleared and no splash is loaded: the game opens without ads.
        NGASDKFactory.getNGASDK().init(this, sdkParams, new NGASDK.InitCallback() {
            @Override
            public void success() {
                // This is the only place the flag becomes true, which is what lets UCSdk request
                // banners and interstitials.
                isSuccess  =true;
                load();
            }

            @Override
            public void fail(Throwable throwable) {
                isSuccess  =false;
                startAc();
            }
        });
    }

    public void load() {
        // Uses the splash id from the "uc" entry and draws into the layout built in onCreate.
        NGAWelcomeProperties ngaWelcomeProperties = new NGAWelcomeProperties(this, Configure.getIdModel("uc").getAppid(), Configure.getIdModel("uc").getSpsid(), layout);
        ngaWelcomeProperties.setListener(new NGAWelcomeListener() {


            @Override
            public void onRequestAd() {
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T t) {
                RecordAd.record(SplashLoader.this,RecordAd.Type.Splash, RecordAd.Action.ready);
            }

            @Override
            public void onTimeTickAd(long l) {
            }

            @Override
            public void onCloseAd() {
                // Closing the splash leads straight to the game.
                startAc();
            }

            @Override
            public void onClickAd() {
                AdReqUtils.getInstance().setRecord(AdType.splash, AdType.onclick, location);
                RecordAd.record(SplashLoader.this,RecordAd.Type.Splash, RecordAd.Action.click);
                // A click also opens the game at once.
                startAc();
            }

            @Override
            public void onShowAd() {
                RecordAd.record(SplashLoader.this,RecordAd.Type.Splash, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(AdType.splash, AdType.show, location);
            }

            @Override
            public void onErrorAd(int i, String s) {
                Log.e("===================",i+"==="+s);
                LogUtils.log("splash  onErrorAd errorCode:" + i + ", message:" + s);
                RecordAd.record(SplashLoader.this,RecordAd.Type.Splash, RecordAd.Action.fail);
                // On error the game still opens; the failure is only logged and recorded.
                startAc();
            }
        });
        NGASDKFactory.getNGASDK().loadAd(ngaWelcomeProperties);
        RecordAd.record(SplashLoader.this,RecordAd.Type.Splash, RecordAd.Action.req);
        AdReqUtils.getInstance().setRecord(AdType.splash, AdType.request, location);

    }




    /**
     * Static and false by default. It is written only by the init callbacks above and read by
     * UCSdk, so its value stays in place for the life of the process.
     */
    public static boolean isSuccess;

    /**
     * Finishing after starting GameMain takes this splash activity out of the back stack.
     */
    private void startAc() {
        Intent intent = new Intent(this, GameMain.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        try {
            // Applies the same fade to the exit transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {

        }
        super.finish();
    }
}
