/*
 * Binds hot-news rows from one layout: each row gets the same themed icon, loaded by file name
 * through ThemeIconUtil, and the item's title.
 */
package app.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.ThemeIconUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {


    public HotNewsAdapter() {
        super(R.layout.item_gui_yang_hot);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NewsItemBean item) {
        // The icon file name is fixed and does not depend on the item, so every row shows the same
        // image.
        ImageView view = baseViewHolder.getView(R.id.iv_img);
        ThemeIconUtil.setIconByName(view,"icon_jia_xiu_gui_yang_hot_news.png");
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
    }
}
