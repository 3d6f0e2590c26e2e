/*
 * Binds each top service group as a section with a title, a "more" link and a three-column nested
 * grid of at most six of its child groups. Tapping a grid cell or the more link opens the
 * theme-more screen with the full child list. The screen starts at the tapped index, or at 0 for
 * the more link.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;

import app.util.RouteNavigator;

public class ServiceThemeGroupAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {


    public ServiceThemeGroupAdapter() {
        super(R.layout.item_service_theme);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean item) {

        RecyclerView recyclerView = holder.getView(R.id.recycler_four);
        // A new layout manager and nested adapter are made on every bind. Nested scrolling is
        // turned off so the outer list does the scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        ServiceThemeAdapter serviceThemeAdapter = new ServiceThemeAdapter();
        if (item.getChildGroupList() != null && !item.getChildGroupList().isEmpty()) {
            holder.getView(R.id.cl_root).setVisibility(View.VISIBLE);

            // Only a prefix is shown: 4 children show all 4, and 9 children show the first 6.
            if (item.getChildGroupList().size() <= 6) {
                serviceThemeAdapter.setList(item.getChildGroupList().subList(0, item.getChildGroupList().size()));
            } else {
                serviceThemeAdapter.setList(item.getChildGroupList().subList(0, 6));
            }
        } else {
            holder.getView(R.id.cl_root).setVisibility(View.GONE);
        }

        recyclerView.setAdapter(serviceThemeAdapter);
        if (item.getGroupname() != null) {
            holder.getTextView(R.id.tv_title).setText(item.getGroupname());
        }

        // Because the grid shows a prefix of the child list, the tapped position is also that
        // child's index in the full list passed on.
        serviceThemeAdapter.setOnItemClickListener((adapter, view, position) -> ServiceThemeGroupAdapter.openThemeMoreAt(item, adapter, view, position));

        holder.getTextView(R.id.tv_more).setOnClickListener(v -> ServiceThemeGroupAdapter.openThemeMore(item, v));
    }


    public static void openThemeMoreAt(ServiceGroupBean item, BaseQuickAdapter adapter, View v, int position) {
        Bundle bundle = new Bundle();
        // The child list must be an ArrayList, or the cast throws. A null list passes the cast and
        // is put into the bundle as null.
        ArrayList<ServiceGroupBean> groups = (ArrayList<ServiceGroupBean>) item.getChildGroupList();
        bundle.putParcelableArrayList("serviceGroupBeanList", groups);
        bundle.putInt("selectIdx", position);
        RouteNavigator.navigateRoute("/main/activity/ServiceThemeMoreActivity", bundle);
    }

    public static void openThemeMore(ServiceGroupBean item, View v) {
        Bundle bundle = new Bundle();
        ArrayList<ServiceGroupBean> groups = (ArrayList<ServiceGroupBean>) item.getChildGroupList();
        bundle.putParcelableArrayList("serviceGroupBeanList", groups);
        bundle.putInt("selectIdx", 0);
        RouteNavigator.navigateRoute("/main/activity/ServiceThemeMoreActivity", bundle);
    }
}
