// Stands in for GSYVideoPlayer's exo2 module (not served) cache manager: ExoPlayer reads the source URL itself;
// nothing is kept on disk, so clearing has nothing to remove.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;

public class ExoPlayerCacheManager implements ICacheManager {

    @Override
    public String urlToPlay(Context context, String url, File cachePath, boolean cacheWithPlay) {
        return url;
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
    }
}
