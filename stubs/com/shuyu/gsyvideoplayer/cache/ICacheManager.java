// Stands in for GSYVideoPlayer's (not served) cache contract: the URL to play for a source, and cache clearing.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

public interface ICacheManager {

    String urlToPlay(Context context, String url, File cachePath, boolean cacheWithPlay);

    void clearCache(Context context, File cachePath, String url);
}
