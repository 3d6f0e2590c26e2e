package com.dravator.luck.picture.lib.config;

/**
 * Media kinds of the picture selector (what to pick, what was picked) and the tests on MIME types and
 * paths.
 */
public final class PictureMimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

    public static int ofAudio() {
        return AUDIO;
    }

    /** The kind of a MIME type such as "video/mp4": ofVideo(); audio: ofAudio(); anything else ofImage(). */
    public static int isPictureType(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return AUDIO;
            }
        }
        return IMAGE;
    }

    /** Same as isPictureType. */
    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }

    /** True for a content:// URI string. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    /** The MIME filter of the platform picker for a kind. */
    public static String filterOf(int mimeType) {
        switch (mimeType) {
            case IMAGE:
                return "image/*";
            case VIDEO:
                return "video/*";
            case AUDIO:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
