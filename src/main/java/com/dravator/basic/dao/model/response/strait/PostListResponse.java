/*
 * The fields are public as well as behind getters; total is held apart from the list's own size
 * and is 0 until set.
 */
package com.dravator.basic.dao.model.response.strait;

import java.util.List;

/** A page of forum posts. */
public class PostListResponse {
    public List<PostData> list;
    public int total;

    public List<PostData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
