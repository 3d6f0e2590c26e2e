/*
 * Fills style-card tiles through BaseQuickAdapter: convert sets each tile's cover and title, and
 * the constructor routes the library's row-click callback to the card's single-argument listener.
 */
package app.news.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.util2.ImageLoader;

/**
 * The horizontal tiles of a style card: each content item's cover over its title. A tap hands the
 * item to the card's listener.
 */
public class StyleCardAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(NewsItemBean data);
    }

    public OnItemClickListener itemClickListener;

    public StyleCardAdapter(List<NewsItemBean> data) {
        super(R.layout.item_style_card, data);
        // This three-argument lambda goes to BaseQuickAdapter's own click setter, not the overload
        // below; it reads itemClickListener on each tap, so a listener set later still gets taps.
        setOnItemClickListener((adapter, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getItem(position));
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        // The nested article's cover wins when an article is attached; otherwise the item's own
        // cover is used.
        String cover = item.getArticleBean() != null ? item.getArticleBean().getMCoverImg_s() : item.getMCoverImg_s();
        ImageLoader.loadWithPlaceholder(ImageLoader.MODE_PLAIN, getContext(), holder.getView(R.id.iv_pic), cover, R.drawable.vc_default_image_16_9);
        // TextUtils.isEmpty treats null like "", so a missing title clears a recycled tile's text.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
    }
}
