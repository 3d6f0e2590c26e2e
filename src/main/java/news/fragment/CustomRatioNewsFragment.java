/*
 * Shows one channel's news as a two-column grid whose adapter gets a ratio string from the
 * fragment arguments. initBundle stores the channel and that string, initWidget passes both to the
 * adapter after the base setup has run, and getData asks the presenter for the current page of
 * that channel; banner results are ignored.
 */
package news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import decoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.news.adapter.CustomRatioAdapter;

@Route(path = "/news/fragment/CustomRatioNewsFragment")
public class CustomRatioNewsFragment extends NewsFragment {

    public String customRatio;

    @Override
    public void getData() {
        // Skips the request while no presenter is attached instead of failing; the three false
        // flags and the stored channel and page number go straight to the presenter.
        if (presenter == null) return;
        presenter.requestNewsData(false, false, false, channelBean, pageNum);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelBean = bundle.getParcelable("channel");
            // The ratio can stay null when the key is absent, and the adapter receives it
            // unchanged.
            customRatio = bundle.getString("custom_ratio");
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new CustomRatioAdapter(context);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Runs after super.initWidget so the adapter already exists; it reads channelBean's id, so
        // the arguments must have held a "channel" entry.
        if (adapter instanceof CustomRatioAdapter) {
            ((CustomRatioAdapter) adapter).setCustomRatio(customRatio);
            ((CustomRatioAdapter) adapter).setListRatio(channelBean.getId());
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The same 12 dp value is converted to pixels for both spacing arguments, so the grid gap
        // is even.
        return new SpaceItemDecoration(ScreenUtils.dip2px(context, 12.0F), ScreenUtils.dip2px(context, 12.0F));
    }

    /**
     * Left empty so that banner data from the presenter never reaches the base banner handling for
     * this grid.
     */
    @Override
    public void handleBannerResult(NewsContentResult contentResult) {
    }
}
