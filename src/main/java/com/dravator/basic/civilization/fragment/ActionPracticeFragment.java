/*
 * Lists practice activities a page of 20 at a time. Page 1 loads on start, and the "more" view
 * asks for the page after the last one loaded. pageNum only moves forward when a page arrives, so
 * a failed request can be retried with the same tap. The empty text shows when the adapter holds
 * nothing. The more view shows only after a full page. Tapping an activity opens the detail route
 * with its id.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.api.CivilizationApi;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;

import java.util.ArrayList;
import java.util.List;

import adapter.RecyclerAdapter;
import app.news.adapter.MultiTypeBaseAdapter;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.router.RouterHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 实践活动: the practice activities, newest first, a page at a time (ActionListActivity's first tab).
 * An activity opens its detail page.
 */
@Route(path = "/civilization/ActionPracticeFragment")
public class ActionPracticeFragment extends BaseFragment {

    /**
     * A page shorter than this counts as the last page.
     */
    public static final int PAGE_SIZE = 20;

    public RecyclerAdapter<PraticeActionBean> adapter;
    public TextView tvEmpty;
    public TextView tvMore;
    /**
     * Number of the last page that loaded, not the one being requested.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_civilization_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initWidget(Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_list);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        tvMore = rootView.findViewById(R.id.tv_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerAdapter<>(getContext());
        adapter.setItemType(RecyclerAdapter.TYPE_ACTION_PRACTICE);
        // The lambda is cast to OnItemClickListener2 to pick that listener type; its item is cast
        // to PraticeActionBean.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, item, view) -> openDetail((PraticeActionBean) item));
        recyclerView.setAdapter(adapter);
        // Reads pageNum at tap time, so it always asks for the page after the last loaded one.
        tvMore.setOnClickListener(v -> loadPage(pageNum + 1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadPage(1);
    }

    public void loadPage(int page) {
        HttpManager.getInstance().createService(CivilizationApi.class).listPracticeAction(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<PraticeActionBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<PraticeActionBean>> data) {
                        // A missing response or list counts as an empty page, so the views below
                        // still update.
                        List<PraticeActionBean> list = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
                        // pageNum is set only here, on success.
                        pageNum = page;
                        // The flag is set only for page 1; every later page passes false.
                        adapter.replaceItems(page == 1, list);
                        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // Example: 20 items keep "more" visible and 13 hide it. A last page of
                        // exactly 20 leaves it visible until the next tap returns fewer.
                        tvMore.setVisibility(list.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
                    }
                });
    }

    public void openDetail(PraticeActionBean action) {
        // Passes the id under "action_id", the key ActionDetailFragment reads.
        RouterHelper.getInstance().build("/civilization/actionDetailActivity")
                .withString("action_id", action.getId())
                .navigation(getActivity());
    }
}
