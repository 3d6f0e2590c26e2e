/*
 * Runs a keyword search for programmes and shows the matches in a two-column grid. onCreateView
 * reads the key and type from the arguments and sets up the adapter and list. onLazyLoadResume
 * shows a loading state, calls RftApi.searchProgram on an io thread and handles the result on the
 * main thread. It then switches the empty layout to hidden, no content or network error. A click
 * on a result routes to the programme detail page with the same type.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.api.RftApi;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.news.list.SubscribeBaseFragment;
import app.router.RouterHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rftadapter.VodProgramAdapter;

/**
 * The radio and TV results of the app's search ("searchKey", "type" 1 TV, 2 radio): the programmes
 * whose name holds the key; one opens its programme page.
 */
@Route(path = "/rft/rftSerachFragment")
public class RftSearchFragment extends SubscribeBaseFragment {

    public EmptyLayout emptyView;
    public LRecyclerView recyclerView;
    public Unbinder unbinder;
    public VodProgramAdapter adapter;
    public String searchKey;
    /**
     * 1 means TV and 2 radio. The value is sent with the search and passed on to the detail page.
     */
    public int type = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
            type = getArguments().getInt("type", 1);
        }
        adapter = new VodProgramAdapter(getContext());
        // The listener hands over untyped data, so the cast assumes every item of this adapter is
        // a ProgramBean.
        adapter.setItemClickListener((position, data, v) -> openProgram((ProgramBean) data));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull-to-refresh is off, so the list changes only when onLazyLoadResume runs again.
        recyclerView.setPullRefreshEnabled(false);
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        HttpManager.getInstance().createService(RftApi.class).searchProgram(searchKey, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<ProgramBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<ProgramBean>> data) {
                        // A null response passes null to the adapter. The item count afterwards
                        // decides the state: zero matches show NO_CONTENT, and one or more hide
                        // the layout.
                        adapter.replaceItems(true, data == null ? null : data.getData());
                        // The response can arrive after onDestroyView, when unbind has nulled the
                        // bound views. The null check skips the update in that case.
                        if (emptyView != null) {
                            emptyView.setErrorType(adapter.getItemCount() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NO_CONTENT);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base handling runs first, and then the layout shows the network
                        // error state.
                        super.onError(e);
                        if (emptyView != null) {
                            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                });
    }

    /**
     * Passes the programme's channel id, id, cover and name, plus the current type under the key
     * RTFType. The host activity is the navigation context.
     */
    public void openProgram(ProgramBean program) {
        RouterHelper.getInstance().build("/rft/RftVodDetailActivity")
                .withString("channelId", program.getChannelId())
                .withString("programId", program.getId())
                .withString("programCover", program.getCover())
                .withString("programName", program.getProgramName())
                .withInt("RTFType", type)
                .navigation(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
