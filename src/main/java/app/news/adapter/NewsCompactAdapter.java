/*
 * Compact variant of the news list: it narrows item types through a pattern field and, after the
 * parent binds each row, hides most of the row's footer so only source, time and the relation
 * channel can stay visible. In the picture pattern it also rewrites the title after bind through a
 * posted task.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 新闻列表适配器 紧凑
 */
public class NewsCompactAdapter extends NewsListAdapter {


    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SUBTITLE = 2;
    public static final int TYPE_PICTURE = 3;
    /**
     * Starts at 1; the values 1 and 3 let items split into two types, and any other value, such as
     * 2, maps every item to type 1.
     */
    public int pattern = 1;

    public NewsCompactAdapter(Context context) {
        super(context);
    }

    /**
     * With pattern 1 or 3, an item whose list pattern is 1 gets type 1 and every other item gets
     * type 4.
     */
    @Override
    public int resolveItemType(NewsItemBean item) {
        if (pattern == TYPE_NORMAL || pattern == TYPE_PICTURE) {
            if (item.getMListpattern() == TYPE_NORMAL) {
                return TYPE_NORMAL;
            }
            return 4;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // These hides run after super, so they override whatever visibility the parent set during
        // bind.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        LinearLayout linearLayout = holder.getView(R.id.ll_bottom_container);
        // Walks the bottom container's direct children: the property row is thinned rather than
        // hidden, the relation channel view is kept, and every other child goes GONE.
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View cChildView = linearLayout.getChildAt(i);
                if (cChildView.getId() == R.id.ll_news_property) {
                    ViewGroup motifContainer = holder.getView(R.id.ll_news_property);
                    if (motifContainer != null && motifContainer.getChildCount() > 0) {
                        // Children are only ever hidden here, never shown, so a source or time
                        // view the parent hid stays hidden.
                        for (int j = 0; j < motifContainer.getChildCount(); j++) {
                            View view = motifContainer.getChildAt(j);
                            if (view.getId() != R.id.tv_news_source && view.getId() != R.id.tv_news_time) {
                                view.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    if (cChildView.getId() != R.id.tv_relation_channel) {
                        cChildView.setVisibility(View.GONE);
                    }
                }

            }
        }
        if (pattern == TYPE_PICTURE) {
            TextView title = holder.getTextView(R.id.tv_news_title);
            if (title != null) {
                // The title is set in a posted runnable, so it replaces any title the parent wrote
                // during bind. It reads the data at the position captured when the row was bound,
                // less the headers, and only while the row still holds that position and the data
                // still reaches it.
                title.post(() -> {
                    // With one header, adapter position 5 maps to data index 4.
                    int index = position - getHeaderLayoutCount();
                    if (holder.getAdapterPosition() == position && index >= 0 && index < getData().size()) {
                        bindTitle(title, index);
                    }
                });
            }
        }
    }

    /**
     * Takes a data index, not an adapter position, so callers subtract the header count first.
     */
    private void bindTitle(TextView title, int position) {
        title.setText(getData().get(position).getTitle());
    }


}
