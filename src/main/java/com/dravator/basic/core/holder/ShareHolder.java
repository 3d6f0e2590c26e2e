/*
 * Binds one share-panel entry by putting its icon resource on share_icon and its label on
 * share_name.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;

import app.util.ShareDialogHelper;

import com.dravator.basic.core.R;

import app.news.adapter.ShareAdapter;

import app.comment.BaseItemHolder;

public class ShareHolder extends BaseItemHolder<ShareAdapter, XYBaseViewHolder, ShareDialogHelper.ShareItem> {

    public ShareHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShareDialogHelper.ShareItem shareItemData, int pos) {
        // The icon is set straight from a resource id, so each share item must supply a valid
        // drawable id.
        ImageView shareIcon = ((ImageView) holder.getView(R.id.share_icon));
        shareIcon.setImageResource(shareItemData.getIconRes());
        holder.setTextOrHide(R.id.share_name, shareItemData.getLabel());
    }
}
