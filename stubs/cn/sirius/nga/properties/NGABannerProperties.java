// Stand-in for the UC ad SDK (an ad service, not rebuilt here): shows as "Banner ad".
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGABannerProperties extends NGAProperties {
    public NGABannerProperties(Activity activity, String appId, String positionId, ViewGroup container) {
        super(activity, appId, positionId, container, "Banner ad", 0xFF1565C0);
    }

    public void setListener(NGABannerListener listener) {
        this.listener = listener;
    }
}
