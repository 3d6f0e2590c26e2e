/*
 * Lists the content of one media account and reuses NewsListFragment for paging and refresh.
 * Factory methods pack the media id, name, content type, channel, owner flag and adapter type into
 * the arguments, and initBundle reads them back. Each base requestNewsList call goes through
 * loadNewsPage, which builds one of three parameter types chosen by adapterType. Results come back
 * through handleMediaNewsList into the base handleNewsList. Content types "17" and "13" are laid
 * out as a two-column grid with spacing. Item clicks open either a short-video pager or a news
 * page with audio info, depending on the item's content type.
 */
package app.mynews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NewsListHolder;
import app.router.RouterHelper;
import app.util.RouteNavigator;

import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.TakeHandAdapter;

import app.news.list.NewsListFragment;

import app.analytics.Analytics;

import app.util2.EventTracker;

import app.widget.SpaceItemDecoration;

import app.user.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MediaNewsListFragment extends NewsListFragment implements MediaNewsListWrapper.View {
    /**
     * Argument keys written by newInstanceWithChannel and read back in initBundle.
     */
    public static final String KEY_ID = "MediaNewsListFragment_id";
    public static final String KEY_NAME = "MediaNewsListFragment_name";
    public static final String KEY_CONTENT_TYPE = "MediaNewsListFragment_contentType";
    public static final String KEY_IS_OWNER = "MediaNewsListFragment_isOwner";
    public static final String KEY_ADAPTER_TYPE = "MediaNewsListFragment_adapterType";
    public static final String KEY_CHANNEL_ID = "MediaNewsListFragment_channelId";
    /**
     * Read with a default of 0 when absent, then sent with type requests and to the video detail
     * screen.
     */
    public int isOwner;
    public String mediaId;
    public String name;
    public String contentType;
    /**
     * 111, 112 or 113 selects the request built in loadNewsPage; any other value sends no request.
     */
    public int adapterType;
    public MediaNewsListWrapper.Presenter presenter;
    /**
     * Sent to the video detail screen as "pages".
     */
    public int pages = 0;
    public String channelId;

    @SuppressWarnings("unused")
    public static MediaNewsListFragment newInstance(int isOwner, String mediaId, String contentType, int adapterType, String name) {
        return newInstanceWithChannel(isOwner, mediaId, contentType, adapterType, name, "");
    }

    /**
     * The arguments are stored on the fragment and read back in initBundle, so they are available
     * once the fragment is initialised.
     */
    public static MediaNewsListFragment newInstanceWithChannel(int isOwner, String mediaId, String contentType, int adapterType, String name, String channelId) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, mediaId);
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_CONTENT_TYPE, contentType);
        bundle.putString(KEY_CHANNEL_ID, channelId);
        bundle.putInt(KEY_IS_OWNER, isOwner);
        bundle.putInt(KEY_ADAPTER_TYPE, adapterType);
        final MediaNewsListFragment fragment = new MediaNewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (contentType.equals("17") || contentType.equals("13")) {
            return new SpaceItemDecoration(ScreenUtils.dip2px(context, 1.0F));
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (contentType.equals("17") || contentType.equals("13")) {
            return new GridLayoutManager(context, 2);
        }
        return super.getLayoutManager();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new TakeHandAdapter(context);
    }

    @Override
    public void handleError(boolean show, String msg, int errCode, String detailMsg) {
        finishRefreshLayout();
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void handleMediaNewsList(NewsContentResult data) {
        noMoreData(data.noMoreData());
        handleNewsList(data.getList());
        if ((data.getList() == null || data.getList().size() == 0)&&isRefresh) {
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setVisibility(View.GONE);
            adapter.setEmptyView(View.inflate(context, R.layout.fragment_kanjian_empty_other, null));
        }

    }

    @Override
    public void handleLiveList(NewsContentResult result) {
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams requestPushUrlParams, GetPushUrlResult result) {

    }

    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
        channelId = args.getString(KEY_CHANNEL_ID);
        mediaId = args.getString(KEY_ID);
        name = args.getString(KEY_NAME);
        contentType = args.getString(KEY_CONTENT_TYPE);
        adapterType = args.getInt(KEY_ADAPTER_TYPE);
        isOwner = args.getInt(KEY_IS_OWNER, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
    }

    @Override
    public void initWidget(Bundle rootView) {
        super.initWidget(rootView);
        if (adapter instanceof TakeHandAdapter) {
            ((TakeHandAdapter) adapter).setRequestType(111);
        }
    }

    /**
     * Recreates the presenter if it is null, for example after onDestroy. Example: adapterType 112
     * with contentType "0" sends an empty categoryId, and with any other type it sends channelId.
     * Type 113 sends only the media id and page.
     */
    public final void loadNewsPage() {
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        if (adapterType == 111) {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = mediaId;
            params.isOwner = isOwner;
            params.contentTypes = contentType;
            params.pageNum = pageNum;
            params.userId = UserManager.getInstance().getUserId();
            presenter.requestMediaNewsList(params);
        } else if (adapterType == 112) {
            GetContentListByCategoryParams params = new GetContentListByCategoryParams();
            params.categoryId = TextUtils.equals("0", contentType) ? "" : channelId;
            params.mediaId = mediaId;
            params.userId = UserManager.getInstance().getUserId();
            params.pageNum = pageNum;
            presenter.requestMediaNewsList(params);
        } else if (adapterType == 113) {
            GetContentListByRelativeParams params = new GetContentListByRelativeParams();
            params.mediaId = mediaId;
            params.pageNum = pageNum;
            presenter.requestMediaNewsList(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsAdapter = (NewsListAdapter) adapter;
            final NewsItemBean data = (NewsItemBean) newsAdapter.getItem(position);
            if (data.getContentType() == 13) {
                final Bundle bundle = new Bundle();
                NewsListHolder.INSTANCE.setNews(newsAdapter.getData());
                bundle.putInt("page_num", pageNum - 1);
                bundle.putInt("pages", pages);
                bundle.putInt("mPosition", position);
                bundle.putInt("type", 111);
                bundle.putString("mediaId", mediaId);
                bundle.putInt("isOwner", isOwner);
                RouterHelper.getInstance().build("/main/ShortVideoDetailActivity").with(bundle).navigation();
            } else {
                AudioBean audioBean = new AudioBean(5);
                audioBean.setMediaId(mediaId);
                String itemMediaId = data.getChannelId();
                String itemMediaName = data.getChannelName();
                if (TextUtils.isEmpty(itemMediaId)) {
                    itemMediaId = mediaId;
                }
                if (TextUtils.isEmpty(itemMediaName)) {
                    itemMediaName = name;
                }
                data.setChannelId(itemMediaId);
                data.setChannelName(itemMediaName);
                RouteNavigator.openNewsWithAudio(context, data, audioBean);
                Analytics.getInstance().trackNewsListClick(data.getId(), data.getTitle(), itemMediaId, itemMediaName);
                EventTracker.flush();
            }
        }
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        loadNewsPage();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
