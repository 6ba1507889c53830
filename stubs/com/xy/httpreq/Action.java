// Stand-in for the ad statistics reporter (an outside service): the screen event tags.
package com.xy.httpreq;

public enum Action {
    activity, splash
}
