// Stand-in for the UC ad SDK (an ad service, not rebuilt here): shows as "Splash ad".
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAProperties {
    public NGAWelcomeProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, appId, positionId, container, "Splash ad", 0xFF6A1B9A);
    }

    public void setListener(NGAWelcomeListener listener) {
        this.listener = listener;
    }
}
