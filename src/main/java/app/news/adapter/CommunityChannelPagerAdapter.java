/*
 * Pages lists of community channels, with each page holding a RecyclerView laid out as a
 * five-column grid filled by a CommunityChannelAdapter. Tapping a cell routes to the plate detail
 * screen, passing the channel's name, code and page style as extras.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommunityChannelPagerAdapter extends BaseQuickAdapter<List<CommunityChannelBean>, BaseViewHolder> {
    public CommunityChannelPagerAdapter(List<List<CommunityChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    /**
     * Does nothing when data is not a CommunityChannelBean; position and view are not used.
     */
    public static void openPlateDetail(int position, Object data, View view) {
        if (data instanceof CommunityChannelBean) {
            ARouter.getInstance().build("/topics/PlateDetailActivity")
                    .withString("TOPIC_TITLE", ((CommunityChannelBean) data).getName())
                    .withString("PLATE_CODE", ((CommunityChannelBean) data).getCode())
                    .withInt("PAGE_STYLE", ((CommunityChannelBean) data).getPageStyle())
                    .navigation();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<CommunityChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);


        // The grid manager is created once per page view and kept across rebinds.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }

        MultiTypeBaseAdapter adapter;

        // An existing inner adapter is replaced on every bind, so the page always shows this
        // page's item list.
        if (recyclerView.getAdapter() == null) {
            adapter = new app.news.adapter.CommunityChannelAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new app.news.adapter.CommunityChannelAdapter(getContext(), item);
            recyclerView.setAdapter(adapter);
        }

        // The listener is attached after the adapter is built, because every bind installs a new
        // adapter and the listener lives on that adapter.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, data, view) -> openPlateDetail(position, data, view));
    }
}
