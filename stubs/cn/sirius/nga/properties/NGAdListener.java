// Stand-in for the UC ad SDK (an ad service, not rebuilt here): the callbacks every ad gives.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T t);

    void onCloseAd();

    void onClickAd();

    void onShowAd();

    void onErrorAd(int errorCode, String msg);
}
