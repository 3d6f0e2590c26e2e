/*
 * Shows one channel's search results as a paged news list. The factory packs the channel bean and
 * keyword into the arguments, initBundle reads them back, and the adapter and divider are picked
 * from the channel's alias and type. Each lazy resume, refresh and load-more calls getData, which
 * builds a request from the bean, the inherited pageNum and pageSize and the keyword, and hands it
 * to the presenter made in initData. Results come back through handleChannelAllContentsResult or
 * handleError, and onDestroy releases the presenter. initBundle must run before getData, which
 * reads channelBean without a null check.
 */
package search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RecyclerDecorations;

import androidx.annotation.NonNull;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.VideoStopEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.news.adapter.NewsHorVideoAdapter;
import app.news.adapter.NewsAtlasAdapter;
import app.news.adapter.NewsListAdapter;

import app.news.list.NewsListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;


public class ChannelSearchFragment extends NewsListFragment implements SearchNewsFragmentWrapper.View {
    /**
     * Argument key for the parcelable bean; the keyword uses the literal "search_key", and
     * initBundle must read both under the same keys.
     */
    public static final String CHANNEL_BEAN_KEY = "channel_bean";
    public ChannelBean channelBean;
    public String searchKey;
    public SearchNewsFragmentWrapper.Presenter presenter;

    /**
     * Both values go into the fragment arguments so they come back when the system recreates the
     * fragment.
     */
    public static ChannelSearchFragment newInstance(ChannelBean channelBean, String keyword) {
        ChannelSearchFragment mergeSearchFragment = new ChannelSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHANNEL_BEAN_KEY, channelBean);
        bundle.putString("search_key", keyword);
        mergeSearchFragment.setArguments(bundle);
        return mergeSearchFragment;
    }

    /**
     * A virtual channel carries only the code as its id. getData then leaves channelId unset and
     * sends that code, page and keyword only.
     */
    public static ChannelSearchFragment newVirtualInstance(String channelCode, String keyword) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelCode);
        channelBean.setVirtual(true);
        return newInstance(channelBean, keyword);
    }

    /**
     * Same priority as getRecyclerAdapter so the divider matches the adapter: the special layout
     * first, then the hutu alias, else the parent's default.
     */
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        //特殊频道布局
        if (isSpecialLayoutChannel()) {
            return RecyclerDecorations.createCardDecoration(context);
        } else if (isHutuChannel()) {
            return RecyclerDecorations.createListItemDecoration(context);
        }

        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Order matters: a channel that passes both checks gets the horizontal video adapter,
        // because the special layout is tested first.
        if (isSpecialLayoutChannel()) {
            return new NewsHorVideoAdapter(context);
        } else if (isHutuChannel()) {
            return new NewsAtlasAdapter(context);
        }
        return new NewsListAdapter(context);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing entry leaves channelBean null; the is*Channel checks allow that, getData does
        // not.
        channelBean = bundle.getParcelable(CHANNEL_BEAN_KEY);
        searchKey = bundle.getString("search_key");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // The null check keeps a presenter already handed in through setPresenter.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // Only NewsListAdapter gets the channel; the video and atlas adapters used for special
        // channels get none.
        if(adapter instanceof NewsListAdapter){
            ((NewsListAdapter) adapter).setChannelBean(channelBean);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();

        // Shows the loading state before the first fetch when the fragment becomes visible.
        showLoading();

        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The superclass runs first, so any change it makes to pageNum is what getData sends.
        super.onRefresh(refreshLayout);

        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        getData();
    }

    public final void getData() {
        GetChannelAllContentsParams requestParam = new GetChannelAllContentsParams();
        if(!channelBean.isVirtual()){
            // A source type of "other" asks by the other-channel id; any other value, null
            // included, uses the plain id.
            String channelId = TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId();
            requestParam.setChannelId(channelId);
        }
        // A virtual channel keeps its code as its id and sends that as the code.
        requestParam.setChannelCode(channelBean.isVirtual() ? channelBean.getId() : channelBean.getAlias());
        requestParam.setPageNum(pageNum);
        requestParam.setPageSize(pageSize);
        requestParam.setKeyword(searchKey);

        // Each request carries the current theme colour.
        requestParam.setColor(AppThemeInstance.getInstance().getThemeColorHex());

        presenter.requestChannelAllContents(requestParam);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // Sets the end-of-list state from the result, then hands its rows to the inherited list
        // handling.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void handMergeRequest(NewsContentResult newsContentResult) {
        // Falls back to the interface's default; this fragment sends its requests through
        // requestChannelAllContents, not mergeRequest.
        SearchNewsFragmentWrapper.View.super.handMergeRequest(newsContentResult);
    }

    @Override
    public void handleError(boolean isListError, String apiName, int code, String errorMsg) {
        // Only failures of the channel-contents call are handled, matched by class name with case
        // ignored. Rows already shown stay visible; with none, the no-result view appears.
        if(GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(apiName)){
            if(adapter.getItemCount() > 0){
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is never consumed here.
        return false;
    }

    @Override
    public void showNoContent() {
        // Replaces the parent's empty state with the search-specific no-result view.
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    //判断是否为音乐频道
    @Override
    public boolean isAudioChannel() {
        return channelBean != null && channelBean.getChannelType() == 4;
    }

    //特殊频道布局
    public final boolean isSpecialLayoutChannel() {
        if (channelBean != null) {
            //特殊推荐频道
            if(TextUtils.equals(channelBean.getAlias(), "sptuijian")){
                return true;
            }
            //横版视频
            if (channelBean.getChannelType() == 2) {
                // For type 2 channels the theme setting decides: styles 1 and 2 use the special
                // layout, and any other value falls through to false.
                int showStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle2();
                switch (showStyle) {
                    case 1:
                    case 2:
                        return true;
                }
            }
        }
        return false;
    }

    public final boolean isHutuChannel() {
        // Exact alias match; a null bean or alias gives false.
        return channelBean != null && "xinhua_hutu_1_temp".equals(channelBean.getAlias());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is destroyed and nulled once, and the VideoStopEvent is posted only when a
        // presenter existed, so a second call does nothing.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
            org.greenrobot.eventbus.EventBus.getDefault().post(new VideoStopEvent());
        }
    }
}
