/*
 * Shows the user's coupons in a pull-to-refresh list and routes taps on a coupon's rule and status
 * views to a web page, a dialog or a QR scanner. initData fetches the list only on its first call
 * and switches off load more. Refresh and load more both re-run getData. Its observer stops the
 * refresh animation and then either replaces or appends the adapter data, depending on the base
 * class's isRefresh flag.
 */
package app.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.news.list.BaseRecyclerFragment;
import app.me.dialog.CouponPayCodeDialog;
import app.me.dialog.CouponRuleDialog;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.util.JsBridgeScanner;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.wallet.CouponBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.FragmentCouponUseBinding;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CouponUseFragment2 extends BaseRecyclerFragment<FragmentCouponUseBinding> {

    /**
     * Guards initData so the network fetch runs only once for this fragment instance, even if
     * initData is called again.
     */
    public boolean firstLoad = true;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new CouponAdapter(0);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        if (firstLoad) {
            getData();
            firstLoad = false;
        }
        // Load more is switched off; getCouponList takes no page argument.
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onCouponViewClick(adapter1, view, position));
        adapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty_no_data, null));


    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    private void onCouponViewClick(BaseQuickAdapter adapter, View view, int position) {
        CouponBean bean = (CouponBean) adapter.getData().get(position);
        int id = view.getId();
        // Rule tap: isQrCode 0 opens the web rule page with the coupon code as a query parameter.
        // Any positive isQrCode with a non-empty rule shows the rule dialog. A negative isQrCode,
        // or an empty rule, does nothing.
        if (id == R.id.tv_rule) {
            //规则
            if (bean.isQrCode == 0) {
                String url = "https://prod-app-frontend.portal.example/meal-card2.0/#/couponRule?couponCode=" + bean.couponCode;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", url)).withBoolean("getHtmlTitle", false).navigation();
            } else if (bean.isQrCode >= 0 && !TextUtils.isEmpty(bean.rule)) {
                new CouponRuleDialog(getContext()).showCoupon(bean);
            }
        } else if (id == R.id.tv_status_name) {
            //跳转链接 or 展示支付码
            if (!TextUtils.isEmpty(bean.url)) {
                // A non-empty url wins over the QR setting. This page is asked to take its title
                // from the loaded HTML, unlike the rule page.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", bean.url)).withBoolean("getHtmlTitle", true).navigation();
            } else if (bean.isQrCode == 0) {
                // With no url and isQrCode 0, the camera scanner runs and each scanned code is
                // passed to the wallet pay screen. Any other isQrCode shows the coupon's pay-code
                // dialog.
                JsBridgeScanner.INSTANCE.scan(this, qrCode -> {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/WalletPayActivity").withString("qrCode", qrCode).navigation();
                    return null;
                });
            } else {
                new CouponPayCodeDialog(getContext()).showCoupon(bean);
            }
        }

    }

    public final void getData() {
        ApiService service = HttpManager.getInstance().createService(ApiService.class);
        service.getCouponList().compose(ResponseTransformers.handleBaseResponse()).subscribe(new BaseObserver<List<CouponBean>>() {
            @Override
            public void onSuccess(List<CouponBean> list) {
                // The refresh animation is stopped before the data changes, on success and on
                // error alike; on error the existing rows are left as they are.
                finishRefreshLayout();
                if (isRefresh) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefreshLayout();
            }
        });
    }
}
