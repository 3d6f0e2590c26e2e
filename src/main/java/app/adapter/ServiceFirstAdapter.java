/*
 * Lists service groups, each with a header title and a nested four-column grid of its services
 * drawn by a fresh ServiceManageAdapter. Outside edit mode a long group is cut to a preview ending
 * in a more tile, which expands that grid in place and is remembered in expandedGroups;
 * showAllServices expands every group. In edit mode, tapping a tile whose add icon is visible
 * appends that service to the host ServiceManageActivity's header list, up to a limit. The class
 * also gives the list's dividers their size.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.FeatureSwitch;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import app.util2.DensityUtils;
import app.util2.ToastUtils2;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ServiceFirstAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.SizeProvider {

    public static final String MORE_ID = "more";
    /**
     * Fixed at construction; it decides both whether groups are cut short and how taps are
     * handled.
     */
    public boolean editMode;

    public boolean showAllServices=false;

    /**
     * Holds the groups whose more tile was tapped, so a later bind keeps their full list. Nothing
     * in this class removes entries.
     */
    private final Set<ServiceGroupBean> expandedGroups = new HashSet<>();

    public ServiceFirstAdapter(boolean editMode) {
        super(R.layout.item_service_first);
        this.editMode = editMode;
    }


    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_comment);

        // A new child adapter is made on every bind, so the grid keeps no state across rebinds;
        // the expanded state lives only in expandedGroups.
        ServiceManageAdapter serviceMoreAdapter = new ServiceManageAdapter(editMode,false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.getContext(), 4);

        // A copy, so trimming and the added more tile never touch the group's own list. A null
        // service list gives an empty copy.
        List<ServiceBean> serviceList = new ArrayList<>();
        if (item.getServiceList() != null) {
            serviceList.addAll(item.getServiceList());
        }
        if (!editMode) {
            // Only lists longer than 8 are cut. For example, with 11 services and a child adapter
            // that reports edit mode, the first 8 are kept; otherwise the first 7 are kept plus a
            // more tile, still 8 cells.
            if (serviceList.size() > 8) {
                if (serviceMoreAdapter.isEditMode()) {
                    serviceList = serviceList.subList(0, 8);
                } else {
                    serviceList = serviceList.subList(0, 7);
                    serviceList.add(new ServiceBean(MORE_ID));
                }
            }
        }
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(serviceMoreAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // An empty list hides the grid, which also keeps the full-list branch below from ever
        // receiving a null service list.
        if(serviceList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // showAllServices belongs to the whole adapter and expands every group. A group whose
            // more tile was tapped is kept expanded on its own.
            if (showAllServices || expandedGroups.contains(item)) {
                serviceMoreAdapter.setList(item.getServiceList());
            } else {
                serviceMoreAdapter.setList(serviceList);
            }
        }

        //标题
        if (TextUtils.isEmpty(item.getGroupname())) {
            helper.getView(R.id.ll_header_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_header_view).setVisibility(View.VISIBLE);
            helper.setTextOrHide(R.id.tv_item_name, item.getGroupname());
        }
        serviceMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickFilter.isFastClick()) {
                return;
            }
            // In edit mode nothing is trimmed, so position indexes the group's full list directly.
            // The host must be a ServiceManageActivity, because it is cast to one here.
            if (editMode && view.findViewById(R.id.iv_add_img).getVisibility() == View.VISIBLE) {
                ServiceManageActivity activity = ((ServiceManageActivity) helper.getActivity());
                List<ServiceBean> headerData = activity.getHeaderData();
                int limitCount = 8;
                // The header limit is 8, or 12 when the feature switch is on. With 12 allowed, the
                // add that brings the list from 11 to 12 is accepted, and the next one shows the
                // toast.
                if(FeatureSwitch.isExtendedServiceLimit()) {
                    limitCount = 12;
                }
                if (headerData.size() < limitCount) {
                    headerData.add(item.getServiceList().get(position));
                    // Only the tapped cell is redrawn; then the activity gets the updated list
                    // back and refreshes its header.
                    serviceMoreAdapter.notifyItemChanged(position);
                    activity.setHeaderData(headerData);
                    activity.upDataHeaderAdapter();
                } else {
                    ToastUtils2.show("最多只能添加" + limitCount + "个应用");
                }
            } else {
                ServiceBean serviceBean = (ServiceBean) adapter.getItem(position);
                // The MORE_ID tile expands this grid in place. It also records this group so
                // later binds keep its full list.
                if(serviceBean.getId().equals(MORE_ID)) {
                    serviceMoreAdapter.setList(item.getServiceList());
                    expandedGroups.add(item);
                } else {
                    RouteNavigator.handleService(helper.getActivity(), serviceBean);
                }

            }
        });

    }

    @Override
    public int dividerSize(final int position, RecyclerView parent) {
        // The first position gets no divider, and every later one gets 5dp converted to pixels.
        if (position == 0) {
            return 0;
        }
        return (int) DensityUtils.dp2px(getContext(), 5);
    }

}
