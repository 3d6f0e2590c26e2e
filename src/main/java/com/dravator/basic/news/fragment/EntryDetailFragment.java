/*
 * Shows one entry fetched through a presenter. onViewCreated looks up the four widgets and starts
 * a first load. Each load puts the empty layout into its loading state and requests the entry with
 * the id taken from the arguments. The presenter answers through handleEntryDetailResult, which
 * hides the empty layout and fills the title, time and web page, or through handleError. A tap on
 * the empty layout starts another load, and onDestroy shuts the presenter down and drops it.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;

/**
 * An entry (sign-up) of the argument "contentId": its title and time over its page. A failed load
 * shows the error state, and a tap on it tries again.
 */
@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends Fragment implements EntryDetailWrapper.View {

    /**
     * Created lazily by the first load and reused by retries; setPresenter can replace it, and
     * onDestroy clears it.
     */
    public EntryDetailWrapper.Presenter presenter;
    public EntryDetailResult entryDetail;
    public TextView tvTitle;
    public TextView tvTime;
    public WebView webView;
    public EmptyLayout emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_entry_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        webView = view.findViewById(R.id.web_view);
        emptyView = view.findViewById(R.id.empty_view);
        // Registered before the first load so that a tap on the error state retries with the same
        // arguments.
        emptyView.setOnLayoutClickListener(v -> loadEntryDetail());
        loadEntryDetail();
    }

    public void loadEntryDetail() {
        if (presenter == null) {
            presenter = new EntryDetailPresenter(requireContext(), this);
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        EntryDetailParams params = new EntryDetailParams();
        // Without arguments, the request goes out with a null entry id.
        params.setEntryId(getArguments() != null ? getArguments().getString("contentId") : null);
        presenter.requestEntryDetailResult(params);
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult result) {
        entryDetail = result;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        tvTitle.setText(result.getTitle());
        tvTime.setText(result.getPublishTime());
        // An empty or null URL leaves the web view as it was, while the title and time are still
        // set.
        if (!TextUtils.isEmpty(result.getUrl())) {
            webView.loadUrl(result.getUrl());
        }
    }

    @Override
    public void handleEntryTimeStamp(TimeStampResult result) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Errors from the presenter's other requests are ignored here, so the empty layout keeps
        // whatever state it had.
        if (RequestEntryDetailLogic.class.getName().equals(logicName)) {
            emptyView.showError(EmptyLayout.NO_CONTENT, msg);
        }
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an EntryDetailPresenter is destroyed; a presenter of another type passed in through
        // setPresenter is simply released.
        if (presenter instanceof EntryDetailPresenter) {
            ((EntryDetailPresenter) presenter).destroy();
        }
        presenter = null;
    }
}
