/*
 * Ranked list of hot search words. Each row shows the word and a heat icon chosen by position: the
 * first three rows each get their own icon, and every later row shares one default icon.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotWordAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {
    public HotWordAdapter() {
        super(R.layout.list_item_hot_word);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, String hotWordImage) {

        ImageView imageView = helper.getView(R.id.iv_heat);
        helper.setTextOrHide(R.id.tv_title, hotWordImage);
        // The rank comes from the row's position in the list, not from the word; for example,
        // position 0 gets ic_heat_1 and position 5 falls through to the default dot.
        int position = helper.getItemPosition();
        // 判断position并设置对应的热度图片
        if (position == 0) {
            imageView.setImageResource(R.drawable.ic_heat_1); // 第一名的热度图片
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.ic_heat_2); // 第二名的热度图片
        } else if (position == 2) {
            imageView.setImageResource(R.drawable.ic_heat_3); // 第三名的热度图片
        } else {
            imageView.setImageResource(R.drawable.dot_4_d8); // 其他名次的默认热度图片
        }

    }
}
