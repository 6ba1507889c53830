// Stand-in for the UC ad SDK (an ad service, not rebuilt here): a loaded interstitial.
package cn.sirius.nga.properties;

public interface NGAInsertController extends NGAdController {
    void closeAd();

    void cancelAd();
}
