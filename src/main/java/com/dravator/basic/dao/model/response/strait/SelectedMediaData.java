package com.dravator.basic.dao.model.response.strait;

import com.dravator.luck.picture.lib.entity.LocalMedia;

/**
 * One tile of the post form's media row: a picked image or video (its server id once uploaded),
 * or, with media type 0, the tile that adds more.
 */
public class SelectedMediaData {
    public int mediaType;
    public LocalMedia media;
    public String id;

    public SelectedMediaData() {
    }

    public SelectedMediaData(int mediaType) {
        this.mediaType = mediaType;
    }

    public SelectedMediaData(int mediaType, LocalMedia media) {
        this(mediaType, media, null);
    }

    public SelectedMediaData(int mediaType, LocalMedia media, String id) {
        this.mediaType = mediaType;
        this.media = media;
        this.id = id;
    }

    public boolean isAddBtn() {
        return mediaType == 0;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return media == null ? null : media.getPath();
    }
}
