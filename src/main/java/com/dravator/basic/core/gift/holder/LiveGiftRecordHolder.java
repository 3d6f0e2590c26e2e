/*
 * Renders one gift record row. The gift icon is loaded into its own image view. bindData builds a
 * phrase with a star marker, and setGiftContentText joins it to the sender name, colours the
 * phrase and swaps each star for an image span that loads the same icon.
 */
package com.dravator.basic.core.gift.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import app.dialog.GlideImageSpan;
import app.comment.BaseItemHolder;
import app.util2.AppUtils;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.PresentBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import live.LiveListConfig;

public class LiveGiftRecordHolder extends BaseItemHolder<LiveListConfig, XYBaseViewHolder, PresentBean> {

    public LiveGiftRecordHolder(LiveListConfig config) {
        super(config);
    }


    private void setGiftContentText(  XYBaseViewHolder holder,String userName, String headContent, String iconUrl) {

        String headContents = userName + "  " + headContent;
        SpannableString style = new SpannableString(headContents);
        // The colour span starts at userName.length(), so the name keeps the view's default
        // colour; only the two spaces and the phrase after it are coloured.
        style.setSpan(new ForegroundColorSpan(AppUtils.getAppContext().getResources().getColor(R.color.color_gift)), userName.length(), headContents.length(),
                SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        // Each "★" in the joined text gets its own GlideImageSpan over that one character, so the
        // star is drawn as the icon at iconUrl.
        Pattern p = Pattern.compile("★");
        Matcher m = p.matcher(headContents);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            style.setSpan(new GlideImageSpan(iconUrl,
                    holder.getTextView(R.id.tv_user_name)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.getTextView(R.id.tv_user_name).setText(style);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, PresentBean item, int position) {
        ImageLoader.loadImage(ImageLoader.MODE_PLAIN,holder.getContext(),holder.getImageView(R.id.iv_gift_icon),item.getPresentIcon());
        // The name gets a trailing ":" and the phrase ends with " ★ x" plus the count, so a count
        // of 3 ends in " ★ x3".
        setGiftContentText(holder, item.getUserName()+":","送出"+item.getPresentName() + " ★" + " x"+item.getPresentNum(),item.getPresentIcon());
    }
}
