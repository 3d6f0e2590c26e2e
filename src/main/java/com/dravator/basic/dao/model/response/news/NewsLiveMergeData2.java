/*
 * Holds four NewsContentResult2 values side by side in the same shape as NewsLiveMergeData, with a
 * recommend slot in place of the slow-live slot. The preview, on-air and playback slots have
 * setters. liveRecommendResult has only a getter, and no method in this class assigns it.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData2 {
    private NewsContentResult2 livePreviewListResult;
    private NewsContentResult2 liveOnListResult;
    private NewsContentResult2 livePlaybackResult;
    private NewsContentResult2 liveRecommendResult;

    public NewsContentResult2 getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult2 livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsContentResult2 getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult2 liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult2 getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult2 livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsContentResult2 getLiveRecommendResult() {
        return liveRecommendResult;
    }
}
