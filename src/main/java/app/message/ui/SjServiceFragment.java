/*
 * Builds a services tab. It requests the full service list from the server and uses the empty
 * layout to show loading, no-data and retry states. On success it places a
 * ServiceRecommendFragment holding the groups into a child container. All services are also
 * flattened into one list, which the search button passes to the search screen. When not in
 * detailed mode, the toolbar sits below the status bar and fades from clear to white as the page
 * scrolls. Visible time is reported to Analytics: started on resume and stopped on pause.
 */
package app.message.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.Analytics;
import app.api.UserApi;
import app.channel.RxLifecycle;
import app.util2.DensityUtils;
import app.network.HttpManager;
import app.news.list.BaseLoadFragment;
import app.util.RouteNavigator;
import app.util.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSjServiceBinding;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 政务生活
 */
@Route(path = "/main/SjServiceFragment")
public class SjServiceFragment extends BaseLoadFragment<FragmentSjServiceBinding> {
    /**
     * Marked for ARouter injection, and initBundle also reads it from the bundle's tabName key.
     */
    @Autowired
    public String tabName;
    /**
     * Read in initWidget and used as the header background whenever red mode is off.
     */
    public int themeColor;
    /**
     * The scroll offset in pixels (100dp) at which the toolbar becomes fully opaque. It is set
     * only when not in detailed mode.
     */
    public float scrollDistance;
    /**
     * When true, the toolbar gets no status-bar padding and no fading on scroll.
     */
    public boolean isDetailed;

    /**
     * Holds the services of every group, refilled by showServiceGroups. The search button passes
     * this list, so it is empty until a request succeeds.
     */
    public ArrayList<ServiceBean> services = new ArrayList<>();

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            isDetailed = bundle.getBoolean("isDetaild", false);
            tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // loading state while the services are requested
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty layout repeats the same request, which covers both the no-data and
        // error states that requestServices sets.
        viewBinding.emptyView.setOnLayoutClickListener(v -> requestServices());
        requestServices();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23 onward, which is why this method
     * carries the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        themeColor = AppThemeInstance.getInstance().getThemeColorInt();
        if (!isDetailed) {
            // Top padding equal to the status bar height keeps the toolbar content below the
            // status bar.
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        viewBinding.tvTitle.setText(tabName);
        viewBinding.ivSearch.setOnClickListener(view -> {
            Bundle bundle1 = new Bundle();
            // Passes whatever services have loaded so far, which may be an empty list.
            bundle1.putParcelableArrayList("KEY_DATA", services);
            RouteNavigator.navigateRoute("/main/GovernmentServiceSearchActivity", bundle1);
        });
        if (AppThemeInstance.getInstance().isRedMode()) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(drawable);
        } else {
            viewBinding.ivHeadBg.setBackgroundColor(themeColor);
        }
        if (!isDetailed) {
            scrollDistance = DensityUtils.dp2px(context, 100.0F);
            viewBinding.nestScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onToolbarScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    private void onToolbarScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Example: if 100dp is 300px, scrollY 150 gives 0.5 and alpha 127, which is still below
        // the switch point. Any scrollY of 300 or more is clamped to 1, giving alpha 255.
        float fraction = scrollY / scrollDistance;
        if (fraction > 1) {
            fraction = 1;
        }
        viewBinding.llToolBar.setBackgroundColor(Color.argb((int) (255 * fraction), 255, 255, 255));
        // Past the halfway point the toolbar is mostly white, so the title appears and the search
        // icon and status bar icons turn dark for contrast. Below it they stay white over the
        // colored header.
        if (fraction > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setDarkStatusBarIcons(getActivity());
        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setLightStatusBarIcons(getActivity());
        }
    }

    public final void requestServices() {
        // The request runs on the io scheduler, delivers on the main thread for the view updates,
        // and is bound to the context's lifecycle.
        HttpManager.getInstance()
                .createService(UserApi.class)
                .getServiceList(new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(context))
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult result) {
                        // hide the empty layout
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // HIDE_LAYOUT set above is overridden here, so a failed or null result ends in
                        // the no-data state.
                        if (result == null || !result.isSuccess()) {
                            // no data
                            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                            return;
                        }
                        // A null list leaves the empty layout hidden and adds no child fragment.
                        List<ServiceGroupBean> serviceGroups = result.getList();
                        if (serviceGroups != null) {
                            showServiceGroups(serviceGroups);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // same state as a failed result, so the loading state does not stay
                        viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void showServiceGroups(List<ServiceGroupBean> serviceGroups) {
        // The list is cleared first so that a repeated successful request does not duplicate
        // services in the search list.
        services.clear();
        for (ServiceGroupBean groupBean : serviceGroups) {
            services.addAll(groupBean.getServiceList());
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the transaction go through even when the response arrives
        // after the fragment's state was saved.
        transaction.add(R.id.fl_container_fragment, ServiceRecommendFragment.newInstance((ArrayList) serviceGroups)).commitAllowingStateLoss();
    }


    /**
     * Both the normal resume and the lazy-load resume start the duration tracking; pause stops it.
     */
    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        stopTracking();
    }


    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        startTracking();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        startTracking();
    }

    public final void startTracking() {
            Analytics.getInstance().trackServiceDuration(true);
    }

    public final void stopTracking() {
            Analytics.getInstance().trackServiceDuration(false);
    }
}
