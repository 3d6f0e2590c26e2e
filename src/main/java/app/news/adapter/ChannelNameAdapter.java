/*
 * Binds channel shortcuts for a three-column grid, each with an icon and a name cut to at most six
 * characters. The constructor scans the list once. For each column (index mod 3) it records in
 * minEmsByColumn the length of the longest name of six characters or fewer. Binding applies that
 * value as the name's minimum width in ems, so names in the same column line up.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.HashMap;
import java.util.List;

import app.util2.ColorUtils2;
import app.util2.ImageLoader;

public class ChannelNameAdapter extends MultiTypeBaseAdapter<ChannelBean, XYBaseViewHolder> {
    // 使用 HashMap 存储每列中不超过 6 个字符的名称的最大字符数
    public final HashMap<Integer, Integer> minEmsByColumn = new HashMap<>();

    public ChannelNameAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
        // 初始化每列的最大字符数映射
        int numColumns = 3;
        // The column split here must stay at 3, the same modulo convertItem uses.
        int itemCount = data.size();
        for (int i = 0; i < itemCount; i++) {
            String name = data.get(i).getName();
            int length = name.length();
            int column = i % numColumns;
            // 更新每列的最大字符数
            if (length <= 6 && length > minEmsByColumn.getOrDefault(column, 0)) {
                minEmsByColumn.put(column, length);
            }
        }

    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_middle_navigation_1;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        if (item != null) {
            ImageView iv = holder.getView(R.id.iv_channel_logo);
            // If ColorUtils2 resolves a drawable from the thumb value, it is set directly. Only a
            // null result falls back to ImageLoader with placeholders.
            Drawable drawable = ColorUtils2.getDrawable(getContext(), item.getThumb());
            if (drawable != null) {
                iv.setImageDrawable(drawable);
            } else {
                ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), iv, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            String newName = item.getName();
            // A name longer than six characters keeps its first five characters plus an ellipsis,
            // so a 7-character name shows as 6.
            if (!TextUtils.isEmpty(newName) && newName.length() > 6) {
                newName = newName.substring(0, 5)+"…";
            }
            TextView tvChannel = holder.getView(R.id.tv_channel_name);
            tvChannel.setText(newName);
            int column = position % 3;
            // A column with no recorded length falls back to 6 ems, as happens when every name in
            // that column is longer than six characters.
            int minEms = minEmsByColumn.getOrDefault(column, 6);
            tvChannel.setMinEms(minEms);
        }
    }
}
