// Stand-in for the ad statistics reporter (an outside service): it logs each record instead of
// sending it.
package com.xy.httpreq;

import android.util.Log;

public class AdReqUtils {
    private static final AdReqUtils instance = new AdReqUtils();

    public static AdReqUtils getInstance() {
        return instance;
    }

    public void setRecord(AdType ad, AdType action, AdType location) {
        Log.i("AdReqUtils", ad + " " + action + " " + location);
    }

    public void setEventsOther(Action action, Action name) {
        Log.i("AdReqUtils", action + " " + name);
    }
}
