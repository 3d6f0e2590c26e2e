/*
 * Shows the services of one service group as a list of group cards, either fetched through the
 * presenter or taken from a passed-in list. getData chooses the path: a group without children
 * requests its flat service list, a group with children requests its subgroups, and no group at
 * all shows the serviceList argument directly. Each result handler hides the empty layout, ends
 * the refresh, removes client O2O links when isInAndroidMarket is true, and replaces the adapter
 * items. When rootLevel is 1, pull-to-refresh and taps on the empty view post a
 * ServiceRefreshEvent instead of reloading here.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.client.ClientUtils;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.list.SubscribeBaseFragment;

import app.adapter.ServiceGroupAdapter;

import app.util2.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.router.RouterHelper;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

/**
 * 功能：服务分组内容页
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseLRecyclerViewFragment implements ServiceListWrapper.View {
    /**
     * 服务分组
     */
    public ServiceGroupBean serviceGroup;
    /**
     * Reused across requests; only the parent id is set again on each request.
     */
    public ServiceParams serviceParams;
    // 无子分组时的请求参数
    public ServiceNoChildParams noChildParams;
    // 为 1 时刷新交给上层页面处理
    public int rootLevel;
    /**
     * Replaced by the serviceList argument in loadData, and shown as is when no group was passed.
     */
    public List<ServiceGroupBean> serviceGroupList = new ArrayList<>();
    /**
     * Holds the single synthetic group that wraps a no-child result.
     */
    public List<ServiceGroupBean> noChildGroupList = new ArrayList<>();
    public ServiceListWrapper.Presenter presenter;

    @Override
    public void loadData() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (getArguments() != null) {
            serviceGroup = getArguments().getParcelable("serviceGroupBean");
            serviceGroupList = getArguments().getParcelableArrayList("serviceList");
            // Defaults to 1 when the argument is absent, so refreshing is handed to the outer page
            // unless a caller passes another level.
            rootLevel = getArguments().getInt("rootLevel", 1);
        }
        // Registered before the first request, so a failed or empty first load can be retried by
        // tapping the empty view.
        emptyLayout.setOnClickListener(this::onEmptyViewClick);

        initItemDecoration();
        getData();
    }

    private void onEmptyViewClick(View v) {
        // Follows the same rule as onRefresh: at level 1 the outer page reloads, otherwise this
        // fragment does.
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            getData();
        }
    }

    /**
     * Builds the fragment through the router, so the group, the list and the level arrive as
     * arguments that loadData reads back. The cast requires the route to resolve to a
     * SubscribeBaseFragment.
     */
    public static SubscribeBaseFragment newInstance(ServiceGroupBean group, ArrayList<ServiceGroupBean> list, int rootLevel) {
        return (SubscribeBaseFragment) RouterHelper.getInstance()
                .build("/main/ServiceContentFragment")
                .withParcelable("serviceGroupBean", group)
                .withParcelableArrayList("serviceList", list)
                .withInt("rootLevel", rootLevel)
                .navigation();
    }


    @Override
    public MultiTypeBaseAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ServiceGroupAdapter(context);
        }
        return adapter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public void initListeners() {

    }

    @Override
    public void onRefresh() {
        if (1 == rootLevel) {
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            // Resets paging before reloading. Every success handler ends with no more pages, so
            // only page 1 is ever requested.
            pageNum = 1;
            recyclerView.setNoMore(false);
            getData();
        }
    }

    public final void getData() {
        if (serviceGroup != null) {
            // A flag of 0 requests the group's services as one flat list and sets the adapter's
            // expanded flag to false. Any other value requests subgroups by parent id and sets the
            // flag to true.
            if (serviceGroup.getIsHaveChild() == 0) {
                if (noChildParams == null) {
                    noChildParams = new ServiceNoChildParams();
                }
                noChildParams.setGroupId(serviceGroup.getId());
                presenter.requestServiceNoChildResult(noChildParams);
                ((ServiceGroupAdapter) adapter).setExpanded(false);
            } else {
                if (serviceParams == null) {
                    serviceParams = new ServiceParams();
                }
                serviceParams.setPid(serviceGroup.getId());
                presenter.requestServiceListResult(serviceParams);
                ((ServiceGroupAdapter) adapter).setExpanded(true);
            }


        } else {
            ((ServiceGroupAdapter) adapter).setExpanded(true);
            // With no group, nothing is requested; the passed list is filtered and shown at once.
            showGroupList(serviceGroupList);
        }
    }

    public final void showGroupList(List<ServiceGroupBean> list) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        for (ServiceGroupBean groupBean : list) {
            List<ServiceBean> items = groupBean.getServiceList();
            // Filtering changes each group's own service list in place.
            filterClientO2o(items);
        }
        adapter.replaceItems(true, list);
        recyclerView.setNoMore(true);
        // The empty state is shown only when the adapter has no items after the replacement.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    public final void initItemDecoration() {
        // Removes the decoration at index 0 before adding the divider, so the divider takes the
        // place of whatever decoration came first.
        recyclerView.removeItemDecorationAt(0);
        DividerDecoration gridItemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.color_bg_f2_141415)
                .build();
        recyclerView.addItemDecoration(gridItemDecoration);
    }

    @Override
    public void handleError(boolean success, String data, int errorCode, String errorMsg) {
        // On error, the current items stay on screen and only a toast reports the message.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        ToastUtils2.show(errorMsg);

    }

    @Override
    public void handleServiceListResult(AppServiceResult serviceResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        List<ServiceGroupBean> serviceBeans = new ArrayList<>();
        if (serviceResult != null) {
            serviceBeans = serviceResult.getList();

            if (serviceBeans != null && serviceBeans.size() > 0) {
                // An iterator allows groups to be removed while looping. Filtering runs before the
                // emptiness check, so a group whose only services were O2O links is dropped.
                // Example: a group with two type-1 O2O items, in a build where isInAndroidMarket
                // is true, ends up empty and is removed.
                Iterator<ServiceGroupBean> iterator = serviceBeans.iterator();
                while (iterator.hasNext()) {
                    ServiceGroupBean group = iterator.next();
                    List<ServiceBean> serviceBeans1 = group.getServiceList();
                    filterClientO2o(serviceBeans1);
                    if (serviceBeans1 == null || serviceBeans1.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        }

        adapter.replaceItems(true, serviceBeans);

        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);

        // The result list is filtered in place, then wrapped in one synthetic group so the grouped
        // adapter can show it.
        filterClientO2o(serviceNoChildResult.getList());
        if (serviceNoChildResult.getList().size() > 0) {
            noChildGroupList.clear();
            ServiceGroupBean groupBean = new ServiceGroupBean();
            groupBean.setServiceList(serviceNoChildResult.getList());
            noChildGroupList.add(groupBean);
            adapter.replaceItems(true, noChildGroupList);
            recyclerView.setNoMore(true);
        } else {
            // If nothing remains after filtering, the existing adapter items stay. The empty state
            // appears only when the adapter is already empty; otherwise page 1 is marked as having
            // no more items.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            } else if (pageNum == 1) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult object) {

    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object o, View view) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so back presses are never consumed here.
        return false;
    }

    public final void filterClientO2o(List<ServiceBean> items) {
        // Returns early for null or empty lists, and does nothing unless isInAndroidMarket is true
        // for this context.
        if (items == null || items.isEmpty()) {
            return;
        }
        if (!AppThemeInstance.getInstance().isInAndroidMarket(context)) {
            return;
        }
        Iterator<ServiceBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            ServiceBean bean = iterator.next();
            // Removes only type-1 items whose URL ClientUtils reports as a client O2O URL. The
            // list is changed in place, so the caller's group keeps the filtered list.
            if (bean.getType() == 1 && ClientUtils.isClientO2OUrl(bean.getUrl())) {
                iterator.remove();
            }
        }
    }
}
