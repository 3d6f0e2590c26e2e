/*
 * Loads the service groups and shows each group as a tab with its own content page. loadData
 * creates the presenter when needed, shows loading and requests the list. The presenter calls back
 * handleServiceListResult or handleError, which rebuild the pages or show the empty or error
 * state. A reload starts from a lazy resume, a tap on the empty layout or a ServiceRefreshEvent.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FragmentPageAdapter;
import app.util2.ToastUtils2;

/**
 * 服务大厅（ServiceActivity 的内容）：服务的一级分组作为标签，每个标签页是该分组的内容页
 * （ServiceContentFragment：下级分组和它们的服务）。内容页的刷新交给本页（ServiceRefreshEvent），
 * 本页重新请求分组。
 */
@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends BaseFragment implements ServiceListWrapper.View {
    /**
     * Either injected through setPresenter or created on first use in loadData. onDestroy destroys
     * it and sets it to null.
     */
    public ServiceListWrapper.Presenter presenter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentPageAdapter pagerAdapter;
    /**
     * Final and refilled in place, because the anonymous adapter's getPageTitle reads it for every
     * tab title.
     */
    public final List<ServiceGroupBean> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The tab titles come from groups, so groups must be filled before the adapter's pages are
        // set, as handleServiceListResult does.
        pagerAdapter = new FragmentPageAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return groups.get(position).getGroupname();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Links tabs to pages; the tabs take their titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Each call requests the list again, even when groups are already shown.
        loadData();
    }

    public final void loadData() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        // The loading state stays until a result or an error callback replaces it.
        emptyLoadLayout.showLoading();
        presenter.requestServiceListResult(new ServiceParams());
    }

    @Override
    public void onClickEmptyLayout() {
        loadData();
    }

    /** A group page asks for a refresh of the whole hall. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceRefresh(ServiceRefreshEvent event) {
        loadData();
    }

    @Override
    public void handleServiceListResult(AppServiceResult result) {
        // Replaces the previous groups completely, so a refresh never merges old and new lists.
        groups.clear();
        if (result != null && result.getList() != null) {
            groups.addAll(result.getList());
        }
        List<Fragment> pages = new ArrayList<>();
        for (ServiceGroupBean group : groups) {
            // Builds one content page per group in list order, so tab i opens the page for
            // groups.get(i).
            pages.add(ServiceContentFragment.newInstance(group, null, 1));
        }
        pagerAdapter.setFragments(pages);
        // The tab bar shows only with at least two groups. With one group the single page fills
        // the view with no tabs, and with none the bar is hidden too.
        tabLayout.setVisibility(groups.size() > 1 ? View.VISIBLE : View.GONE);
        if (groups.isEmpty()) {
            emptyLoadLayout.showEmpty();
        } else {
            emptyLoadLayout.hide();
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult result) {
        // The JSON result is handled exactly like the regular one.
        handleServiceListResult(result);
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {
    }

    @Override
    public void handleError(boolean isFromBackend, String tag, int errorCode, String errorMsg) {
        if (errorMsg != null && !errorMsg.isEmpty()) {
            ToastUtils2.show(errorMsg);
        }
        // The error layout appears only when nothing has loaded yet. A failed refresh after a
        // success keeps the existing pages and shows only the toast.
        if (groups.isEmpty()) {
            emptyLoadLayout.showError();
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed and cleared, so a later loadData would have to create a new presenter.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
