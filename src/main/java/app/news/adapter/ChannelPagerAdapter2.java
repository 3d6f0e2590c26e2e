/*
 * Pages channels into grids: each page item is a list of channels, bound to a new inner adapter in
 * a nested RecyclerView. The column count is fixed when the nested view first gets its layout
 * manager. A tap records a visit. When the feature switch is on, three aliases then jump to fixed
 * tabs of the main screen; every other tap opens the channel and reports its name.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.channel.FeatureSwitch;
import app.channel.IntegralHelper;
import app.util.RouteNavigator;

import java.util.List;

public class ChannelPagerAdapter2 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    /**
     * This is the same list the base adapter shows, and it is read only to count pages when
     * choosing columns.
     */
    public final List<List<ChannelBean>> channelPages;

    public ChannelPagerAdapter2(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
        this.channelPages = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> item) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        if (recyclerView.getLayoutManager() == null) {
            int spanCount;
            // With a single page, the column count equals that page's channel count so the
            // channels fill one row; for example, 4 channels give 4 columns. With more pages the
            // count is 5. A recycled view keeps the count set on its first bind.
            if (item != null && channelPages.size() == 1) {
                spanCount = item.size();
            } else {
                spanCount = 5;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        }

        // Initialize or update adapter
        ChannelAdapter channelAdapter;
        // A view that already has an adapter gets a new one bound to this page's channels.
        if (recyclerView.getAdapter() == null) {
            channelAdapter = new ChannelAdapter(getContext(), item);
            recyclerView.setAdapter(channelAdapter);
        } else {
            channelAdapter = new ChannelAdapter(getContext(), item);
            recyclerView.swapAdapter(channelAdapter, false);
        }
        channelAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, model, view) -> onChannelClick(position, model, view));
    }

    // Event handling method
    private void onChannelClick(int position, Object model, View view) {
        ChannelBean o = (ChannelBean) model;
        IntegralHelper.recordServiceVisit(1, o.getId());
        // The three alias matches return early, so those taps skip opening the channel and the
        // activity report, but the visit is still recorded.
        if (FeatureSwitch.isEnabled()) {
            if (TextUtils.equals(o.getAlias(), "dbz")) {
                RouteNavigator.openMainWithPositions(getContext(), 1, 0);
                return;
            } else if (TextUtils.equals(o.getAlias(), "tgb")) {
                RouteNavigator.openMainWithPositions(getContext(), 1, 1);
                return;
            } else if (TextUtils.equals(o.getAlias(), "kds")) {
                RouteNavigator.openMainWithPositions(getContext(), 1, 2);
                return;
            }

        }
        RouteNavigator.openChannel(getContext(), o);
        IntegralHelper.reportActivity(o.getName());
    }
}
