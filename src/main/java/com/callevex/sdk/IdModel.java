package com.callevex.sdk;

/**
 * The ids one ad network gives this app: the app id and one id per ad position.
 */
public class IdModel {
    private final String appid;
    private final String bid;
    private final String spoid;
    private final String spsid;

    public IdModel(String appid, String bid, String spoid, String spsid) {
        this.appid = appid;
        this.bid = bid;
        this.spoid = spoid;
        this.spsid = spsid;
    }

    public String getAppid() {
        return appid;
    }

    public String getBid() {
        return bid;
    }

    public String getSpoid() {
        return spoid;
    }

    public String getSpsid() {
        return spsid;
    }
}
