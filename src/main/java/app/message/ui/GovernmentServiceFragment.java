/*
 * Loads service groups from the user API and shows them in two places. The first group becomes a
 * paged carousel banner with three services per page, and the remaining non-empty groups become
 * sections in the recycler list. initData shows a loading state and starts the request, and
 * pull-to-refresh or tapping the empty layout runs the same request again. Each successful bind
 * rebuilds serviceList, the flat list that the search icon hands to the search screen. Unless
 * opened in detailed mode, the toolbar fades to white as the page scrolls, and the fragment's
 * resume and pause callbacks start and stop service-duration tracking in analytics.
 */
package app.message.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.ServiceBannerHolder;

import app.network.HttpManager;

import app.util.RouteNavigator;
import app.util.StatusBarUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentGovernmentServiceBinding;
import com.dravator.carousel.CarouselView2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util2.ClickFilter;

import io.reactivex.Observer;

import app.api.UserApi;

import app.channel.RxLifecycle;

import image.GlideHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.analytics.Analytics;

import app.adapter.ServiceSortAdapter;

import app.news.list.BaseRecyclerFragment;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.util2.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/GovernmentServiceFragment")
public class GovernmentServiceFragment extends BaseRecyclerFragment<FragmentGovernmentServiceBinding> {

    /**
     * Injected by the router and also overwritten from the "tabName" bundle entry in initBundle.
     * It becomes the toolbar title text.
     */
    @Autowired
    public String tabName;
    /**
     * The pixel distance (100dp) over which the toolbar goes from transparent to opaque white. It
     * is set only when isDetailed is false, which is also the only case where the scroll listener
     * that reads it is installed.
     */
    public float scrollThreshold;

    /**
     * Read from the "isDetaild" bundle key and false by default. When true, the toolbar gets no
     * status-bar padding and does not react to scrolling.
     */
    public boolean isDetailed;
    /**
     * The theme's primary colour value, read in initWidget. bindServiceGroups uses it for the
     * active banner indicator and a 40% alpha copy of it for inactive ones.
     */
    public int themeMode;

    /**
     * Every service currently shown, the banner group first and then each listed group in order.
     * The search screen receives this list when the search icon is tapped.
     */
    public ArrayList<ServiceBean> serviceList = new ArrayList<>();

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws a transparent 12dp gap between list items, including one after the last item.
        return new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.trans)
                .size((int) DensityUtils.dp2px(context, 12f))
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceSortAdapter();
    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            isDetailed = bundle.getBoolean("isDetaild", false);
            tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state stays until a response arrives. Once onNext or onError switches the
        // layout to the clickable no-data state, tapping it issues the request again.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestServiceData());
        requestServiceData();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle savedInstance) {
        super.initWidget(savedInstance);
        themeMode = AppThemeInstance.getInstance().getPrimaryColorValue();

        if (!isDetailed) {
            // Pads the top of the toolbar by the status bar height so its content sits below the
            // status bar. This is skipped in detailed mode.
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);
        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // serviceList is read at click time, so the search screen gets whatever the latest
            // successful bind produced, or an empty list if no data has arrived yet.
            bundle.putParcelableArrayList("KEY_DATA", serviceList);
            RouteNavigator.navigateRoute("/main/GovernmentServiceSearchActivity", bundle);
        });


        // In mode two the header uses a drawable background. Otherwise it gets a flat colour: blue
        // when getNonBlueThemeFlag returns 0, red for any other value.
        if (AppThemeInstance.getInstance().isModeTwo()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            int color = AppThemeInstance.getInstance().getNonBlueThemeFlag() == 0 ?
                    ContextCompat.getColor(context, R.color.color_theme_blue) : ContextCompat.getColor(context, R.color.color_theme_red);
            viewBinding.ivHeadBg.setBackgroundColor(color);
        }

        if (!isDetailed) {
            // The threshold and the listener are set together, so updateToolBarAlpha only ever
            // runs with a real threshold.
            scrollThreshold = DensityUtils.dp2px(context, 100f);
            viewBinding.nestScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateToolBarAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY));

        }
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Both resume callbacks start analytics duration tracking for services, and onPauseLoaded
        // stops it.
        resumeLoadingState();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        pauseLoadingState();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        super.onRefresh(layout);
        // Pull-to-refresh runs the full request again, and a successful result replaces the banner
        // and the list through bindServiceGroups.
        requestServiceData();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        resumeLoadingState();
    }

    private void updateToolBarAlpha(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example with a 300px threshold: scrollY 150 gives alpha 0.5 and a background alpha of
        // (int) 127.5 = 127. scrollY 600 gives 2, which is clamped to 1 for a fully opaque white
        // bar.
        float alpha = (scrollY / scrollThreshold);
        alpha = alpha > 1 ? 1 : alpha;
        viewBinding.llToolBar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
        // The switch happens strictly above half. At exactly 0.5 the title is still hidden, the
        // search icon stays white and the status bar icons stay light. Above half, the title shows
        // and the search icon and status bar icons turn dark against the mostly white bar.
        if (alpha > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setDarkStatusBarIcons(getActivity());
        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setLightStatusBarIcons(getActivity());
        }
    }

    /**
     * Clears serviceList on every non-empty bind so refreshes don't accumulate duplicates. A null
     * or empty response leaves the banner, the list and serviceList as they were.
     */
    public void bindServiceGroups(List<ServiceGroupBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        serviceList.clear();
        ServiceGroupBean firstGroup = list.get(0);
        // Only the first group feeds the banner, and its services also become the first entries of
        // serviceList.
        List<ServiceBean> serviceList1 = firstGroup.getServiceList();
        if (serviceList1 != null && !serviceList1.isEmpty()) {
            serviceList.addAll(serviceList1);
            viewBinding.rlBannerContainer.setVisibility(View.VISIBLE);
            viewBinding.tvServiceCategoryName.setText(firstGroup.getGroupname());
            GlideHelper.with(context)
                    .placeholder(R.drawable.ic_organ_service_type)
                    .load(firstGroup.getCoverImg())
                    .into(viewBinding.ivServiceCategoryIcon);
            // The first group is shown as a banner, three services per page
            List<ServiceGroupBean> bannerList = new ArrayList<>();
            int serviceSize = serviceList1.size();
            // This is a ceiling division. Example: 7 services give 7/3 = 2, plus one page for the
            // remainder, so 3 pages covering indexes 0–2, 3–5 and 6. 6 services give exactly 2
            // pages.
            int pageSize = serviceSize / 3;
            if (serviceSize % 3 != 0) {
                pageSize = pageSize + 1;
            }
            for (int i = 0; i < pageSize; i++) {
                ServiceGroupBean serviceGroupBean = new ServiceGroupBean();
                List<ServiceBean> bannerServiceList = null;
                // The last page takes whatever is left (1 to 3 items), so subList never runs past
                // the end. Each page is a subList view over the first group's list, not a copy.
                if (i == (pageSize - 1)) {
                    bannerServiceList = serviceList1.subList(3 * i, serviceList1.size());
                } else {
                    bannerServiceList = serviceList1.subList(3 * i, 3 * i + 3);
                }
                serviceGroupBean.setServiceList(bannerServiceList);
                bannerList.add(serviceGroupBean);
            }

            ServiceBannerHolder bannerHolder = new ServiceBannerHolder(context);
            // A new holder and a new page list are installed on every bind, replacing any pages
            // from an earlier response.
            viewBinding.cvBanner.setPages(bannerHolder, bannerList);
            viewBinding.cvBanner.setIndicatorDrawables(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12);
            viewBinding.cvBanner.setIndicatorColors(ColorUtils2.applyAlpha(0.4f, themeMode), themeMode);
            viewBinding.cvBanner.setItemInterval(12);
            viewBinding.cvBanner.setPlayDuration(5 * 1000);
            viewBinding.cvBanner.setOnItemClickListener((item, position) -> onServiceClick(item, position));
            // Looping and the page indicators are enabled only when there is more than one page.
            // The 10dp bottom padding on the holder is added only in that case, alongside the
            // visible indicators.
            if (pageSize > 1) {
                viewBinding.cvBanner.setInfinite(true);
                viewBinding.cvBanner.setIndicatorsVisibility(View.VISIBLE);
                bannerHolder.setBottomPadding((int) DensityUtils.dp2px(context, 10f));
            } else {
                viewBinding.cvBanner.setInfinite(false);
                viewBinding.cvBanner.setIndicatorsVisibility(View.GONE);
            }
        } else {
            // An empty or null first group hides the banner, but the remaining groups are still
            // processed below.
            viewBinding.rlBannerContainer.setVisibility(View.GONE);
        }

        if (list.size() > 1) {
            // Groups after the first go to the list. Groups with a null or empty service list are
            // left out of both the adapter data and serviceList.
            List<ServiceGroupBean> adapterList = list.subList(1, list.size());
            List<ServiceGroupBean> isHaveShowList = new ArrayList<>();
            for (ServiceGroupBean groupBean : adapterList) {
                if (groupBean.getServiceList() != null && !groupBean.getServiceList().isEmpty()) {
                    serviceList.addAll(groupBean.getServiceList());
                    isHaveShowList.add(groupBean);
                }
            }
            ((ServiceSortAdapter) adapter).setList(isHaveShowList);
        } else {
            ((ServiceSortAdapter) adapter).setList(new ArrayList<>());
        }
    }

    private void onServiceClick(Object item, int position) {
        // ClickFilter drops rapid repeated taps before any navigation happens.
        if (ClickFilter.isFastClick()) {
            return;
        }
        // This relies on the carousel passing the tapped ServiceBean as item.
        ServiceBean serviceBean = (ServiceBean) item;
        RouteNavigator.handleService(getContext(), serviceBean);
    }

    public final void requestServiceData() {
        // Sends a default ServiceParams map as the query. The work runs on the IO scheduler,
        // results arrive on the main thread, and the subscription is bound to the lifecycle of the
        // fragment's context.
        HttpManager.getInstance()
                .createService(UserApi.class)
                .requestServiceList(new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(context))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult response) {
                        // Any response hides the loading view first. An unsuccessful response then
                        // shows the clickable no-data state. A successful response with a null
                        // list leaves the current content as it was.
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (response != null && response.isSuccess()) {
                            List<ServiceGroupBean> list = response.getList();
                            if (list != null) {
                                bindServiceGroups(list);
                            }
                        } else {
                            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error shows the clickable no-data state, and its click
                        // handler from initData retries the request.
                        viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void pauseLoadingState() {
        Analytics.getInstance().trackServiceDuration(false);
    }

    public final void resumeLoadingState() {
        Analytics.getInstance().trackServiceDuration(true);
    }

}
