// Stand-in for the UC ad SDK (an ad service, not rebuilt here): it serves a placeholder view in
// place of each ad, with the SDK's callbacks, so that the app's ad code runs.
package cn.sirius.nga;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdListener;

import java.util.Map;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public void init(Context context, Map<String, Object> params, InitCallback callback) {
        Object appId = params.get("appId");
        if (appId instanceof String && !((String) appId).isEmpty()) {
            callback.success();
        } else {
            callback.fail(new IllegalArgumentException("appId is empty"));
        }
    }

    /** Answers on the main looper after it returns, as a network would. */
    public void loadAd(NGAProperties properties) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NGAdListener listener = properties.listener;
            if (listener == null) return;
            listener.onRequestAd();
            if (TextUtils.isEmpty(properties.appId) || TextUtils.isEmpty(properties.positionId)) {
                listener.onErrorAd(1, "empty app id or position id");
                return;
            }
            Ad ad = new Ad(properties, listener);
            listener.onReadyAd(ad);
            // A welcome ad shows by itself once it is ready.
            if (properties instanceof NGAWelcomeProperties) {
                ad.showAd();
            }
        });
    }

    private static class Ad implements NGABannerController, NGAInsertController {
        private final NGAProperties properties;
        private final NGAdListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private TextView view;
        private Dialog dialog;

        Ad(NGAProperties properties, NGAdListener listener) {
            this.properties = properties;
            this.listener = listener;
        }

        @Override
        public void showAd() {
            view = new TextView(properties.activity);
            view.setText(properties.word);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(properties.colour);
            view.setGravity(Gravity.CENTER);
            view.setPadding(48, 48, 48, 48);
            view.setOnClickListener(v -> listener.onClickAd());
            if (properties.container != null) {
                properties.container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, properties instanceof NGABannerProperties
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                dialog = new Dialog(properties.activity);
                dialog.setContentView(view);
                dialog.setOnDismissListener(d -> listener.onCloseAd());
                dialog.show();
            }
            listener.onShowAd();
            if (listener instanceof NGAWelcomeListener) {
                tick(5000);
            }
        }

        /** The welcome ad's countdown: a tick a second, then it closes, unless its activity is leaving. */
        private void tick(long left) {
            if (properties.activity.isFinishing()) return;
            if (left <= 0) {
                closeAd();
                return;
            }
            ((NGAWelcomeListener) listener).onTimeTickAd(left);
            handler.postDelayed(() -> tick(left - 1000), 1000);
        }

        @Override
        public void closeAd() {
            if (dialog != null) {
                dialog.dismiss();
            } else if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                listener.onCloseAd();
            }
        }

        @Override
        public void cancelAd() {
            closeAd();
        }
    }
}
