// Stand-in for the ad statistics reporter (an outside service): the ad, event and launch tags.
package com.xy.httpreq;

public enum AdType {
    splash, banner, spot, request, show, onclick, first, onRestart, unknown
}
