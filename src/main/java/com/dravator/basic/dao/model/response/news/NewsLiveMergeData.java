/*
 * Bundles four NewsContentResult values so a caller can pass the preview, on-air, playback and
 * slow-live lists as one object. Each field has a plain getter and setter with no checks or links
 * between them. Any field whose setter never runs stays null, and each getter returns exactly the
 * reference last set.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData {
    private NewsContentResult livePreviewListResult;
    private NewsContentResult liveOnListResult;
    private NewsContentResult livePlaybackResult;
    private NewsContentResult slowLiveResult;

    public NewsContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsContentResult getSlowLiveResult() {
        return slowLiveResult;
    }

    public void setSlowLiveResult(NewsContentResult slowLiveResult) {
        this.slowLiveResult = slowLiveResult;
    }
}
