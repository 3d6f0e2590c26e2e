/*
 * Shows a paged list of a media account's contents in a RecyclerView; which contents is chosen by
 * the arguments set in one of three factories. onCreateView builds the list, its adapter and the
 * presenter. onLazyLoadResume loads page 1 and the more button loads the next page, both through
 * loadPage, which picks the relative, category or type request from the arguments and stores the
 * page in pageNum. The presenter answers through handleMediaNewsList or handleLiveList, and both
 * end in showPage, which replaces the rows on page 1 and appends them otherwise. handleError rolls
 * pageNum back, and the presenter is destroyed with the view.
 */
package pn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;

import app.news.list.SubscribeBaseFragment;
import app.util.RouteNavigator;
import app.util2.ImageLoader;

/**
 * The contents of a media account's tab (route "/subscribe/fragment/MediaNewsListFragment"): those of
 * one of its categories (newCategoryFragment) or of one of its services (newServiceFragment), a page
 * at a time; a content opens its detail page.
 */
@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaFragmentFactory extends SubscribeBaseFragment implements MediaNewsListWrapper.View {

    /**
     * A page holding fewer items than this is taken as the last one, and the more button is
     * hidden.
     */
    public static final int PAGE_SIZE = 20;

    public MediaNewsListPresenter presenter;
    public BaseQuickAdapter<NewsItemBean, BaseViewHolder> adapter;
    public TextView tvEmpty;
    public TextView tvMore;
    /**
     * The page last requested. showPage reads it to choose between replacing and appending, and
     * handleError steps it back.
     */
    public int pageNum = 1;

    /** The contents of a category of the media account (categoryId; the type is the category's kind). */
    public static MediaFragmentFactory newCategoryFragment(int isFollowed, String mediaId, String type, int from, String name, String categoryId) {
        // A non-empty categoryId makes loadPage send the category request.
        Bundle args = new Bundle();
        args.putInt("isFollowed", isFollowed);
        args.putString("mediaId", mediaId);
        args.putString("type", type);
        args.putInt("from", from);
        args.putString("name", name);
        args.putString("categoryId", categoryId);
        MediaFragmentFactory fragment = new MediaFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    /** The contents of a service of the media account (all its contents of the service's kinds). */
    public static MediaFragmentFactory newServiceFragment(int isFollowed, String mediaId, String serviceId, int from, String mediaName) {
        // No categoryId is put, so loadPage falls through to the type request, which carries
        // serviceId and contentTypes().
        Bundle args = new Bundle();
        args.putInt("isFollowed", isFollowed);
        args.putString("mediaId", mediaId);
        args.putString("serviceId", serviceId);
        args.putInt("from", from);
        args.putString("name", mediaName);
        MediaFragmentFactory fragment = new MediaFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    /** Contents of media accounts other than the one named (the recommendations under an article). */
    public static MediaFragmentFactory newRelativeFragment(String mediaId) {
        // loadPage checks the relative flag first, so these arguments always give the relative
        // request, carrying only mediaId and the page.
        Bundle args = new Bundle();
        args.putString("mediaId", mediaId);
        args.putBoolean("relative", true);
        MediaFragmentFactory fragment = new MediaFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_list, container, false);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvMore = view.findViewById(R.id.tv_more);
        // Asks for the page after the last one requested; loadPage itself updates pageNum.
        tvMore.setOnClickListener(v -> loadPage(pageNum + 1));
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<NewsItemBean, BaseViewHolder>(R.layout.item_subscribe_news) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
                holder.setText(R.id.tv_news_title, item.getTitle());
                holder.setText(R.id.tv_news_time, item.getPublishTime());
                ImageView cover = holder.getView(R.id.iv_news_cover);
                String image = item.getMCoverImg_s();
                // An empty cover address hides the image view, but the loader is still called with
                // it.
                cover.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
                ImageLoader.load(ImageLoader.MODE_ROUND, getContext(), cover, image);
            }
        };
        // A tap opens the tapped content through RouteNavigator, reading it from the adapter's
        // current data.
        adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.openNews(getActivity(), adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        // The presenter is made together with the view, so each new view gets a fresh presenter,
        // and onDestroyView destroys it.
        presenter = new MediaNewsListPresenter(getContext(), this);
        presenter.start();
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        // Each call reloads from page 1, replacing whatever pages were shown.
        loadPage(1);
    }

    public void loadPage(int page) {
        // Without arguments an empty Bundle is used. Its getString calls return null, so the type
        // request is sent with a null mediaId and serviceId.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // The order of checks decides the request: the relative flag wins over categoryId, and
        // categoryId wins over the service request.
        if (args.getBoolean("relative")) {
            GetContentListByRelativeParams params = new GetContentListByRelativeParams();
            params.mediaId = args.getString("mediaId");
            params.pageNum = page;
            presenter.requestMediaNewsList(params);
        } else if (!TextUtils.isEmpty(args.getString("categoryId"))) {
            GetContentListByCategoryParams params = new GetContentListByCategoryParams();
            params.mediaId = args.getString("mediaId");
            params.categoryId = args.getString("categoryId");
            params.pageNum = page;
            presenter.requestMediaNewsList(params);
        } else {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = args.getString("mediaId");
            params.contentTypes = contentTypes();
            params.serviceId = args.getString("serviceId");
            params.pageNum = page;
            presenter.requestMediaNewsList(params);
        }
        // Stores the requested page for showPage and handleError; a tap on more after page 2 sets
        // it to 3.
        pageNum = page;
    }

    /** The kinds of contents shown (all kinds by default). */
    public String contentTypes() {
        return "";
    }

    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        showPage(result);
    }

    @Override
    public void handleLiveList(NewsContentResult result) {
        showPage(result);
    }

    public void showPage(NewsContentResult result) {
        // A null result or a null list counts as an empty page. The list is copied before it goes
        // to the adapter.
        ArrayList<NewsItemBean> list = result == null || result.getList() == null ? new ArrayList<>() : new ArrayList<>(result.getList());
        // Page 1 replaces the rows; later pages are appended.
        if (pageNum == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // The empty text follows the whole list, not the page. An empty later page keeps the
        // earlier rows and hides only the more button.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // A page of 20 keeps the more button; a page of 13 hides it.
        tvMore.setVisibility(list.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result) {
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Steps back so the next more tap asks again for the page that failed. A failed page 3
        // leaves pageNum at 2, and the tap then requests page 3; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after destroy, so a later onDestroyView does not destroy it twice;
        // onCreateView builds a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
