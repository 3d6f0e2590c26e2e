/*
 * Lists service groups received as arguments, each non-empty group as a section, under a header
 * grid of common services kept in the service database table. On first use, a preference flag
 * triggers seeding. Seeding comes from a remote static list when FeatureSwitch is enabled;
 * otherwise it takes the first service of up to four groups. On later uses the grid is read back
 * from the database, and services no longer found in any group are pruned. The manage icon opens a
 * management screen for a result. When that screen reports a change, the grid is reloaded from the
 * database and a CommonServiceUpdateEvent is posted.
 */
package app.message.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpManager;

import app.util.RouteNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import io.reactivex.Observer;

import app.api.ApiService;

import app.channel.FeatureSwitch;
import app.channel.NewsResultParser;
import app.channel.RxLifecycle;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.news.list.BaseRecyclerFragment;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;


import app.adapter.ServiceFirstAdapter;
import app.adapter.ServiceManageAdapter;

import app.router.RouterHelper;

import app.util2.SpUtils;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import org.greenrobot.eventbus.EventBus;

import dao.ServiceDao;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/main/ServiceRecommendFragment")
public class ServiceRecommendFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    /**
     * Filled from the "serviceList" argument in initBundle, and may become null when the argument
     * is absent, which initData checks. It is also the reference set that isUnlisted matches
     * stored services against.
     */
    public List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    /**
     * Adapter of the header grid. initServiceList creates it once and reuses it.
     */
    public ServiceManageAdapter serviceAdapter;

    /**
     * Services shown in the header grid, in grid order, so onServiceItemClick can index into it by
     * position. Seeding writes it to the database, and later loads rebuild it from there.
     */
    public final List<ServiceBean> recommendList = new ArrayList<>();

    /**
     * @param serviceList 服务应用列表
     */
    public static ServiceRecommendFragment newInstance(ArrayList<ServiceGroupBean> serviceList) {
        // Built through the router so that route-based argument handling applies. The groups
        // travel as the "serviceList" parcelable list argument.
        return (ServiceRecommendFragment) RouterHelper.getInstance()
                .build("/main/ServiceRecommendFragment")
                .withParcelableArrayList("serviceList", serviceList)
                .navigation();
    }

    /**
     * 添加section
     */
    public void addServiceSections() {

        // Only groups with at least one service become sections; groups with null or empty lists
        // are skipped.
        for (ServiceGroupBean groupBean : serviceGroups) {
            List<ServiceBean> serviceList = groupBean.getServiceList();
            if (serviceList == null || serviceList.isEmpty()) {
                continue;
            }
            adapter.addData(groupBean);
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Divider heights come from the list adapter, so the adapter returned by
        // getRecyclerAdapter must implement SizeProvider.
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.color_f5)
                .sizeProvider((FlexibleDividerDecoration.SizeProvider) adapter)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceFirstAdapter(false);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Reads the fragment's own arguments rather than the bundle parameter.
        if (getArguments() != null) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The page does not page or refresh: refresh and load-more are switched off, and a max
        // drag rate of 0 keeps the header from being pulled down.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        refreshLayout.setHeaderMaxDragRate(0);
        // Without groups, neither the header grid nor the sections are built.
        if (serviceGroups != null) {
            initServiceList();
            addServiceSections();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only a RESULT_OK reply flagged isChange triggers a reload. The grid is rebuilt from
            // the database in stored order, and the update event is posted even when the dao is
            // null.
            if (data.getBooleanExtra("isChange", false)) {
                ServiceDao serviceDao = AppDataBase.getInstance(context).serviceDao();
                if (serviceDao != null) {
                    recommendList.clear();
                    List<ServiceData> serviceList = serviceDao.getAll();
                    for (ServiceData serviceData : serviceList) {
                        recommendList.add(serviceData.getService());
                    }
                    serviceAdapter.setList(recommendList);
                }
                EventBus.getDefault().post(new CommonServiceUpdateEvent());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void loadRemoteServices() {
        // Fetches the static list of the fixed "service" channel, i.e.
        // .../json/channel/service/list.json.
        HttpManager.getInstance().createService(ApiService.class)
                .getByUrl(String.format("https://cdn.portal.example/json/channel/%s/list.json", "service"))
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        NewsContentResult newsContentResult = NewsResultParser.parse(responseBody);
                        List<NewsItemBean> list = newsContentResult.getList();
                        if (list != null && !list.isEmpty()) {
                            // keep only service entries
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                // Keeps only items with content type 21, removing the rest in
                                // place through the iterator while still on the IO thread.
                                if (iterator.next().getContentType() != 21) {
                                    iterator.remove();
                                }
                            }
                        }
                        return newsContentResult;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(context))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult response) {
                        if (response != null) {
                            List<NewsItemBean> list = response.getList();
                            if (list != null) {
                                for (NewsItemBean newsItemBean : list) {
                                    // Items without a service bean are skipped. The others are
                                    // appended to recommendList without clearing it first.
                                    ServiceBean serviceBean = newsItemBean.getServiceBean();
                                    if (serviceBean != null) {
                                        recommendList.add(serviceBean);
                                    }
                                }
                                List<ServiceData> serviceList = new ArrayList<>();
                                for (ServiceBean serviceBean : recommendList) {
                                    ServiceData serviceData = new ServiceData();
                                    serviceData.setServiceId(serviceBean.getId());
                                    serviceData.setService(serviceBean);
                                    serviceList.add(serviceData);
                                }
                                // Each service is stored with its own id as the service id, so
                                // later uses read these rows instead of fetching again.
                                AppDataBase.getInstance(context).serviceDao().insertAll(serviceList);

                                serviceAdapter.setList(recommendList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the first-use flag that initServiceList set, so the next
                        // initServiceList call tries seeding again.
                        SpUtils.putBoolean(context, "common_service_key", false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onServiceItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes recommendList, which holds the same items in the same order as the grid
        // adapter.
        RouteNavigator.handleService(context, recommendList.get(position));
    }

    public final void initServiceList() {
        // The header is built only while none exists. Later calls skip straight to the data load
        // and keep the existing grid adapter.
        if (adapter.getHeaderLayoutCount() == 0) {
            View headView = LayoutInflater.from(context).inflate(R.layout.item_service_head_view, null);
            if (serviceAdapter == null) {
                serviceAdapter = new ServiceManageAdapter(false, true);
            }
            RecyclerView recyclerview = headView.findViewById(R.id.recyclerview_comment);
            // A four-column vertical grid. Nested scrolling is off, so the grid moves with the
            // outer list instead of scrolling on its own.
            recyclerview.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));

            recyclerview.setAdapter(serviceAdapter);
            recyclerview.setNestedScrollingEnabled(false);
            serviceAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onServiceItemClick(baseQuickAdapter, view, position));
            headView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_shape_service_manage));
            ImageView imageManage = headView.findViewById(R.id.iv_manager);
            imageManage.setVisibility(View.VISIBLE);
            imageManage.setOnClickListener(v -> onManageClick(v));
            adapter.addHeaderView(headView);
        }

        ServiceDao serviceDao = AppDataBase.getInstance(context).serviceDao();

        // On first launch, seed the common services; afterwards load them from the database
        if (!SpUtils.getBoolean(context, "common_service_key")) {
            // The flag is set before seeding, so seeding runs only once unless the remote request
            // fails and clears it.
            SpUtils.putBoolean(context, "common_service_key", true);
            if (FeatureSwitch.isEnabled()) {
                loadRemoteServices();
            } else {
                // Example: for groups A (isHaveChild 1), B [b1, b2], C (empty), D [d1] and E [e1],
                // only A to D are examined. A is skipped for having children and C for being
                // empty, so the grid becomes [b1, d1]; E is never considered.
                for (int i = 0; i < Math.min(serviceGroups.size(), 4); i++) {
                    ServiceGroupBean serviceGroupBean = serviceGroups.get(i);
                    if (serviceGroupBean.getIsHaveChild() != 1) {
                        if (serviceGroupBean.getServiceList() != null && !serviceGroupBean.getServiceList().isEmpty()) {
                            recommendList.add(serviceGroups.get(i).getServiceList().get(0));
                        }
                    }
                }
                List<ServiceData> serviceList = new ArrayList<>();
                for (ServiceBean serviceBean : recommendList) {
                    ServiceData serviceData = new ServiceData();
                    serviceData.setServiceId(serviceBean.getId());
                    serviceData.setService(serviceBean);
                    serviceList.add(serviceData);
                }
                // The seeded services are written before display so the else branch finds them on
                // later uses.
                serviceDao.insertAll(serviceList);

                serviceAdapter.setList(recommendList);
            }
        } else {
            // On later uses each stored service is checked against the current groups. Services no
            // longer offered are removed from the list and from the database; the rest are shown
            // in stored order.
            List<ServiceData> serviceList = serviceDao.getAll();
            if (serviceList != null && !serviceList.isEmpty()) {
                Iterator<ServiceData> iterator = serviceList.iterator();
                while (iterator.hasNext()) {
                    ServiceData serviceData = iterator.next();
                    ServiceBean serviceBean = serviceData.getService();
                    boolean isRemove = isUnlisted(serviceBean);
                    if (isRemove) {
                        iterator.remove();
                        serviceDao.deleteById(serviceBean.getId());
                    } else {
                        recommendList.add(serviceBean);
                    }
                }

                serviceAdapter.setList(recommendList);
            }
        }
    }

    private void onManageClick(View view) {
        Bundle bundle = new Bundle();
        // Sends the groups to the manage screen with request code 0. Its answer comes back through
        // onActivityResult.
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList) serviceGroups);
        RouteNavigator.startFragmentForResult(this, "/main/ServiceManageActivity", bundle, 0);
    }

    public final boolean isUnlisted(ServiceBean serviceBean) {
        // Starts as unlisted and flips only on an id match in some group. With null or empty
        // serviceGroups every service counts as unlisted, so all stored rows would be deleted.
        boolean isRemove = true;
        if (serviceGroups != null && !serviceGroups.isEmpty()) {
            for (ServiceGroupBean serviceGroupBean : serviceGroups) {
                List<ServiceBean> list = serviceGroupBean.getServiceList();
                if (list != null && !list.isEmpty()) {
                    for (ServiceBean bean : list) {
                        if (serviceBean.getId().equals(bean.getId())) {
                            isRemove = false;
                            // break leaves only the inner loop, so later groups are still scanned,
                            // but the result cannot go back to true. The comparison calls equals
                            // on the stored service's id, so that id must be non-null.
                            break;
                        }
                    }
                }
            }
        }
        return isRemove;
    }
}
