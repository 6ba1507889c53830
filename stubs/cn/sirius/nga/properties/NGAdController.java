// Stand-in for the UC ad SDK (an ad service, not rebuilt here): a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
    void showAd();
}
