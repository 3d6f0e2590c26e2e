/*
 * A paged list of the user's comments. initView creates and starts a CommentListPresenter, and
 * onDestroy destroys it. loadData, onRefresh and onLoadMore all go through requestComments.
 * Replies reach handleCommentListResult, which merges the page into the adapter and updates the
 * no-more state and the empty layout. handleError keeps the empty layout hidden while items
 * remain. Tapping a comment opens the content it was written on.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import app.util.RouteNavigator;

import app.me.MineCommentAdapter;

import app.news.adapter.MultiTypeBaseAdapter;

import app.callback.CommentListCallbacks;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;

import app.util2.ToastUtils2;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {
    /**
     * requestComments dereferences this, so requests made before initView or after onDestroy throw
     * NullPointerException.
     */
    public CommentListPresenter commentPresenter;

    public static NewsCommentFragment newInstance() {
        NewsCommentFragment fragment = new NewsCommentFragment();
        return fragment;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment myMediaComment) {

    }

    @Override
    public void handleCommentListResult(CommentListResult commentListResult) {
        // Only status 200 is handled; any other status leaves the list, the empty layout and the
        // refresh state unchanged.
        if (commentListResult.status == 200) {

            // pageNum is taken from the reply rather than from the requested page, so onLoadMore's
            // pageNum + 1 follows the page the server returned.
            pageNum = commentListResult.getPageNum();

            // The flag passed to replaceItems is true only for page 1, so a refresh and later
            // pages go through the same call.
            adapter.replaceItems(pageNum == 1, commentListResult.getList());
            // HIDE_LAYOUT is set on every success and is replaced by 20 when the adapter ends up with
            // no items.
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, commentListResult.getPages());
            // For example, page 3 of 3 sets no-more, and page 2 of 3 still allows loading more.
            recyclerView.setNoMore(pageNum >= commentListResult.getPages());
            if(adapter.getItemCount() == 0){
                emptyLayout.setErrorType(20);
            }
        }
    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
        CommentListCallbacks.onCommentList(this, response);
    }

    @Override
    public void handleError(boolean isRefresh, String netTag, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
        ToastUtils2.show(errorMsg);
        recyclerView.refreshComplete(pageSize);
        // After a failed load-more the rows already shown stay visible; the empty layout appears
        // only when the adapter holds nothing.
        if (adapter.getItems().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemClick(int position, Object entity, View view) {
        // Every item is cast to CommentBean; the content id, type, list pattern and title are
        // copied into a NewsItemBean for navigation.
        CommentBean commentBean = (CommentBean) adapter.getItems().get(position);
        NewsItemBean newsItemBean = new NewsItemBean(commentBean.getContentId(), commentBean.getContentType());
        newsItemBean.setListpattern(commentBean.getmListpattern());
        newsItemBean.setTitle(commentBean.getOriginalTitle());
        RouteNavigator.openNewsWithAudio(mContext,newsItemBean,new AudioBean(1) );
    }

    @Override
    public void loadData() {
        // Shows the loading state before requesting whatever page pageNum currently holds.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestComments(pageNum);
    }

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        return new MineCommentAdapter<>(getActivity());
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Drops the base class's item decoration, so rows have no divider.
        recyclerView.removeItemDecoration(itemDecoration);
        commentPresenter = new CommentListPresenter(activity, this);
        commentPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != commentPresenter) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, which handleCommentListResult then uses to replace the
        // items.
        requestComments(1);
    }

    @Override
    public void onLoadMore() {
        requestComments(pageNum + 1);
    }

    public final void requestComments(int page) {
        MyCommentsParams myCommentsParams = new MyCommentsParams();
        myCommentsParams.setPageNum(page);
        myCommentsParams.setPageSize(pageSize);
        commentPresenter.requestCommentList(myCommentsParams);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        commentPresenter = (CommentListPresenter) presenter;
    }
}
