/*
 * Binds an activity-showcase item: organizer, title, a collapsible introduction, creation time,
 * praise count and a grid of attached images. Tapping the introduction opens the detail route with
 * the item id, unless the tap was consumed by the expand/collapse helper. Attachments are
 * converted into ImageInfo objects with their sizes parsed from a "w*h" string. With exactly one
 * image, the grid receives that image's aspect ratio.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.FilesBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import app.channel.DateFormatter;

import app.news.adapter.PhotoGridAdapter;

import java.util.ArrayList;
import java.util.List;

import adapter.RecyclerAdapter;

import app.comment.BaseItemHolder;

import app.util2.AppUtils;

import ui.dialog.ExpandTextHelper;

public class ActionShowHolder<T> extends BaseItemHolder<RecyclerAdapter, XYBaseViewHolder, T> {

    /**
     * Public field that is reassigned on every bind, so it refers to the like-count view of the
     * row bound last.
     */
    public TextView tvLikeCount;

    public ActionShowHolder(RecyclerAdapter mineAdapter) {
        super(mineAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        ActionShowBean bean = (ActionShowBean) data;
        holder.setTextOrHide(R.id.tv_location, bean.getOrganizerName());
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        TextView tvExpand = holder.getView(R.id.tv_info);
        // A new helper is built on each bind. The click listener below reads this same instance's
        // isClicked() state.
        ExpandTextHelper expandTextHelper = new ExpandTextHelper.ExpandTextBuilder(AppUtils.getAppContext()).build();
        expandTextHelper.applyTruncatedText(tvExpand, bean.getIntroduceText());
        expandTextHelper.setActionId(bean.getId());

        holder.setTextOrHide(R.id.tv_time, DateFormatter.formatTime(bean.getCreatetime()));
        tvLikeCount = holder.getView(R.id.tv_like_count);
        // A count of zero or less hides the label. Otherwise the count is formatted into the
        // praise_num string.
        if (Integer.valueOf(bean.getPraiseCount()) <= 0) {
            tvLikeCount.setVisibility(View.GONE);
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(String.format(AppUtils.getStringById(R.string.praise_num), bean.getPraiseCount()));
        }
        holder.setClickListener(R.id.tv_info, v -> {
            // A click that toggles the expanded text does not open the detail page
            if (!expandTextHelper.isClicked()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/civilization/actionShowDetailActivity").withString("action_id", bean.getId()).navigation();
            }
        });

        NineGridView nineGridView = holder.getView(R.id.nineGridView);

        List<FilesBean> contentAttachList = bean.getContentAttachList();
        // A null or empty attachment list hides both the image layout and the grid.
        if (contentAttachList != null && contentAttachList.size() > 0) {
            List<ImageInfo> mImgList = new ArrayList<>();

            for (int i = 0; i < contentAttachList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setPath(contentAttachList.get(i).getPath());
                info.setPath_s(contentAttachList.get(i).getPath_s());
                // The size string must contain "*". For "800*600", split gives ["800","600"], so
                // the width is 800 and the height is 600. Text that is not numeric makes
                // Integer.valueOf throw NumberFormatException. A missing or "*"-less value stores
                // 0 by 0.
                if (!TextUtils.isEmpty(contentAttachList.get(i).getWh()) && contentAttachList.get(i).getWh().contains("*")) {
                    String[] pros = contentAttachList.get(i).getWh().split("\\*");
                    info.setImgW(Integer.valueOf(pros[0]));
                    info.setImgH(Integer.valueOf(pros[1]));
                } else {
                    info.setImgW(0);
                    info.setImgH(0);
                }
                mImgList.add(info);
            }

            holder.setViewVisibility(R.id.item_content_img_layout, View.VISIBLE);
            nineGridView.setVisibility(View.VISIBLE);

            nineGridView.setRounded(BaseApplication.instance().isRoundImg());
            nineGridView.setAdapter(new PhotoGridAdapter(holder.getContext(), mImgList, true));

            // Only a single image gets a ratio. For 800 by 600 the ratio is 800/600 ≈ 1.33. A zero
            // size from the parse above falls back to 1.0, a square.
            if (mImgList.size() == 1) {
                ImageInfo info = mImgList.get(0);
                int h = info.getImgH();
                int w = info.getImgW();
                if (w > 0 && h > 0) {
                    float ratio = w / (float) h;
                    nineGridView.setSingleImageRatio(ratio);
                } else {
                    nineGridView.setSingleImageRatio(1.0F);
                }
            }
        } else {
            holder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
            nineGridView.setVisibility(View.GONE);
        }
    }
}
