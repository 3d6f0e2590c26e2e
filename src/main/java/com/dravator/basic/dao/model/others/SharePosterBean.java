/*
 * A list item that carries share data and reports one of two view types to a multi-type adapter.
 * getItemType maps isBig true to TYPE_BIG_PIC (1) and false to TYPE_SMALL_PIC (2).
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SharePosterBean implements MultiItemEntity {
    public static final int TYPE_BIG_PIC = 1;
    public static final int TYPE_SMALL_PIC = 2;
    /**
     * Defaults to false, so an item whose flag was never set reports the small-picture type.
     */
    private boolean isBig;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    private ShareInfo shareInfo;

    @Override
    public int getItemType() {
        if (isBig()) {
            return TYPE_BIG_PIC;
        }
        return TYPE_SMALL_PIC;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }
}
