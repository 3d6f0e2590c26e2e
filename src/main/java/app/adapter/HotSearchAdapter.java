/*
 * Lists hot search news titles and marks each row with a heat icon chosen by the item's position
 * in the adapter data.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

public class HotSearchAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {


    public HotSearchAdapter() {
        super(R.layout.list_item_lj_hot_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        ImageView ivHeat = holder.getView(R.id.iv_heat);
        holder.setText(R.id.tv_title, item.getTitle());
        // getItemPosition looks the item up in the data list. Indices 0, 1 and 2 get heat icons 1
        // to 3, and any other result, such as index 5, gets the plain dot.
        int level = getItemPosition(item);
        if (level == 0) {
            ivHeat.setImageResource(R.drawable.ic_heat_1);
        } else if (level == 1) {
            ivHeat.setImageResource(R.drawable.ic_heat_2);
        } else if (level == 2) {
            ivHeat.setImageResource(R.drawable.ic_heat_3);
        } else {
            ivHeat.setImageResource(R.drawable.dot_4_d8);
        }
    }
}
