/*
 * Shows a bottom-sheet list of comments for one content id. It loads top-level comments ten per
 * page, expands replies under a parent comment one page at a time, and posts new comments and
 * praise toggles. onCreateDialog reads the arguments, then initViews builds the list and asks
 * CommentPresenter for the first page. The presenter answers through the CommentView and
 * PraiseView callbacks, which edit the adapter's items in place. The dialog is registered on the
 * default EventBus from creation until onDestroyView. Per-parent reply paging lives in
 * childClickList and is cleared on dismiss, when the number of comments added in this session is
 * reported to the listener.
 */
package app.news.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PageInfoTracker;
import app.util.RouteNavigator;

import comment.CommentPresenter;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.news.adapter.CommentChildAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics;

import app.util2.ToastUtils2;
import app.util2.AppUtils;
import app.util2.NightModeManager;

import app.router.RouterHelper;

import app.tracking.TrackEvents;

import event.CommentPraiseEvent;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import app.user.UserManager;

public class NewsCommentDialog extends BottomSheetDialogFragment implements View.OnClickListener, CommentPresenter.CommentView, CommentPresenter.PraiseView, NewsCommentPopHolder.ItemActionListener {

    /**
     * Bundle keys written by newInstance and read back by readArguments, so both sides must use
     * the same key.
     */
    public static String ARG_ID = "ID";
    public static String ARG_IS_COMMENT = "isComment";
    public static String ARG_IS_SHIELD = "isShield";
    public static String ARG_PAGE_INFO = "PageInfoBean";
    public View contentView;
    public String contentId;
    public ImageView closeView;
    public LRecyclerView listView;
    public com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter listAdapter;
    public EmptyLayout emptyLayout;
    /**
     * When 1, the list shows the no-comment state, no page is requested and successful posts are
     * not inserted locally.
     */
    public int isShield;
    public BottomSheetBehavior behavior;
    public CommentChildAdapter commentAdapter;
    public RelativeLayout commentLayout;
    public DividerDecoration itemDivider;
    /**
     * When 0, the comment input row is hidden; the value is also handed to the adapter.
     */
    public int isComment;
    /**
     * Fixed when the dialog is created and sent unchanged with every reply-page request.
     */
    public long startTimeMillis;
    public CommentPresenter commentPresenter;
    public final int pageSize = 10;
    /**
     * Next top-level page to request; reset to 1 in initViews and advanced by showComments only
     * when a page returns items.
     */
    public int pageNo = 1;
    public PageInfoBean pageInfo;
    /**
     * One record per parent comment whose replies were expanded, holding that parent's next reply
     * page and its last known list position.
     */
    public List<ChildCommentClickBean> childClickList = new ArrayList<>();
    public CommentCountListener commentCountListener;
    /**
     * Counts successful posts while not shielded, including ones not inserted because their state
     * is not 1; reported once on dismiss.
     */
    public int commentCount = 0;

    //region Override Methods

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTimeMillis = System.currentTimeMillis();

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog mDialog = (BottomSheetDialog) dialog;
        // The parent of contentView only exists after setContentView; that parent is the sheet
        // container later handed to BottomSheetBehavior.
        contentView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        mDialog.setContentView(contentView);
        View parent = (View) contentView.getParent();
        // Clears the sheet container's background so only the inflated layout's own background
        // shows.
        mDialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        // Must run before initViews, which reads isComment, isShield and contentId to set up the
        // views and the first request.
        readArguments();
        initViews();
        // Subscribes setListener and onCommentPraiseEvent; the matching unregister is in
        // onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        behavior = BottomSheetBehavior.from(parent);

        //设置内容高度
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Fixes the sheet at 60% of the screen height, e.g. 2400 px tall gives 1440 px.
        params.height=(int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        contentView.setLayoutParams(params);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The close icon dismisses; the comment button opens the input with empty reply and parent
        // ids, so the post becomes a top-level comment.
        final int vid = v.getId();
        if (vid == R.id.iv_close_pop) {
            dismiss();
        }else if(vid == R.id.tv_comment){
            showInputDialog("","","");
        }
    }

    //endregion

    //region Event Handlers
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean commentBean) {
        // Runs for every CommentBean posted on the bus and attaches this dialog as item action
        // listener, once the adapter has created its pop holder.
        if (null != commentAdapter.getPopHolder()) {
            commentAdapter.getPopHolder().setItemActionListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != commentPresenter) {
            commentPresenter.destroy(); //资源释放
        }
        // Unregisters only if still registered, keeping teardown idempotent.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onReplyClick(int position, final CommentBean comment) {
        // Replying to a top-level comment passes its id as both the reply target and the parent
        // id, so the reply is filed under that comment.
        showInputDialog(comment.getUsername(), comment.getId(), comment.getId());
    }

    private void onInputSent(String replyId, String commentId, View view, String txt) {
        // The view argument is not passed on, and postComment takes the text before the parent id.
        postComment(replyId, txt, commentId);
    }

    @Override
    public void onPraiseClick(int position, CommentBean comment) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(comment.getId());
        // Passes true when the comment is not yet praised (isPraise 0), so a click toggles between
        // praise and unpraise.
        commentPresenter.praiseComment(comment.getIsPraise() == 0, params);

        if (pageInfo != null) {
            TrackEvents.trackLikeClick(getContext(), pageInfo.getPageTitle(), pageInfo.sourceName,
                    pageInfo.author,
                    "", "", "", "" + pageInfo.originalOrNot, "" + pageInfo.getPageType(),
                    pageInfo.getChannelId(), pageInfo.getChannelName(), "", pageInfo.getPageUrl());

        }
    }

    /**
     * 点击回复子评论
     *
     * @param parentPosition
     * @param childPosition
     * @param childCommentBean
     */
    @Override
    public void onChildReplyClick(int parentPosition, int childPosition, CommentBean childCommentBean) {
        // The reply targets the child comment, but the parent id comes from the top-level item at
        // parentPosition, so the reply is filed under that parent.
        CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(parentPosition);
        showInputDialog(childCommentBean.getUsername(), childCommentBean.getId(), commentBean.getId());
    }

    /**
     * 点击展开更多
     *
     * @param position
     * @param firstCommentId
     */
    @Override
    public void onExpandChildren(int position, String firstCommentId) {
        // Reuses the paging record for this parent if one exists; otherwise creates one starting
        // at page 1 with the clicked position. The request then uses the record's pageSize and
        // pageNo, which handleNormalChildComments advances.
        ChildCommentClickBean childCommentClickBean = null;
        //有数据并且是点开过一次的才需要去查
        if (childClickList.size() > 0) {
            boolean isRecordExist = false;
            for (int i = 0; i < childClickList.size(); i++) {
                if (TextUtils.equals(childClickList.get(i).parentId, firstCommentId)) {
                    isRecordExist = true;
                    childCommentClickBean = childClickList.get(i);
                    break;
                }
            }
            //是新加的一级评论则创建并添加一条记录
            if (!isRecordExist) {
                childCommentClickBean = new ChildCommentClickBean(firstCommentId, 1, position);
                childClickList.add(childCommentClickBean);
            }
        } else {
            childCommentClickBean = new ChildCommentClickBean(firstCommentId, 1, position);
            childClickList.add(childCommentClickBean);
        }
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(contentId);
        params.setReplyId(firstCommentId);
        params.setCurrentTimeMillis(startTimeMillis);
        params.setPageSize(childCommentClickBean.pageSize);
        params.setPageNum(childCommentClickBean.pageNo);
        commentPresenter.requestChildComments(params);
    }

    //endregion

    //region Comment Presenter Callback
    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String type) {
        ToastUtils2.show(msg);
        // Returns before commentCount is incremented, so shielded posts are neither shown nor
        // counted.
        if (isShield == 1) {
            //列表中屏蔽就不加了
            return;
        }

        // Fills a missing author name and avatar from the signed-in user so the inserted row
        // renders.
        if (TextUtils.isEmpty(comment.getUsername())) {
            comment.setUsername(UserManager.getInstance().getUserInfo().getUsername());
        }
        if (TextUtils.isEmpty(comment.getHeadImg())) {
            comment.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
        }
        commentCount++;
        // An empty parent id marks a top-level comment; anything else is a reply to be filed under
        // its parent.
        if (TextUtils.isEmpty(comment.getFirstCommentId())) {
            //一级评论，添加到列表最前面即可
            if (comment.getState() == 1) {
                if (commentAdapter.getItems().isEmpty()) {
                    // Hides the empty view before the first item is added to an empty list.
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                commentAdapter.addFirstItem(comment);
            }
        } else {
            //二级评论，找到对应的一级评论，更新状态即可
            for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(i);
                if (TextUtils.equals(commentBean.getId(), comment.getFirstCommentId())) {
                    List<CommentBean> commentBeanList = commentBean.getList();
                    // Replying directly to the parent names the parent's author; otherwise the
                    // loop below looks for the replied-to child among loaded replies.
                    if (TextUtils.equals(comment.getReplyId(), comment.getFirstCommentId())) {
                        comment.setReplyUsername(commentBean.getUsername());
                    }
                    for (int k = 0; k < commentBeanList.size(); k++) {
                        CommentBean childCommentBean = commentBeanList.get(k);
                        if (TextUtils.equals(comment.getReplyId(), comment.getFirstCommentId())) {
                            //说明回复的是一级评论
                            comment.setReplyUsername(commentBean.getUsername());
                        } else if (TextUtils.equals(comment.getReplyId(), childCommentBean.getId())) {
                            //说明回复的是二级评论
                            comment.setReplyUsername(childCommentBean.getUsername());
                        }
                    }

                    // Puts the new reply first in the parent's child list, bumps childNum by one
                    // and rebinds that row.
                    if (comment.getState() == 1) {
                        int childnum = commentBean.getChildNum() + 1;
                        commentBeanList.add(0, comment);
                        commentBean.setChildList(commentBeanList);
                        commentBean.setChildNum(childnum);
                        commentAdapter.getItems().set(i, commentBean);
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }


    @Override
    public void addCommentFailure(int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }


    @Override
    public void praiseSuccess(int praiseNum, int shareNum, String id) {
        // Matches only top-level items by id; getAdapterPosition maps data index i to the wrapper
        // adapter's position before the partial rebind with payload 1.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(commentBean.getId(), id)) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(1);
                listAdapter.notifyItemChanged(listAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int shareNum, String id) {
        // Mirror of praiseSuccess that stores the new count and clears the praised flag.
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(commentBean.getId(), id)) {
                commentBean.setPraiseNum(praiseNum);
                commentBean.setIsPraise(0);
                listAdapter.notifyItemChanged(listAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void handCommentListV2(CommentListResult body) {

    }

    @Override
    public void handHideCommentListV2(CommentListResult body) {

    }

    @Override
    public void handleNormalComments(CommentListResult comments) {
        // Shows the no-comment state only when the page is empty and nothing was loaded before; an
        // empty later page goes through showComments.
        if ((comments.getList() == null || comments.getList().isEmpty()) && commentAdapter.getItems().isEmpty()) {
            emptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
            return;
        }
        showComments(comments);
    }

    @Override
    public void handleNormalChildComments(CommentListResult comments) {
        // Reads the parent id from the first returned reply, so the result must not be empty.
        CommentBean firstCommentBean = (CommentBean) comments.getList().get(0);
        for (int i = 0; i < childClickList.size(); i++) {
            ChildCommentClickBean clickBean = childClickList.get(i);
            // Only the record of that parent is used; its position is refreshed below because new
            // top-level comments inserted at the head shift rows.
            if (TextUtils.equals(clickBean.parentId, firstCommentBean.getFirstCommentId())) {
                int position = clickBean.position;
                for (int p = 0; p < commentAdapter.getItems().size(); p++) {
                    if (TextUtils.equals(((CommentBean) commentAdapter.getItems().get(p)).getId(), clickBean.parentId)) {
                        position = p;
                        break;
                    }
                }
                // Falls back to the stored position if the parent id is no longer found.
                CommentBean commentBean = (CommentBean) commentAdapter.getItems().get(position);
                List<CommentBean> oldDatas = commentBean.getList();

                // On page 1 the first two returned replies are dropped before merging, so page 1
                // is expected to return at least two replies.
                if (clickBean.pageNo == 1) {
                    //第一页时移除前两条
                    comments.getList().remove(0);
                    comments.getList().remove(0);

                }

                // Inserts before the last existing element so that element stays at the end. For
                // example, [a, b, X] plus [c, d] gives [a, b, c, d, X].
                oldDatas.addAll(oldDatas.size() - 1, comments.getList());
                // Once the replies before the last element reach childNum, the trailing element is
                // removed. For example, with childNum 4, [a, b, c, d, X] has 4 before X, so X
                // goes.
                if (oldDatas.size() - 1 >= commentBean.getChildNum()) {
                    //说明全部加载完了
                    oldDatas.remove(oldDatas.size() - 1);
                }
                commentBean.setList(oldDatas);
                commentAdapter.getItems().set(position, commentBean);
                commentAdapter.notifyItemChanged(position);
                // Next expansion of this parent asks for the following page.
                clickBean.pageNo += 1;

            }
        }
    }


    @Override
    public void handleRequestError(String error, int code) {
        ToastUtils2.show(error);
        // Stops the refresh or load-more indicator; the network error view is shown only if
        // nothing has been loaded.
        listView.refreshComplete(10);
        if (commentAdapter.getItems().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleErrorMsg(int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }
    //endregion

    //region Tools
    public static NewsCommentDialog newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfoBean) {
        NewsCommentDialog dialog = new NewsCommentDialog();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, contentId);
        bundle.putInt(ARG_IS_COMMENT, isComment);
        bundle.putInt(ARG_IS_SHIELD, isShield);
        bundle.putParcelable(ARG_PAGE_INFO, pageInfoBean);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * At the top of the list, the parent may intercept, so a downward drag moves the sheet.
     * Otherwise the list keeps the gesture. Returning false lets the list still handle the event.
     */
    private boolean onListTouch(View view, MotionEvent motionEvent) {
        if (!listView.canScrollVertically(-1)) {
            //说明在顶部，那当前滑动应该是behavior拿去用
            listView.requestDisallowInterceptTouchEvent(false);
        } else {
            //rlv拿去用
            listView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Load-more reuses the first-level request, which asks for the current pageNo.
     */
    private void onLoadMore() {
        reloadComments();
    }

    public final void readArguments() {
        // Without arguments every field keeps its default: null id and page info, and both flags
        // 0.
        if (getArguments() == null) {
            return;
        }

        Bundle bundle = getArguments();
        contentId = bundle.getString(ARG_ID);
        isShield = bundle.getInt(ARG_IS_SHIELD);
        isComment = bundle.getInt(ARG_IS_COMMENT);
        pageInfo = bundle.getParcelable(ARG_PAGE_INFO);
    }

    public final void initViews() {
        pageNo = 1;
        // Divider color follows night mode.
        int dividerColor = NightModeManager.getInstance().isNightMode() ? AppUtils.getAppContext().getResources().getColor(R.color.color_313136)
                : requireContext().getResources().getColor(R.color.theme_small_bg_color);
        itemDivider = new DividerDecoration.Builder(AppUtils.getAppContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(dividerColor)
                .build();
        listView = (LRecyclerView) contentView.findViewById(R.id.rlv_comment);
        commentLayout = (RelativeLayout) contentView.findViewById(R.id.rl_comment);
        closeView = (ImageView) contentView.findViewById(R.id.iv_close_pop);
        emptyLayout = (EmptyLayout) contentView.findViewById(R.id.empty_view);
        contentView.findViewById(R.id.tv_comment).setOnClickListener(this);
        listView.setOnTouchListener(this::onListTouch);
        listView.addItemDecoration(itemDivider);
        commentAdapter = new CommentChildAdapter(getContext());
        commentAdapter.setTextSize(14);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(commentAdapter);
        listView.setAdapter(listAdapter);
        listView.setRefreshProgressStyle(23);
        listView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        listView.setLoadingMoreProgressStyle(23);
        listView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        listView.setOnLoadMoreListener(this::onLoadMore);
        // Pull-to-refresh is off; paging happens only through load-more.
        listView.setPullRefreshEnabled(false);
        closeView.setOnClickListener(this);

        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);

        commentPresenter = new CommentPresenter(getActivity());
        commentAdapter.setIsComment(isComment);

        commentPresenter.setCommentView(this);
        commentPresenter.setPraiseView(this);
        // Shielded content skips the request and goes straight to the no-comment state.
        if (isShield == 1) {
            emptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestFirstComments("");
        }

    }
    //endregion

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        // Routes praise changes posted on the bus through the same handlers as direct praise
        // responses, ignoring the share count.
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }


    }

    /**
     * Requests page pageNo of size pageSize for contentId; the id argument is not read.
     */
    public void requestFirstComments(String id) {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageSize(pageSize);
        params.setPageNum(pageNo);
        commentPresenter.requestComments(params);
    }

    public final void showComments(CommentListResult comments) {
        // Load-more stays enabled while the total page count exceeds pageNo, checked before pageNo
        // advances. For example, pages 3 and pageNo 2 enables it, then pageNo becomes 3.
        listView.refreshComplete(10);
        listView.setLoadMoreEnabled(comments.getPages() > pageNo);
        if (comments.getList() != null && comments.getList().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The first argument is true only for page 1.
            commentAdapter.replaceItems(pageNo == 1, comments.getList());
            pageNo++;
        } else {
            // An empty later page keeps already loaded items visible; only a fully empty list
            // shows the no-comment state.
            if (commentAdapter.getItems().size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
                emptyLayout.showError(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
            }

        }
    }

    /**
     * 检查是否满足可以评论的条件：已登录、绑定手机，满足则发送评论
     *
     * @param replyId      回复的评论id
     * @param txt          评论文本
     * @param firstCmtId   一级评论id（二级评论会有该id）
     */
    public void postComment( String replyId, String txt, String firstCmtId) {
        // Checks run in order: logged in, then phone bound, then non-empty text; a failed check
        // navigates or toasts and sends nothing.
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isPhoneBound()) {
                //已登录，发送该条评论
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
                    return;
                }
                AddCommentParams addCommentParams = new AddCommentParams();
                addCommentParams.setTxt(txt);
                addCommentParams.setContentId(contentId);
                addCommentParams.setReplyId(replyId);
                addCommentParams.setFirstCommentId(firstCmtId);
                commentPresenter.addComment(addCommentParams);

                // Tracking runs only when page info was supplied, and right after the add request
                // is issued, before its result.
                if (pageInfo != null) {
                    PageInfoTracker.trackPageView(pageInfo);
                    Analytics.getInstance().postComment(contentId, pageInfo.getPageId(), pageInfo.getPageTitle(), pageInfo.getChannelId(),pageInfo.getPublishTime());
                    TrackEvents.trackCommentClick(getContext(), pageInfo.getPageTitle(), pageInfo.sourceName,
                            "", "", "", "", "", "" + pageInfo.originalOrNot, "" + pageInfo.getPageType(),
                            pageInfo.getChannelId(), pageInfo.getChannelName(), pageInfo.getPageUrl());
                }
            } else {
                //未绑定手机，到绑定手机页
                RouterHelper.getInstance().build("/me/bindPhone").navigation();
            }

        } else {
            //未登录，到登录页
            RouteNavigator.startLogin(getContext());
        }
    }

    public void appendComments(CommentListResult comments) {
        // Replaces the whole list with the given page; if the total exceeds what is loaded, paging
        // resumes at page 2, otherwise load-more is disabled.
        commentAdapter.replaceItems(true, comments.getList());
        if (comments.getTotal() > commentAdapter.getItems().size()) {
            pageNo = 2;
        } else {
            listView.setLoadMoreEnabled(false);
        }
    }

    public void reloadComments() {
        // Does not reset pageNo, so it fetches the next page rather than reloading page 1.
        requestFirstComments("");
    }

    public void setCommentCountListener(CommentCountListener commentCountListener) {
        this.commentCountListener = commentCountListener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, NewsCommentDialog.class.getSimpleName());
    }

    /**
     * The reply ids are captured in the listener, so the text sent from this input is posted
     * against them.
     */
    public final void showInputDialog(String replyUserName, String replyId, String firstCommentId) {
        String pageId = "";
        if (pageInfo != null) {
            pageId = pageInfo.getPageId();
        }
        CommentDialog replyFragment = new CommentDialog(getContext(), replyUserName, contentId, pageId);
        // Text sent from the input reaches postComment through onInputSent.
        replyFragment.setReplyListener(((view, txt) -> onInputSent(replyId, firstCommentId, view, txt)));
        replyFragment.show();
    }

    //region Definitions

    public interface CommentCountListener {

        /**
         * Receives commentCount when the dialog is dismissed.
         */
        void onCommentCountChanged(int count);
    }

    /**
     * Forces the sheet back to collapsed whenever a drag starts, for a behavior it is attached to.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };

    //增加dismiss回调，重写父类dismiss方法
    @Override
    public void dismiss() {
        // Only delegates to the superclass.
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Drops the reply paging records so later expansions start again at page 1, then reports
        // the session's comment count.
        super.onDismiss(dialog);
        //清除二级评论的分页记录
        if (!childClickList.isEmpty()) {
            childClickList.clear();
        }
        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(commentCount);
        }
    }
    //endregion
}
