package com.callevex.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts each ad event on the device, one count per ad type and action.
 */
public class RecordAd {
    public enum Type {Splash, Banner, Spot}

    public enum Action {req, ready, show, click, fail}

    public static void record(Context context, Type type, Action action) {
        SharedPreferences sp = context.getSharedPreferences("record_ad", Context.MODE_PRIVATE);
        String key = type + "_" + action;
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }
}
