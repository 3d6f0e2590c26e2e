package com.dravator.basic.core.widget.media;

/**
 * Video helpers of the player views.
 */
public class VideoHelper {

    /** Marks a player view that the video helpers drive. */
    public interface Callback {
    }
}
