package com.dravator.basic.dao.model.response.strait;

import java.util.List;

/** The files the forum server kept from one upload, with the ids a post refers to them by. */
public class UploadFileResponse {
    public List<PostFileData> list;

    public List<PostFileData> getList() {
        return list;
    }
}
