/*
 * Binds hot-news items into a ranked list, showing each title next to a 1-based rank number whose
 * color marks the first three places.
 */
package app.news.adapter2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotNewsRankAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public HotNewsRankAdapter() {
        super(R.layout.item_jia_xiu_gui_yang_hot_news);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The rank is the adapter position minus the header rows, plus one; with one header,
        // position 1 gives rank 1.
        int size = helper.getItemPosition() - getHeaderLayoutCount() + 1;
        TextView view = helper.getView(R.id.tv_rank);
        view.setText(String.valueOf(size));
        // Ranks 1 to 3 get one color resource and every later rank gets the other.
        if (size == 1 || size == 2 || size == 3) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ff5d00));
        }
        else {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow_ffa828));
        }
    }
}
