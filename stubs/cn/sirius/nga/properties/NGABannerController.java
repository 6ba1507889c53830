// Stand-in for the UC ad SDK (an ad service, not rebuilt here): a loaded banner.
package cn.sirius.nga.properties;

public interface NGABannerController extends NGAdController {
    void closeAd();
}
