// Stand-in for the UC ad SDK (an ad service, not rebuilt here): a splash ad's callbacks.
package cn.sirius.nga.properties;

public interface NGAWelcomeListener extends NGAdListener {
    void onTimeTickAd(long l);
}
