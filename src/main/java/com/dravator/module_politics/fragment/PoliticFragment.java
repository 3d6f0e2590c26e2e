/*
 * Builds the list view and asks the presenter for pages of questions filtered by type and keyword.
 * The presenter answers through handleQuestionList, which replaces the list on page 1 and appends
 * later pages. onLazyLoadResume loads page 1, the more button asks for the page after pageNum, and
 * an AddPoliticEvent reloads page 1. The EventBus registration and the presenter last from
 * onCreateView to onDestroyView. Subclasses may change keyword, type and showsAskButton() before
 * any page is requested.
 */
package com.dravator.module_politics.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.event.AddPoliticEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import adapter.ContentAdapter;
import app.news.list.SubscribeBaseFragment;
import app.router.RouterHelper;

/**
 * One tab of the ask-government page (ServicePoliticActivity): the questions of "type" (1 the latest,
 * 2 the most read, 3 the user's own), a page at a time. A question opens its page; the ask button opens
 * PoliticAddQaActivity, and a sent question (AddPoliticEvent) loads the list again.
 */
@Route(path = "/politics/politicFragment")
public class PoliticFragment extends SubscribeBaseFragment implements PoliticCommonQuestionsWrapper.View {

    /**
     * Page size asked for; a page shorter than this means there is nothing more to load.
     */
    public static final int PAGE_SIZE = 20;

    public int type = 1;
    public String keyword = "";
    public int pageNum = 1;
    public PoliticCommonQuestionPresenter presenter;
    /**
     * The one list the adapter shows; it is cleared and refilled in place rather than replaced.
     */
    public final List<PoliticContentBean> questions = new ArrayList<>();
    public ContentAdapter adapter;
    public TextView tvEmpty;
    public TextView tvMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_politic, container, false);
        if (getArguments() != null) {
            // Without arguments, or without a type key, type stays 1.
            type = getArguments().getInt("type", 1);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_politic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContentAdapter(getContext(), questions, 0);
        adapter.setOnItemClickListener((position, data) -> openQuestion(data));
        recyclerView.setAdapter(adapter);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvMore = view.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(v -> loadPage(pageNum + 1));
        View ask = view.findViewById(R.id.tv_ask);
        ask.setVisibility(showsAskButton() ? View.VISIBLE : View.GONE);
        ask.setOnClickListener(v -> openAsk());
        presenter = new PoliticCommonQuestionPresenter(getContext(), this);
        presenter.start();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public boolean showsAskButton() {
        return true;
    }

    /** Asking opens the question form as a consultation. */
    public void openAsk() {
        RouterHelper.getInstance().build("/politics/PoliticAddQaActivity")
                .withInt("type", 1)
                .navigation(getActivity());
    }

    @Override
    public void onLazyLoadResume() {
        // Every call restarts from the first page and so replaces the list.
        loadPage(1);
    }

    public void loadPage(int page) {
        GetContentListParams params = new GetContentListParams();
        params.setContentType(type);
        params.setKeyword(keyword);
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        presenter.getQuestionList(params);
    }

    public void openQuestion(PoliticContentBean question) {
        // Questions without a share URL don't open, since that URL is the page shown.
        if (question == null || TextUtils.isEmpty(question.getShareUrl())) {
            return;
        }
        RouterHelper.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(1, question.getTitle(), question.getShareUrl()))
                .navigation(getActivity());
    }

    @Override
    public void handleQuestionList(GetContentListResponse response) {
        if (response == null || response.getList() == null) {
            return;
        }
        // The page number comes from the response, clamped to at least 1: a response reporting
        // page 0 is treated as page 1 and clears the list.
        pageNum = Math.max(1, response.getPageNum());
        if (pageNum == 1) {
            questions.clear();
        }
        questions.addAll(response.getList());
        adapter.setDatas(questions);
        tvEmpty.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: a page of 20 keeps the more button; a page of 7, or an empty one, hides it.
        tvMore.setVisibility(response.getList().size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPoliticAdded(AddPoliticEvent event) {
        // The reload happens only while isResumeLoaded() holds; otherwise the fragment leaves
        // loading to its own onLazyLoadResume.
        if (isResumeLoaded()) {
            loadPage(1);
        }
    }

    @Override
    public void setPresenter(PoliticCommonQuestionsWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so a rebuilt view can register again at the guard
        // in onCreateView.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // The presenter is destroyed and nulled, so loadPage needs the live presenter created
            // in onCreateView.
            presenter.destroy();
            presenter = null;
        }
    }
}
