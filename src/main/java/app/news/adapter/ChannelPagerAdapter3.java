/*
 * Pages lists of channels, with each page holding a RecyclerView laid out as a three-column grid
 * of ChannelItemAdapter cells. The inner layout manager, spacing and adapter are created on the
 * first bind of a page view and reused afterwards, so a recycled page only swaps its list. Tapping
 * a cell records a service visit, opens the channel through the route navigator, and reports the
 * activity by channel name.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.channel.IntegralHelper;
import app.widget.SpaceItemDecoration;
import app.util2.DensityUtils;
import app.util.RouteNavigator;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelPagerAdapter3 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {


    public ChannelPagerAdapter3(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        // Checking for an existing manager keeps a recycled page from being given a second grid
        // setup.
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
        }

        // The decoration count guards against stacking spacing on every rebind. Both gaps are 12dp
        // converted to pixels, so they are 36px each at density 3.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.setPadding(0, 0, 0, 0);
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(getContext(), 12.0F),
                    (int) DensityUtils.dpToPx(getContext(), 12.0F)));
        }

        ChannelItemAdapter adapter;

        if (recyclerView.getAdapter() == null) {
            adapter = new ChannelItemAdapter(R.layout.item_sq_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ChannelItemAdapter) recyclerView.getAdapter();
        }

        // setList replaces the cells with this page's list, so a reused inner adapter shows only
        // the current page.
        adapter.setList(item);

        // A fresh listener is set on every bind. The position it receives is the cell's index
        // within this page's list, not within all channels.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                ChannelBean channel = (ChannelBean) adapter.getItem(position);

                IntegralHelper.recordServiceVisit(1, channel.getId());

                RouteNavigator.openChannel(getContext(), channel);

                IntegralHelper.reportActivity(channel.getName());
            }
        });

    }
}
