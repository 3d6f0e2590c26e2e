/*
 * Collects the string keys that name ad slots across the app, such as splash, discovery, home news
 * list, news detail, my page, countdown and wallet popup positions.
 */
package com.dravator.basic.dao.model.response.ad;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant
 * inlined into callers; ServerAd's value is not its own name, so match on the value.
 */
public interface AdConstants {
//    ServerAd 固定position
    String ServerAd = "ServiceSuper";
    String ServerPage = "ServicePage";

    String SplashScreen = "SplashScreen"; //开屏广告
    String DiscoveryBanner = "DiscoveryBanner"; //发现广告
    String DiscoveryPosition5 = "DiscoveryPosition5"; //发现广告滚动消息
    String DiscoveryPosition10 = "DiscoveryPosition10"; //发现广告冠名栏目
    String DiscoveryPosition15 = "DiscoveryPosition15"; //发现广告冠名栏目推荐

    String HomepageNewsPosition0 = "HomepageNewsPosition0";
    String HomepageNewsPosition5 = "HomepageNewsPosition5";
    String HomepageNewsPosition10 = "HomepageNewsPosition10"; //新闻列表
    String NewsDetailsPage = "NewsDetailsPage"; //新闻详情
    String MyPage = "MyPage"; //我的页面

    String DiscoveryBannerHorizontal = "DiscoveryBannerHorizontal"; //发现广告 横向

    String CountdownBanner = "CountdownBanner";
    String WalletPopup = "WalletPopup";

}
