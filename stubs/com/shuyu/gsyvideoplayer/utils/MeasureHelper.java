// Stands in for GSYVideoPlayer's (not served) MeasureHelper, for the size of the video a render view shows.
package com.shuyu.gsyvideoplayer.utils;

public final class MeasureHelper {

    private MeasureHelper() {
    }

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
