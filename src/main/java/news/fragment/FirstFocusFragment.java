/*
 * Shows a channel's news list with a horizontal card carousel as its header, built from banner
 * results, and changes the page background and refresh-header colours depending on whether that
 * carousel is present. Banner and list results arrive through handlers overridden from
 * FirstNewsFragment. handleBannerResult creates the carousel once, reconfigures it on each later
 * result and adds it as the adapter's header only when there is no header yet. Floating and popup
 * ads are looked up by the current channel's id through AdvertManager. Banner taps open the tapped
 * article through RouteNavigator.
 */
package news.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ui.dialog.BannerItemBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import app.channel.AdvertManager;

import app.news.adapter.NewsListAdapter;

import java.util.List;

import app.util2.DensityUtils;

import app.util.RouteNavigator;

@Route(path = "/news/fragment/FirstFocusFragment")
public class FirstFocusFragment extends FirstNewsFragment {
    /**
     * Created lazily on the first non-empty banner result and kept afterwards, so a later refresh
     * reconfigures the same view instead of building a new one.
     */
    public CarouselView2<NewsItemBean> carousel2;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBgColor();
    }

    /**
     * Left empty, so channel-list results delivered by code are ignored on this page.
     */
    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        //do nothing
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        List<NewsItemBean> data = newsContentResult.getList();
        // A null or empty list takes the else branch, which drops all header views and restores a
        // white background.
        if (data != null && !data.isEmpty()) {
            if (carousel2 == null) {
                carousel2 = new CarouselView2<>(context);
            }
            carousel2.setData(new BannerItemBinder(), data);
            carousel2.setScale(1.0f);
            carousel2.setCarouselTopMargin(16);
            carousel2.setCarouselBottomMargin(16);
            ViewPager2 pager2 = carousel2.findViewById(R.id.viewPager2_carousel);
            View view = pager2.getChildAt(0);
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                recyclerView.setClipToPadding(false);
                // With clipToPadding off, the pager's padding area still shows content. One card
                // gets 16dp on each side, while several cards get 12dp on the left and 40dp on the
                // right, where the following card can show.
                if (data.size() == 1) {
                    recyclerView.setPadding((int) DensityUtils.dpToPx(context, 16f), 0, (int) DensityUtils.dpToPx(context, 16f), 0);
                } else {
                    recyclerView.setPadding((int) DensityUtils.dpToPx(context, 12f), 0, (int) DensityUtils.dpToPx(context, 40f), 0);
                }
            }

            carousel2.setInfinite(false);
            carousel2.setItemInterval(12f);
            carousel2.setPlayDuration(10000);
            carousel2.setIndicatorsVisibility(View.GONE);
            carousel2.setOnItemClickListener((this::onBannerItemClick));
            // The header count check keeps repeated banner results from stacking several carousels
            // above the list. When the header already exists it is this same carousel2, already
            // reconfigured above.
            if (adapter.getHeaderLayoutCount() < 1) {
                adapter.addHeaderView(carousel2);
            }
            ((NewsListAdapter) adapter).setHasBanner(true);
            // The refresh header gets the non-top style in both branches; only the root background
            // differs, transparent with a banner and white without one.
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            setRefreshHeaderStyle(false);
        } else {
            setRefreshHeaderStyle(false);
            adapter.removeAllHeaderView();
            ((NewsListAdapter) adapter).setHasBanner(false);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        // List results go straight to the inherited applyNewsResult with no extra handling on this
        // page.
        applyNewsResult(newsContentResult);
    }

    /**
     * Only the tapped item is used; the position is ignored.
     */
    private void onBannerItemClick(NewsItemBean bean, int pos) {
        RouteNavigator.openNews(context, bean);
    }

    @Override
    public boolean isSettingBgColor() {
        return false;
    }

    /**
     * 显示待定弹窗
     */

    @Override
    public void showPendingPopData() {
        // Without a current channel there is no id to look the floating ad up by, so nothing is
        // fetched.
        final ChannelBean selectedChannel = getCurrentChannel();
        if (null == selectedChannel) {
            return;
        }
        pendingPopData = AdvertManager.getInstance().getFloatAd(selectedChannel.getId());
        // When rootView is null, the fetched ad stays in pendingPopData; the field is cleared only
        // after showPopBean has run.
        if (null == pendingPopData || rootView == null) {
            return;
        }
        showPopBean(pendingPopData);
        pendingPopData = null;
    }

    /**
     * 显示弹窗
     */
    @Override
    public void showPopDialog() {

        final ChannelBean selectedChannel = getCurrentChannel();
        if (null == selectedChannel) {
            return;
        }
        PopDataBean popDataBean = AdvertManager.getInstance().getPopupAd(selectedChannel.getId());
        // No popup is shown when the channel has no popup ad, the view is gone, or popNewsDialog
        // is already set.
        if (popDataBean == null || rootView == null || popNewsDialog != null) {
            return;
        }
        PopNewsDialog dialog = PopNewsDialog.newInstance(popDataBean);
        // The dialog is added to the child fragment manager under the class's simple name as its
        // tag.
        dialog.show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
    }

    /**
     * Only SmartRefreshHeaderView headers are restyled; any other header type is left as it is.
     * Every caller in this class passes false.
     */
    public final void setRefreshHeaderStyle(boolean top) {
        com.scwang.smart.refresh.layout.api.RefreshHeader header = refreshLayout.getRefreshHeader();
        if (header instanceof SmartRefreshHeaderView) {
            // The other branch uses grey text and the default progress colour.
            if (top) {
                ((SmartRefreshHeaderView) header).setStatusTextColor(Color.WHITE);
                ((SmartRefreshHeaderView) header).setProgressColor(Color.WHITE);
            } else {
                ((SmartRefreshHeaderView) header).setStatusTextColor(ContextCompat.getColor(context, com.dravator.basic.common.R.color.color_66));
                ((SmartRefreshHeaderView) header).setProgressColor(SmartRefreshHeaderView.DEFAULT_PROGRESS_COLOR);
            }
        }
    }

    @Override
    public void getData() {
        // Requests news for the inherited channelBean and pageNum through the presenter.
        presenter.requestNewsData(true, true, true, channelBean, pageNum);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // showLastDivider adds a divider after the final item as well. The provider returns
        // divider_news_list_tran for position 0 and divider_news_list for every other position.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this.context).showLastDivider().drawableProvider(new com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.DrawableProvider() {
            @Override
            public Drawable drawableProvider(int position, RecyclerView recyclerView) {
                if (position == 0) {
                    return ContextCompat.getDrawable(FirstFocusFragment.this.context, R.drawable.divider_news_list_tran);
                }
                return ContextCompat.getDrawable(FirstFocusFragment.this.context, R.drawable.divider_news_list);
            }
        }).build();
    }
}
