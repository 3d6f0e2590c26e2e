/*
 * Shows the user's comments on media content as a paged, pull-to-refresh list and opens the
 * commented content on tap. The base list fragment's paging calls go through requestPage to the
 * presenter. The presenter's reply arrives in handleMediaCommentListResult, which stores the page
 * number, fills the adapter and updates the no-more state. Failures are handled in handleError.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import app.util.RouteNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.user.CommentListPresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;
import com.dravator.basic.me.R;

import app.me.MineCommentAdapter;

import app.news.adapter.MultiTypeBaseAdapter;

import app.util2.ToastUtils2;

import app.callback.CommentListCallbacks;

import app.router.RouterHelper;

@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseLRecyclerViewFragment implements CommentListWrapper.View {

    public CommentListPresenter commentPresenter;

    @Override
    public void loadMore() {
        // Asks for the page after the last one received. pageNum changes only when a reply
        // arrives, so with pageNum 2, every loadMore before the reply requests page 3.
        requestPage(pageNum + 1);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        MineCommentAdapter<Object> commentAdapter = new MineCommentAdapter<>(getActivity());
        commentAdapter.setCommentType(1);
        return commentAdapter;
    }

    @Override
    public void initViews() {
        super.initViews();
        RouterHelper.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(itemDecoration);
        commentPresenter = new CommentListPresenter(context, this);
        // requestPage dereferences commentPresenter, so paging works only once it is set here and
        // stops once onDestroy clears it.
        commentPresenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    @Override
    public void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Unlike onRefresh, this reloads the current page rather than page 1.
        requestPage(pageNum);
    }

    public final void requestPage(int index) {
        CommentListParams params = new CommentListParams();
        params.setPageNum(index);
        params.setPageSize(pageSize);
        commentPresenter.requestMediaCommentList(params);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        // The cast needs a CommentListPresenter; any other presenter throws ClassCastException.
        this.commentPresenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleCommentListResult(CommentListResult commentResult) {

    }

    @Override
    public void handleStraitCircleCommentListResult(CommentListResponse response) {
        CommentListCallbacks.onCommentList(this, response);
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment commentListResponse) {
        // A reply with any other status is ignored, leaving the list and the empty layout
        // unchanged.
        if (commentListResponse.status == 200) {
            // 设置数据
            pageNum = commentListResponse.getPageNum();
            // The first argument is true only for page 1, so a refresh is told to replace the list
            // and later pages are told otherwise.
            adapter.replaceItems(pageNum == 1, commentListResponse.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // 设置page
            recyclerView.refreshComplete(pageSize, commentListResponse.getPages());
            // With 3 pages, replies for pages 1 and 2 keep loading enabled, and the reply for page
            // 3 turns it off.
            recyclerView.setNoMore(pageNum >= commentListResponse.getPages());
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(20);
            }
        }
    }

    @Override
    public void handleError(boolean isLoadMore, String tag, int responseCode, String errorMsg) {
        // Only the code and the message reach the base handler; isLoadMore and tag are not used.
        super.handleError(responseCode, errorMsg);
        ToastUtils2.show(errorMsg);
        recyclerView.refreshComplete(pageSize);
        // If earlier items remain, the empty layout stays hidden, so a failed load-more keeps the
        // list visible.
        if (adapter.getItems().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void itemClick(int position, Object itemData, View view) {
        // Reads the item from the adapter by position, so the clicked item must be a
        // MyMediaComment.
        MyMediaComment mineCommentBean = (MyMediaComment) adapter.getItems().get(position);
        RouteNavigator.openContent(context, mineCommentBean.getContentId(), mineCommentBean.getContentType(), mineCommentBean.getmListpattern(), mineCommentBean.getContentTitle());
    }
}
