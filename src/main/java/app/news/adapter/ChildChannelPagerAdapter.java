/*
 * Shows channels in pages, where each page item is a List<ChannelBean> drawn as a nested
 * three-column grid. On each bind, convert reuses the inner RecyclerView's layout manager, spacing
 * decoration and ChannelItemAdapter, then swaps in that page's list. Tapping a channel records a
 * visit, opens the channel and reports the activity by its name.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.channel.IntegralHelper;

import app.util2.DensityUtils;

import app.util.RouteNavigator;

import app.widget.SpaceItemDecoration;

import java.util.List;

public class ChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {


    public ChildChannelPagerAdapter(List<List<ChannelBean>> datas) {
        super(R.layout.recycler_item_child_channel_pager, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> list) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A recycled page view keeps its grid, so the layout manager is only created the first
        // time.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // Item decorations stack with each addItemDecoration call, so the 9dp and 3dp spacing is
        // added only when none is present.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(getContext(), 9),  (int) DensityUtils.dpToPx(getContext(), 3)));
        }
        ChannelItemAdapter channelItemAdapter;
        // The inner adapter is created on the first bind and cast back on later binds, so
        // rebinding only replaces its data.
        if (recyclerView.getAdapter() == null) {
            channelItemAdapter = new ChannelItemAdapter(R.layout.item_tz_child_channel);
            recyclerView.setAdapter(channelItemAdapter);
        }else {
            channelItemAdapter = (ChannelItemAdapter) recyclerView.getAdapter();
        }
        channelItemAdapter.setNewData(list);
        // A new listener replaces the old one on every bind. It reads the tapped channel from the
        // adapter it is handed, so it always follows the list set just above.
        channelItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean channel = (ChannelBean) adapter.getItem(position);
                // The visit is recorded with the constant 1 before navigation, and the activity
                // report with the channel name follows afterward.
                IntegralHelper.recordServiceVisit(1, channel.getId());
                RouteNavigator.openChannel(getContext(), channel);
                IntegralHelper.reportActivity(channel.getName());
            }
        });
    }
}
