/*
 * Binds a shop product row in a live room. Up to three promotion tags go into a horizontal
 * container, and a one-shot layout listener may remove one tag once widths are known. Price, title
 * and cover are set, and the button setup depends on a type read from the config once in the
 * constructor. Clicks are passed to the config's LiveShopListener, and the explain button picks
 * its action from the type when clicked.
 */
package com.dravator.basic.core.gift.holder;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.channel.TagBitmapRenderer;
import app.comment.BaseItemHolder;
import app.util.SizeTagHandler;
import app.util2.CenteredImageSpan;
import app.util2.DensityUtil;
import app.util2.ImageLoader;

import com.dravator.basic.common.widget.ShopTagView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.ShopBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import live.LiveListConfig;

import listener.LiveShopListener;

public class LiveShopHolder extends BaseItemHolder<LiveListConfig, XYBaseViewHolder, ShopBean> {

    /**
     * Tag views made during the latest bind that had promotion text; initLLView copies this list
     * before layout runs.
     */
    private List<ShopTagView> anchorList = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private LinearLayout container;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    /**
     * Cleared at the start of initLLView and set true only when the layout listener removes a tag.
     */
    public boolean nextTo;
    /**
     * Copied from the config at construction. The values 5, 6 and 7 pick the button setup in
     * bindData and the click action; other values leave those views as inflated.
     */
    public int type;
    private LiveShopListener liveShoplistener;

    public LiveShopHolder(LiveListConfig config) {
        super(config);
        this.type = config.getType();
        this.liveShoplistener = config.getListener();
    }


    /**
     * Adds a global layout listener that, after the container is measured, sums tag widths in
     * order and removes the tag at which the running sum equals the container width exactly. It
     * removes at most one tag per call. The return value is marginWidth[0], which nothing here
     * changes, so it is 0.
     */
    private int initLLView() {
        nextTo = false;
        // One-element arrays let the anonymous listener write values captured from this method.
        final int[] marginWidth = { 0 };
        final LinearLayout layout = container;
        // The copy keeps the listener's list fixed even if a later bind clears anchorList before
        // this layout pass runs.
        final List<ShopTagView> tagViews = new ArrayList<>(anchorList);
        final boolean[] removed = { false };

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int tagW = 0;
                // Example: with a 300px container and tags of 120, 180 and 90px, the sum reaches
                // 300 at the second tag, which is removed. The loop still adds the third width,
                // but the removed flag stops a second removal.
                for (int i = 0;i<  tagViews.size(); i++) {
                    tagW += tagViews.get(i).getWidth();
                    if (layout.getWidth() == tagW) {
                        // removed limits this to at most one removal per bind.
                        if (!removed[0]) {
                            removed[0] = true;
                            nextTo = true;
                            layout.removeView(tagViews.get(i));
                        }
                    }
                }
                // The listener unregisters itself after its first call, so the width check runs
                // only on the first layout after initLLView.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return marginWidth[0];
    }




    @Override
    public void bindData(XYBaseViewHolder holder, ShopBean bean, int position) {
        // The row is marked non-recyclable, so RecyclerView does not hand this holder to another
        // item.
        holder.setIsRecyclable(false);
        container = (LinearLayout) holder.getView(R.id.container);
        if (!TextUtils.isEmpty(bean.getPromotionInformation())){
            anchorList.clear();
            // split takes a regex, so "?" must be escaped. For example, "A?B?C?D" gives four tags,
            // and the loop below adds only the first three.
            tags = Arrays.asList(bean.getPromotionInformation().split("\\?"));
            for (int i = 0; i < tags.size()&&i<3; i++) {
                ShopTagView shopTag = new ShopTagView(holder.getContext());
                shopTag.setShopTag(tags.get(i));
                anchorList.add(shopTag);
                container.addView(shopTag);
            }
            initLLView();
        }
        holder.setViewVisibility(R.id.iv_shop_hot, bean.getIsHot() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_postion, String.valueOf(bean.getPageSort()));
        holder.setTextOrHide(R.id.tv_price, "¥"+bean.getShopPrice());
        if (!TextUtils.isEmpty(bean.getCostPrice())){
            holder.setTextOrHide(R.id.tv_cost_price, "¥"+bean.getCostPrice());
        }
        // The strike-through flag is set whether or not a cost price was written above.
        holder.getTextView(R.id.tv_cost_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // An isMainThrust value of 1 builds a title with a tag image in front; any other value
        // sets the plain shop name.
        if (bean.getIsMainThrust() == 1) {
            TextView tvTitle = holder.getTextView(R.id.tv_title);

            // The styled title is built in a posted Runnable, so it is applied after this bind
            // returns; createTagDrawable receives tvTitle itself.
            tvTitle.post(() -> {
                SpannableStringBuilder ssb = new SpannableStringBuilder("  "); // 预留空间
                // The shop name is parsed as HTML with SizeTagHandler handling its tags, and the
                // result is cast to SpannableStringBuilder before it is appended.
                ssb.append( (SpannableStringBuilder)Html.fromHtml(" " + bean.getShopName(),null,
                        new SizeTagHandler()));
                SpannableString ss = new SpannableString(ssb);
                Drawable drawable = TagBitmapRenderer.createTagDrawable(tvTitle, R.layout.icon_shop_tag, "主推");
                drawable.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(20));
                // The image span covers index 0 to 1, the first reserved space, and draws the tag
                // drawable sized 30x20dp in its place.
                ss.setSpan(new CenteredImageSpan(drawable, 1), 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
            });
        }else {
            holder.setTextOrHide(R.id.tv_title,bean.getShopName());
        }

        // Type 5 shows the live marker and a cancel-style white button when explainState is 3. Any
        // other state shows the start-style red button.
        if (type ==5) {
            holder.setViewVisibility(R.id.ll_living,bean.getExplainState()==3?View.VISIBLE:View.GONE);
            final int btn_start_explain = R.id.btn_start_explain;
            holder.getTextView(btn_start_explain).setVisibility(View.VISIBLE);
            if (bean.getExplainState() == 3){
                holder.getTextView(btn_start_explain).setBackgroundResource(R.drawable.shape_shop_write_btn);
                holder.getTextView(btn_start_explain).setTextColor(holder.getContext().getResources().getColor(R.color.color_22));
                holder.getTextView(btn_start_explain).setText("取消讲解");
            } else {
                holder.getTextView(btn_start_explain).setBackgroundResource(R.drawable.shape_shop_red_btn);
                holder.getTextView(btn_start_explain).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                holder.getTextView(btn_start_explain).setText("讲解宝贝");
            }

        }else if (type ==6) {
            // Type 6 shows the live marker for explainState 3 and puts a fixed buy label on the
            // same button; its click opens the shop URL.
            holder.setViewVisibility(R.id.ll_living,bean.getExplainState()==3?View.VISIBLE:View.GONE);
            final int btn_start_explain = R.id.btn_start_explain;
            holder.getTextView(btn_start_explain).setVisibility(View.VISIBLE);
            holder.getTextView(btn_start_explain).setText("马上抢");
        }else if(type ==7){
            holder.setViewVisibility(R.id.rl_back_bottom,View.VISIBLE);
            holder.setViewVisibility(R.id.btn_start_explain,View.GONE);
            // The back-explain view shows when explainState is 2 or explainTime is above 0.
            // Otherwise it is INVISIBLE, which hides it but keeps its space in the layout.
            holder.setViewVisibility(R.id.ll_back_explain,bean.getExplainState()==2||bean.getExplainTime()>0?View.VISIBLE:View.INVISIBLE);
        }
        ImageLoader.loadImage(2,holder.getContext(),holder.getImageView(R.id.iv_cover),bean.getShopImg());
        // The type is read when the button is clicked. Type 5 sends this bean and position to
        // onExplainClick, type 6 sends the shop URL to onBuyClick, and any other type does
        // nothing.
        holder.getView(R.id.btn_start_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 5) {
                    liveShoplistener.onExplainClick(bean, position);
                }else if (type == 6) {
                    liveShoplistener.onBuyClick(bean.getShopUrl());
                }

            }
        });
        // These two listeners are set for every type; whether they can be tapped depends on the
        // visibility set above.
        holder.getView(R.id.ll_back_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveShoplistener.onShowBackClick(bean);
            }
        });
        holder.getView(R.id.btn_back_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveShoplistener.onBuyClick(bean.getShopUrl());
            }
        });
    }
}
