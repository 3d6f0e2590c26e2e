/*
 * Lists the questions asked of one media account. newInstance stores the account id in the
 * arguments, and request() sends that id to listQuestion. bind() shows the asker's portrait, name
 * and question text, and open() routes to the question detail page with the question and media
 * ids.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.HttpManager;
import app.router.RouterHelper;
import io.reactivex.Observable;

/**
 * The questions put to a media account (its 问答 tab): who asked and what; a question opens its
 * answers.
 */
@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends MediaRowListFragment<SubscribeQABean> {

    /**
     * Both values go into the fragment arguments, which Android keeps when it re-creates the
     * fragment.
     */
    public static QueryQuestionByMediaFragment newInstance(int from, String mediaId) {
        QueryQuestionByMediaFragment fragment = new QueryQuestionByMediaFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putString("mediaId", mediaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<BaseResponse3<List<SubscribeQABean>>> request() {
        // Without arguments, the request is sent with a null media id.
        return HttpManager.getInstance().createService(SubscribeApi.class).listQuestion(getArguments() == null ? null : getArguments().getString("mediaId"));
    }

    @Override
    protected void bind(Row row, SubscribeQABean item) {
        row.picture = item.getUserPortrait();
        row.title = item.getUserName();
        row.text = item.getContent();
    }

    @Override
    protected void open(SubscribeQABean item) {
        // The tapped question's id and its media id travel as string route extras, opened from the
        // hosting activity.
        RouterHelper.getInstance().build("/subscribe/QuestionDetailActivity")
                .withString("questionId", item.getId())
                .withString("mediaId", item.getMediaId())
                .navigation(getActivity());
    }
}
