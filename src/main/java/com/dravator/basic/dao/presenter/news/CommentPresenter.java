/*
 * Sends list, child-comment, add-comment and praise requests for two comment families, plain news
 * comments and M-prefixed media comments. handleSuccessReply handles their replies by matching the
 * logic class name. Praise state is kept on the device through LocalDataManager under a key made
 * of a family prefix and the comment id. Adding or removing a praise writes that key, and the
 * older list replies read it back to set each comment's praised flag before the view sees the
 * list. Plain news praise is also mirrored into the AudioKeys singleton, and errors are passed
 * straight to the view.
 */
package com.dravator.basic.dao.presenter.news;

import storage.LocalDataManager;
import storage.AudioKeys;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsV2Logic;
import com.dravator.basic.dao.logic.subscribe.MQueryHideCommentsV2Logic;
import com.dravator.basic.dao.logic.subscribe.MQueryHideMediaCommentsV2Logic;
import com.dravator.basic.dao.logic.subscribe.MQueryMediaCommentsLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;

import java.util.List;

public class CommentPresenter extends BasePresenter<CommentWrapper.View> implements CommentWrapper.Presenter {
    /**
     * Device store of praised comment ids. It is created once per presenter from the context and
     * shared by every praise branch and the older list branches.
     */
    private LocalDataManager localDataManager;
    /**
     * The two prefixes keep news and media comment ids in separate key spaces, so the same id in
     * both families does not collide.
     */
    private final String NEWS = "news_comment";
    private final String MEDIA = "media_comment";

    public CommentPresenter(Context context, CommentWrapper.View view) {
        // The store has to exist before any reply arrives, since the praise branches write it and
        // the older list branches read it.
        super(context, view);
        localDataManager = new LocalDataManager(context);
    }

    /**
     * Builds the media praise key: id "42" becomes "media_comment42". Saving and checking a media
     * comment must both go through this function, or the saved mark is not found.
     */
    private String meidiaKey(String uuid) {
        return MEDIA + uuid;
    }

    /**
     * News counterpart of meidiaKey: id "42" becomes "news_comment42".
     */
    private String newsKey(String uuid) {
        return NEWS + uuid;
    }

    @Override
    public void handleError(boolean isNoNet, String logicName, int responseCode, String response) {
        // Errors are passed on unchanged. handleSuccessReply also calls the view's handleError
        // itself for add-comment replies that carry no comment.
        mView.handleError(isNoNet, logicName, responseCode, response);
    }

    @Override
    public void requestMComments(MQueryCommentsParams params) {
        request(params, MQueryCommentsLogic.class);
    }

    @Override
    public void requestMediaComment(CommentListParams params) {
        // Media comment lists come back through handCommentListV2, the same callback as
        // requestCommentListV2, and are not marked with local praise state.
        request(params,MQueryMediaCommentsLogic.class);
    }

    @Override
    public void requestMChildComments(MQueryChildCommentsParams params) {
        request(params, MQueryChildCommentsLogic.class);
    }

    @Override
    public void addMCommentPraise(MCommentPraiseParams params) {
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void delMCommentPraise(MCommentPraiseParams params) {
        request(params, MDelCommentPraiseLogic.class);
    }

    @Override
    public void requestNormalComments(GetFirstCommentListParams params) {
        request(params, GetFirstCommentListLogic.class);
    }

    @Override
    public void requestNormalChildComments(GetChildCommentListParams params) {
        request(params, NormalCommentChildLogic.class);
    }

    @Override
    public void addNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentPraiseLogic.class);
    }

    @Override
    public void delNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentDelPraiseLogic.class);
    }

    @Override
    public void addNormalComment(AddCommentParams params) {
        request(params, AddCommentLogic.class);
    }

    @Override
    public void addMComment(MAddFirstCommentParams params) {
        request(params, MAddFirstCommentLogic.class);
    }

    @Override
    public void addMChildComment(MAddChildCommentParams params) {
        request(params, MAddChildCommentLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P paramsModel) {
        // Each branch casts response and params to the types its own request method sent; a logic
        // name without a branch is ignored.
        if (TextUtils.equals(logicName, MAddCommentPraiseLogic.class.getName())) {
            CommentPraiseBean commentPraiseBean = (CommentPraiseBean) response;
            MCommentPraiseParams params = (MCommentPraiseParams)paramsModel;
            // The local mark is saved before the view is told, so a list loaded afterwards shows
            // the comment as praised.
            localDataManager.savePraise(meidiaKey(params.getId()));
            // A reply count of zero or less is raised to 1, since a praise has just been added.
            // For example, a reply count of 0 is shown as 1, and a count of 7 stays 7.
            commentPraiseBean.setPraiseNum(commentPraiseBean.getPraiseNum() > 0 ? commentPraiseBean.getPraiseNum() : 1);
            mView.handleAddMCommentPraise(commentPraiseBean, params.getLevel(), params.getId());
        } else if (TextUtils.equals(logicName, MDelCommentPraiseLogic.class.getName())) {
            MCommentPraiseParams params = (MCommentPraiseParams)paramsModel;
            // Removing the key clears the mark. The count from the reply is passed on as it is,
            // with no lower bound.
            localDataManager.removePraise(meidiaKey(params.getId()));
            mView.handleDelMCommentPraise((CommentPraiseBean) response, params.getLevel(), params.getId());
        } else if (TextUtils.equals(logicName, NormalCommentPraiseLogic.class.getName())) {
            CommentPraiseBean commentPraiseBean = (CommentPraiseBean) response;
            NormalCommentPraiseParams params = (NormalCommentPraiseParams)paramsModel;
            localDataManager.savePraise(newsKey(params.getCommentId()));
            // News praise is recorded in two places, the local store and the AudioKeys set under
            // AudioKeys.PRAISE; the delete branch removes it from both.
            AudioKeys.getInstance().addPraise(AudioKeys.PRAISE, params.getCommentId());
            commentPraiseBean.setPraiseNum(commentPraiseBean.getPraiseNum() > 0 ? commentPraiseBean.getPraiseNum() : 1);
            mView.handleNormalPraise(commentPraiseBean, params.getCommentId());
        } else if (TextUtils.equals(logicName, NormalCommentDelPraiseLogic.class.getName())) {
            NormalCommentPraiseParams params = (NormalCommentPraiseParams)paramsModel;
            AudioKeys.getInstance().removePraise(AudioKeys.PRAISE, params.getCommentId());
            localDataManager.removePraise(newsKey(params.getCommentId()));
            mView.handleNormalDelPraise((CommentPraiseBean) response, params.getCommentId());
        } else if (TextUtils.equals(logicName, AddCommentLogic.class.getName())) {
            AddCommentResponse addCommentResponse = (AddCommentResponse) response;
            // A successful reply can still lack the comment. That case goes to handleError with
            // isNoNet true and the server's msg, or the raw _response when msg is empty.
            if (addCommentResponse.getComment() != null) {
                mView.handleNormalAddComment(addCommentResponse.getComment(), (AddCommentParams)paramsModel);
            } else {
                mView.handleError(true, logicName, addCommentResponse._responseCode, TextUtils.isEmpty(addCommentResponse.msg) ? addCommentResponse._response : addCommentResponse.msg);
            }
        } else if (TextUtils.equals(logicName, MAddFirstCommentLogic.class.getName())) {
            AddMCommentResponse addCommentResponse = (AddMCommentResponse) response;
            if (addCommentResponse.getComment() != null) {
                // Same rule as the news add-comment branch, here for a first-level media comment.
                mView.handleAddMComment(addCommentResponse.getComment(), (MAddFirstCommentParams)paramsModel);
            } else {
                mView.handleError(true, logicName, addCommentResponse._responseCode, TextUtils.isEmpty(addCommentResponse.msg) ? addCommentResponse._response : addCommentResponse.msg);
            }
        } else if (TextUtils.equals(logicName, MAddChildCommentLogic.class.getName())) {
            AddMCommentResponse addCommentResponse = (AddMCommentResponse) response;
            if (addCommentResponse.getComment() != null) {
                // Same null-comment check; the view also receives the child-comment params of the
                // request.
                mView.handleAddMChildComment(addCommentResponse.getComment(), (MAddChildCommentParams)paramsModel);
            } else {
                mView.handleError(true, logicName, addCommentResponse._responseCode, TextUtils.isEmpty(addCommentResponse.msg) ? addCommentResponse._response : addCommentResponse.msg);
            }
        } else if (TextUtils.equals(logicName, MQueryChildCommentsLogic.class.getName())) {
            MNewsCommentListResponse commentListResponse = (MNewsCommentListResponse)response;
            MQueryChildCommentsParams params = (MQueryChildCommentsParams)paramsModel;
            List<MNewsCommentResponse> list = commentListResponse.getList();
            // Each returned child comment gets its praised flag from its media key. A null or
            // empty list skips the loop and is still passed to the view.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MNewsCommentResponse commentResponse = list.get(i);
                    commentResponse.setIsPraise(localDataManager.isPraise(meidiaKey(commentResponse.getId())));
                }
            }
            // The id from the request params is handed to the view with the list.
            mView.handleMChildComments(commentListResponse, params.getId());
        } else if (TextUtils.equals(logicName, NormalCommentChildLogic.class.getName())) {
            CommentListResult commentListResult = (CommentListResult)response;
            List<CommentBean> list = commentListResult.getList();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    CommentBean commentBean = list.get(i);
                    // Child news comments are marked from the news key space, never the media one.
                    commentBean.setIsPraise(localDataManager.isPraise(newsKey(commentBean.getId())));
                }
            }
            mView.handleNormalChildComments(commentListResult);
        } else if (TextUtils.equals(logicName, GetFirstCommentListLogic.class.getName())) {
            CommentListResult commentListResult = (CommentListResult)response;
            List<CommentBean> list = commentListResult.getList();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    CommentBean commentBean = list.get(i);
                    // Top-level news comments are marked the same way before handleNormalComments.
                    commentBean.setIsPraise(localDataManager.isPraise(newsKey(commentBean.getId())));
                }
            }
            mView.handleNormalComments(commentListResult);
        } else if (TextUtils.equals(logicName, MQueryCommentsLogic.class.getName())) {
            MNewsCommentListResponse commentListResponse = (MNewsCommentListResponse)response;
            List<MNewsCommentResponse> list = commentListResponse.getList();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MNewsCommentResponse commentResponse = list.get(i);
                    // Top-level media comments are marked from media keys, matching what the media
                    // praise branches save.
                    commentResponse.setIsPraise(localDataManager.isPraise(meidiaKey(commentResponse.getId())));
                }
            }
            mView.handleMComments(commentListResponse);
        }else if (TextUtils.equals(logicName, MQueryCommentsV2Logic.class.getName())) {
            // The V2 and hidden-list replies are handed to the view without local praise marking.
            CommentListResult commentListResponse = (CommentListResult)response;
            mView.handCommentListV2(commentListResponse);
        }else if (TextUtils.equals(logicName, MQueryMediaCommentsLogic.class.getName())) {
            CommentListResult commentListResponse = (CommentListResult)response;
            mView.handCommentListV2(commentListResponse);
        }else if (TextUtils.equals(logicName, MQueryHideCommentsV2Logic.class.getName())) {
            CommentListResult commentListResponse = (CommentListResult)response;
            // Hidden lists for news and media share handHideCommentListV2.
            mView.handHideCommentListV2(commentListResponse);
        }else if (TextUtils.equals(logicName, MQueryHideMediaCommentsV2Logic.class.getName())) {
            CommentListResult commentListResponse = (CommentListResult)response;
            mView.handHideCommentListV2(commentListResponse);
        }
    }

    @Override
    public void requestCommentListV2(CommentListParams commentListParams) {
        // Its reply is handled by the MQueryCommentsV2Logic branch of handleSuccessReply.
        request(commentListParams, MQueryCommentsV2Logic.class);
    }

    @Override
    public void requestHideCommentsV2Logic(CommentListParams commentListParams) {
        request(commentListParams, MQueryHideCommentsV2Logic.class);
    }

    @Override
    public void requestMediaHideCommentV2Logic(CommentListParams commentListParams) {
        // Hidden media comments use their own logic class but land in the same callback as hidden
        // news comments.
        request(commentListParams, MQueryHideMediaCommentsV2Logic.class);
    }
}
