// Stands in for GSYVideoPlayer's (not served) CacheFactory: which ICacheManager class is used (by default the
// ExoPlayer one).
package com.shuyu.gsyvideoplayer.cache;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public final class CacheFactory {

    private static Class<? extends ICacheManager> cacheManager = ExoPlayerCacheManager.class;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }

    public static ICacheManager getCacheManager() {
        try {
            return cacheManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cacheManager, e);
        }
    }
}
