/*
 * One row of a multi-type list for BaseRecyclerViewAdapterHelper; getItemType, required by
 * MultiItemEntity, tells the adapter which layout to use. A row is built either as a title row
 * from a string or as a label row from a ChannelBean, and the other field stays null. setItemType
 * can change the row's type after construction.
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.basic.dao.model.response.ChannelBean;

public class LabelSelectionItem implements MultiItemEntity {
    private int itemType;
    private String title;
    private ChannelBean label;

    public LabelSelectionItem() {
    }

    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public ChannelBean getLabel() {
        return label;
    }
}
