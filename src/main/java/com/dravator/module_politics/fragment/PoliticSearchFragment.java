/*
 * Reuses the question list with the ask button hidden. It sets keyword from the searchKey argument
 * and pins type to 1 after the parent view is built.
 */
package com.dravator.module_politics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The ask-government results of the app's search (SearchActivity, tool type politic): the questions
 * whose text holds "searchKey".
 */
@Route(path = "/politics/politicSearchFragment")
public class PoliticSearchFragment extends PoliticFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A missing searchKey leaves the parent's empty keyword.
        if (getArguments() != null && getArguments().getString("searchKey") != null) {
            keyword = getArguments().getString("searchKey");
        }
        // Overrides any type argument the parent read; super.onCreateView calls no loadPage, so
        // these values reach the first request.
        type = 1;
        return view;
    }

    @Override
    public boolean showsAskButton() {
        return false;
    }
}
