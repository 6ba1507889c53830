/*
 * Turns a network name into its IdModel, loading the properties resource on first use and caching
 * it in a static field for every later call.
 */
package com.callevex.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Ad ids per network, read once from ids.properties beside this class.
 */
public class Configure {
    private static Properties ids;

    public static IdModel getIdModel(String name) {
        if (ids == null) {
            Properties properties = new Properties();
            try (InputStream in = Configure.class.getResourceAsStream("ids.properties")) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ids = properties;
        }
        // Keys are the name plus a suffix, so "uc" reads uc.appid, uc.bid, uc.spoid and uc.spsid;
        // an absent key gives "".
        return new IdModel(ids.getProperty(name + ".appid", ""), ids.getProperty(name + ".bid", ""),
                ids.getProperty(name + ".spoid", ""), ids.getProperty(name + ".spsid", ""));
    }
}
