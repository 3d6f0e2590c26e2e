/*
 * Shows the user's collected news as a paged list, built on the base list fragment's adapter,
 * recyclerView, emptyLayout, pageNum and pageSize. Each page request runs on the io scheduler, is
 * parsed with Gson into a Page, and reaches showPage or showFailure on the main thread. In edit
 * mode a tap posts a cancel and drops the row once the server answers 200; otherwise it opens the
 * item. All requests are held in disposables until onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.me.CollectionAdapter;
import app.network.ApiUrls;
import app.network.HttpManager;
import app.news.adapter.MultiTypeBaseAdapter;
import app.util.RouteNavigator;
import app.util2.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * My collected news, page by page (appServer/collect/list). A tap opens the item; in edit mode a
 * tap takes it out of the collection (appServer/collect/cancel) and off the list.
 */
@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseLRecyclerViewFragment<CollectionBean, XYBaseViewHolder> {

    public static final String LIST_URL = ApiUrls.BASE_URL + "appServer/collect/list";
    /**
     * CANCEL_URL is also used by CollectionMediaFragment, so both lists cancel through the same
     * endpoint.
     */
    public static final String CANCEL_URL = ApiUrls.BASE_URL + "appServer/collect/cancel";

    /** One page of the answer: the rows and the page count. */
    public static class Page {
        /**
         * Only status 200 counts as success; pages is the total page count that switches load-more
         * off.
         */
        public int status;
        public String msg;
        public int pageNum;
        public int pages;
        public List<CollectionBean> list;
    }

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected MultiTypeBaseAdapter<CollectionBean, XYBaseViewHolder> createAdapter() {
        // Row taps go to onCollectionClick; isEditMode and setEditMode cast adapter back to
        // CollectionAdapter, which relies on this method.
        CollectionAdapter collectionAdapter = new CollectionAdapter(getActivity());
        collectionAdapter.setListener(this::onCollectionClick);
        return collectionAdapter;
    }

    public boolean isEditMode() {
        return ((CollectionAdapter) adapter).isEditMode();
    }

    public void setEditMode(boolean editMode) {
        ((CollectionAdapter) adapter).setEditMode(editMode);
    }

    @Override
    protected void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(1);
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    @Override
    public void onLoadMore() {
        // After page 2 has been shown pageNum is 2, so this asks for page 3.
        requestPage(pageNum + 1);
    }

    private ApiService api() {
        return HttpManager.getInstance().createService(ApiService.class);
    }

    public void requestPage(int page) {
        // Copies the base parameters into a new map before adding the paging keys, sent as
        // strings.
        Map<String, Object> params = new HashMap<>(new BaseParam().getMapNotNull());
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        disposables.add(api().get(LIST_URL, params)
                .map(this::parsePage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPage, e -> showFailure(e.getMessage())));
    }

    private Page parsePage(Response<ResponseBody> response) throws Exception {
        // Error bodies are parsed too, so a status and msg in a non-2xx answer reach showFailure.
        // With no body, Gson gets an empty string and returns null, and a blank Page with status 0
        // is used instead.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        Page result = new Gson().fromJson(body != null ? body.string() : "", Page.class);
        return result != null ? result : new Page();
    }

    public void showPage(Page result) {
        if (result.status != 200) {
            showFailure(result.msg);
            return;
        }
        // A missing or zero pageNum counts as 1, so the first argument below is true and the next
        // load-more asks for page 2.
        pageNum = Math.max(1, result.pageNum);
        adapter.replaceItems(pageNum == 1, result.list);
        recyclerView.refreshComplete(pageSize);
        // With pageNum 3 and pages 3, or with pages 0 when the field is absent, load-more is
        // switched off.
        recyclerView.setNoMore(pageNum >= result.pages);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    private void showFailure(String message) {
        recyclerView.refreshComplete(pageSize);
        ToastUtils2.show(message);
        // The error screen appears only when no rows are shown; otherwise the existing rows stay
        // and only the toast reports the failure.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
    }

    private void onCollectionClick(CollectionBean bean, int position) {
        if (isEditMode()) {
            cancelCollection(bean);
        } else {
            RouteNavigator.openNews(getActivity(), new NewsItemBean(bean.getId(), bean.getContentType()));
        }
    }

    public void cancelCollection(CollectionBean bean) {
        Map<String, String> fields = new HashMap<>(new BaseParam().getMapNotNull());
        fields.put("contentId", bean.getId());
        disposables.add(api().postForm(CANCEL_URL, fields)
                .map(this::parsePage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 200) {
                        // The row is removed only after the server confirms, and removing the last
                        // one switches to the empty state; the reply's list is not used.
                        adapter.removeItem(bean);
                        if (adapter.getItemCount() == 0) {
                            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
                        }
                    } else {
                        ToastUtils2.show(result.msg);
                    }
                }, e -> ToastUtils2.show(e.getMessage())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every pending request so no callback touches the views after the fragment is
        // gone.
        disposables.clear();
    }
}
