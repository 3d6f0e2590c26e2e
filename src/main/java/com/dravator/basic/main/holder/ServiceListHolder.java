/*
 * Binds one ServiceGroupBean as a section. It gives the section's left line a theme color, fills
 * an inner four-column grid with the group's services, and shows or hides the group title. Each
 * bind builds a fresh ServiceChildAdapter, wraps it for the LRecyclerView and stores both in
 * public fields. A service tap goes through a fast-click filter and then to
 * RouteNavigator.handleService. The isFirst flag makes sure the grid's spacing decoration is added
 * only on the first bind of this holder.
 */
package com.dravator.basic.main.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.RouteNavigator;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ServeFont;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.adapter.ServiceChildAdapter;
import app.adapter.ServiceGroupAdapter;

import app.comment.BaseItemHolder;

import app.util2.ClickFilter;

import app.util2.ColorUtils2;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class ServiceListHolder extends BaseItemHolder<ServiceGroupAdapter, XYBaseViewHolder, ServiceGroupBean> {

    /**
     * addItemDecoration stacks a new decoration on every call, so this flag limits it to one per
     * holder instance.
     */
    public boolean isFirst = true;

    /**
     * Both fields are replaced on each bind and refer to the most recently bound section.
     */
    public ServiceChildAdapter adapter;
    public LRecyclerView recyclerView;

    public ServiceListHolder(ServiceGroupAdapter adapter) {
        super(adapter);
    }

    /**
     * Reads the serve style from the app theme and paints view_line with a solid rectangle in the
     * listLeftLine color. With no serve style it returns at once, and with an empty color string
     * it leaves the existing background as it is.
     */
    private void setThemeColor(XYBaseViewHolder holder) {
        ServeFont serve = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        if (serve == null) return;
        String listLeftLine = serve.getListLeftLine();
        if (!TextUtils.isEmpty(listLeftLine)) {
            int parseColor = ColorUtils2.parseColor(listLeftLine);
            final GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(parseColor);
            holder.getView(R.id.view_line).setBackground(gradientDrawable);
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, ServiceGroupBean data, int position) {
        recyclerView = holder.getView(R.id.recyclerview_comment);
        setThemeColor(holder);
        // A GridLayoutManager with 4 spans is stored in a LinearLayoutManager variable, which
        // works because GridLayoutManager extends it.
        LinearLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (isFirst) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
            isFirst = false;
        }
        // A new child adapter and wrapper are made on each bind, so items from an earlier group
        // bound to this holder are not carried over.
        adapter = new ServiceChildAdapter(holder.getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setPullRefreshEnabled(false);
        // Turning off nested scrolling lets the enclosing list handle scrolling while this grid
        // shows all its rows.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, item, view) -> {
            // When ClickFilter.isFastClick() reports true the tap is dropped and no navigation
            // happens.
            if (ClickFilter.isFastClick()) return;
            ServiceBean serviceBean = ((ServiceBean) item);
            RouteNavigator.handleService(holder.getActivity(), serviceBean);
        });
        // getServiceList() must not be null here; an empty list hides the grid, and a non-empty
        // one makes it visible and loads the services into it.
        if (data.getServiceList().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceItems(true, data.getServiceList());
        }
        // The cast needs the grid's parent to be a LinearLayout; any other parent throws a
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // With no group name the header row is hidden and the grid gets a 10dp top margin; with a
        // name the header is shown, the margin goes back to 0 and the name is written, so a reused
        // view loses the earlier margin.
        if (TextUtils.isEmpty(data.getGroupname())) {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            layoutParams.topMargin = ScreenUtils.dip2px(holder.getContext(), 10);
            recyclerView.setLayoutParams(layoutParams);
        } else {
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            layoutParams.topMargin = 0;
            recyclerView.setLayoutParams(layoutParams);
            holder.setTextOrHide(R.id.tv_item_name, data.getGroupname());
        }
    }
}
