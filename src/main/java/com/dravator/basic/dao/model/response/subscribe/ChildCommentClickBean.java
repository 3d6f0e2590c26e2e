/*
 * A plain public-field holder for a parent id, a page size, a page number and a position, with no
 * parcel support.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class ChildCommentClickBean {
    public String parentId;
    public int pageSize;
    public int pageNo;
    public int position;

    public ChildCommentClickBean() {
    }

    /**
     * pageNo is not set here and stays 0 until it is assigned.
     */
    public ChildCommentClickBean(String parentId, int pageSize, int position) {
        this.parentId = parentId;
        this.pageSize = pageSize;
        this.position = position;
    }
}
