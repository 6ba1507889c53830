// Stand-in for the UC ad SDK (an ad service, not rebuilt here): shows as "Interstitial ad".
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties {
    public NGAInsertProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, appId, positionId, container, "Interstitial ad", 0xFF2E7D32);
    }

    public void setListener(NGAInsertListener listener) {
        this.listener = listener;
    }
}
