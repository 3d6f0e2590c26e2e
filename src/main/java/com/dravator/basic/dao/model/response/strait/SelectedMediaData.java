package com.dravator.basic.dao.model.response.strait;

import com.dravator.luck.picture.lib.entity.LocalMedia;

public class SelectedMediaData {
    public boolean addBtn;
    public int mediaType;
    public LocalMedia media;
    public String id;

    public SelectedMediaData() {
    }

    public SelectedMediaData(int mediaType) {
        this.mediaType = mediaType;
    }

    public SelectedMediaData(int mediaType, LocalMedia media, String id) {
        this.mediaType = mediaType;
        this.media = media;
        this.id = id;
    }

    public boolean isAddBtn() {
        return addBtn;
    }

    public int getMediaType() {
        return mediaType;
    }
}
