/*
 * Binds each service group as a category card with a title, a cover icon and a nested grid of its
 * services. Every bind builds a new GovernmentServiceAdapter for the nested list. Groups with more
 * than eight services get an expand toggle whose state lives on the group bean, so rebinding a
 * recycled row restores it. Taps on nested services pass through ClickFilter before RouteNavigator
 * handles them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.List;

import app.util2.DensityUtils;
import image.GlideHelper;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import app.widget.SpaceItemDecoration;

/**
 * 政务服务 分类列表
 *
 */

public class ServiceSortAdapter extends BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {

    public ServiceSortAdapter() {
        super(R.layout.list_item_government_service_sort);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        ImageView ivTypeIcon = helper.getView(R.id.iv_service_icon);
        TextView tvTitle = helper.getView(R.id.tv_service_category_name);
        ImageView ivExpand = helper.getView(R.id.iv_expand_or_collapse);
        TextView tvExpand = helper.getView((R.id.tv_expand_or_collapse));
        tvTitle.setText(item.getGroupname());
        GlideHelper.with(getContext()).placeholder(R.drawable.ic_blue_service_type).load(item.getCoverImg()).into(ivTypeIcon);

        List<ServiceBean> data = item.getServiceList();
        // A null or empty service list hides the toggle, clears any nested adapter left from a
        // previous bind and returns.
        if (data == null || data.isEmpty()) {
            recyclerView.setAdapter(null);
            ivExpand.setVisibility(View.GONE);
            tvExpand.setVisibility(View.GONE);
            return;
        }
        int size = data.size();
        // A new nested adapter per bind keeps the list and its listeners tied to this row's group.
        final GovernmentServiceAdapter governmentServiceAdapter = new GovernmentServiceAdapter();
        recyclerView.setAdapter(governmentServiceAdapter);

        // Recycled rows keep their decoration, so the count check stops another 8 dp spacing from
        // being stacked on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(getContext(), 8.0F)));
        }

        governmentServiceAdapter.setOnItemClickListener((adapter, view, position) -> ServiceSortAdapter.this.onServiceItemClick(adapter, view, position));
        // Only lists longer than eight get the toggle. With 12 services the collapsed state shows
        // the first 8 and the expanded state all 12; exactly 8 services show in full with no
        // toggle.
        if (size > 8) {
            boolean isCollapse = item.isCollapse();
            ivExpand.setVisibility(View.VISIBLE);
            tvExpand.setVisibility(View.VISIBLE);
            updateExpandButton(isCollapse, tvExpand, ivExpand);
            // subList is a view over data, not a copy, so the two lists the toggle swaps between
            // share the same beans.
            final List<ServiceBean> subList = data.subList(0, 8);
            if (isCollapse)
                governmentServiceAdapter.setList(subList);
            else
                governmentServiceAdapter.setList(data);
            // Set on every bind so the listener captures this bind's group, views and nested
            // adapter.
            tvExpand.setOnClickListener(v -> ServiceSortAdapter.this.onCollapseToggle(item, tvExpand, ivExpand, governmentServiceAdapter, subList, data, v));
            return;
        }
        governmentServiceAdapter.setList(data);
        ivExpand.setVisibility(View.GONE);
        tvExpand.setVisibility(View.GONE);
    }

    /**
     * A tap that ClickFilter reports as a fast click is dropped before any navigation.
     */
    private void onServiceItemClick(final BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        ServiceBean item = (ServiceBean) adapter.getItem(position);
        RouteNavigator.handleService(getContext(), item);
    }

    private void onCollapseToggle(ServiceGroupBean item, TextView tvExpand, ImageView ivExpand, GovernmentServiceAdapter governmentServiceAdapter, List<ServiceBean> subList, List<ServiceBean> data, View v) {
        // The flag is flipped on the bean itself, which is what lets convert restore the same
        // state on a later bind.
        item.setCollapse(!item.isCollapse());
        updateExpandButton(item.isCollapse(), tvExpand, ivExpand);
        if (item.isCollapse())
            governmentServiceAdapter.setList(subList);
        else
            governmentServiceAdapter.setList(data);
    }

    public final void updateExpandButton(boolean isCollapse, TextView tvExpand, ImageView ivExpand) {
        // The collapsed state shows the expand text and icon; the expanded state shows the
        // put-away text and collapse icon.
        if (isCollapse) {
            tvExpand.setText(getContext().getString(R.string.expand));
            ivExpand.setImageResource(R.drawable.ic_expand_36);
        } else {
            tvExpand.setText(getContext().getString(R.string.put_away));
            ivExpand.setImageResource(R.drawable.ic_collapse_36);
        }

    }


}
