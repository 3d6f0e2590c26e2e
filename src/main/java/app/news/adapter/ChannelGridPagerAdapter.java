/*
 * Shows channels page by page: each page item is a list of channels, laid out by a nested
 * three-column grid inside the page. The nested RecyclerView keeps its layout manager, spacing and
 * adapter across rebinds; only the channel list and the click handler are replaced for each page.
 * A tap records a service visit, opens the channel and then reports the channel name.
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

import java.util.List;

import app.channel.IntegralHelper;
import app.util2.DensityUtils;
import app.util.RouteNavigator;
import app.widget.SpaceItemDecoration;

public class ChannelGridPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelGridPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> item) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // Page holders are recycled, so this setup runs only on the first bind. The checks stop a
        // second grid manager being set, and stop a stacked decoration from doubling the spacing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(getContext(), 4.0F)
                    , (int) DensityUtils.dpToPx(getContext(), 8.0F))
            );
        }

        // Initialize or update adapter
        ChannelItemAdapter channelAdapter;
        if (recyclerView.getAdapter() == null) {
            channelAdapter = new ChannelItemAdapter(R.layout.item_rc_child_channel);
            recyclerView.setAdapter(channelAdapter);
        } else {
            channelAdapter = (ChannelItemAdapter) recyclerView.getAdapter();
        }
        // Replacing the list on the reused inner adapter lets one holder show any page.
        channelAdapter.setList(item);
        // The handler is set on every bind and reads the tapped item from whatever list the inner
        // adapter holds at that moment.
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Event handling method
                ChannelBean o = (ChannelBean) baseQuickAdapter.getItem(i);
                IntegralHelper.recordServiceVisit(1, o.getId());
                RouteNavigator.openChannel(getContext(), o);
                IntegralHelper.reportActivity(o.getName());
            }
        });

    }
}
