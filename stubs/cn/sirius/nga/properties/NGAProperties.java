// Stand-in for the UC ad SDK (an ad service, not rebuilt here): what one ad request carries.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class NGAProperties {
    public final Activity activity;
    public final String appId;
    public final String positionId;
    public final ViewGroup container;
    public final String word;
    public final int colour;
    public NGAdListener listener;

    NGAProperties(Activity activity, String appId, String positionId, ViewGroup container, String word, int colour) {
        this.activity = activity;
        this.appId = appId;
        this.positionId = positionId;
        this.container = container;
        this.word = word;
        this.colour = colour;
    }
}
