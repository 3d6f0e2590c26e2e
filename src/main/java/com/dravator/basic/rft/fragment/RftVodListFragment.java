/*
 * Shows a two-column grid of on-demand programmes for a channel with pull-to-refresh and
 * load-more, and opens a programme's page when an item is tapped. onCreateView inflates the
 * layout, binds the views and calls loadData, which reads the channel and type arguments, builds
 * the list in setupList and requests a page from the presenter. The presenter answers through
 * handleVodProgramList or handleError, which end the refresh layout's pending states and choose
 * between the list, the empty layout and a toast. pageNum is shared by refresh, load-more and the
 * error rollback, and the presenter lives until onDestroy.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;

import rftadapter.VodProgramAdapter;

import app.news.list.SubscribeBaseFragment;
import app.channel.FeatureSwitch;
import decoration.SpaceItemDecoration;
import app.util.RouteNavigator;
import app.util2.DensityUtils;
import app.util2.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/RftVodListFragment")
public class RftVodListFragment extends SubscribeBaseFragment implements ProgramVodDetailWrapper.View {

    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    @BindView(R2.id.vod_recyclerview)
    public RecyclerView recyclerView;

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * 上个界面传递过来的栏目id
     */
    public String channelId;

    public VodProgramAdapter adapter;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; unbinding nulls the
     * view fields, so callbacks that arrive later find them null, which the refreshLayout and
     * emptyView checks handle.
     */
    public Unbinder unbinder;

    public ProgramVodDetailWrapper.Presenter presenter;
    /**
     * Page index starting at 1; page 1 replaces the shown items and higher pages extend them.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Creates the fragment through its ARouter path with the channelId and RTFType arguments that
     * loadData reads back.
     */
    public static RftVodListFragment newInstance(String channelId, int rtfType) {
        return (RftVodListFragment) ARouter.getInstance()
                .build("/rft/RftVodListFragment")
                .withString("channelId", channelId)
                .withInt("RTFType", rtfType)
                .navigation();
    }
    public int rtfType;

    /**
     * Runs from onCreateView each time a view is created, so each view gets a fresh adapter and
     * decoration while an existing presenter is reused.
     */
    public void loadData() {
        if (null == presenter) {
            presenter = new ProgramVodDetailPresenter(getContext(), this);
        }
        channelId = getArguments().getString("channelId");
        rtfType = getArguments().getInt("RTFType", 1);
        setupList();
        requestVodPrograms();
    }

    public final void requestVodPrograms() {
        ProgramListParams params = new ProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setChannelId(channelId);
        presenter.requestVodProgramList(params);
    }

    public final void setupList() {
        // The GridLayoutManager with 2 spans is typed as LinearLayoutManager, its superclass,
        // which provides setOrientation.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing values are converted from 8dp and 12dp to pixels before being passed to the
        // decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dp(mContext,8), (int) DensityUtils.dp(mContext,12)));
        adapter = new VodProgramAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

        });
        adapter.setItemClickListener((position, data, view) ->
                onItemClicked(position, data, view));
        // Retries the current page after switching the empty view to NETWORK_LOADING.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                reloadList(RftVodListFragment.this);
            }
        });
    }

    /**
     * Re-requests the fragment's current pageNum without resetting it.
     */
    public static void reloadList(RftVodListFragment fragment) {
        fragment.requestVodPrograms();
    }

    public void onRefreshData() {
        // Starts over from page 1 and clears the refresh layout's no-more-data state before
        // sending the request.
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        requestVodPrograms();
    }

    public void loadNextPage() {
        // Advances pageNum before the request; handleError steps it back if the request fails.
        pageNum++;
        requestVodPrograms();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_vod_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Reattaches the adapter when nothing observes it, which is the case while no RecyclerView has
     * it set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != adapter) {
            if (!adapter.hasObservers()) {
                if (null != recyclerView) {
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult result) {

    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        // A result that arrives after onDestroyView finds refreshLayout null and is dropped.
        if (null == refreshLayout) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore();
        // The first argument is true only when pageNum is 1, the page on which the shown items are
        // replaced.
        adapter.replaceItems(pageNum == 1, result.getList());
        if (adapter.getItemCount() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
        }
        // With 20 shown of a total of 45, load-more stays enabled; at 45 of 45 the layout shows
        // no-more-data and load-more stays off until a later result reports items still left.
        if(adapter.getItemCount() >= result.getTotal()){
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int errCode, String errorMsg) {
        // A failed load-more steps pageNum back so the next attempt retries the same page; page 1
        // is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if(null != emptyView){
            if(null != adapter){
                // With nothing shown the error becomes the no-content layout; if items are already
                // shown they stay, and the message followed by the code is toasted.
                if(adapter.getItems().size() == 0){
                    emptyView.setErrorType(EmptyLayout.NO_CONTENT);
                }else{
                    ToastUtils2.show(errorMsg +errCode);
                }
            }
        }

    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean newsLiveUserSigBean) {

    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {

    }

    /**
     * When rtfType is 2 and the theme's radio channel style is 1, the whole bean goes to the radio
     * detail route; otherwise its fields go as separate arguments to the route for rtfType. In
     * both cases an AddCountEvent follows, with 26 for type 2 and 27 otherwise.
     */
    private void onItemClicked(int position, Object data, View view) {
        ProgramBean bean = (ProgramBean) data;
        Bundle bundle = new Bundle();
        if (rtfType == 2 && AppThemeInstance.getInstance().getRadioChannelStyle2() == 1) {
            bundle.putParcelable("KEY_DATA",bean);
            RouteNavigator.navigateRoute("/rft/RftRadioVodDetailActivity", bundle);
        } else {
            bundle.putString("channelId", bean.getChannelId());
            bundle.putString("programId", bean.getId());
            bundle.putString("programCover", bean.getCover());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", bean.getProgramName());
            bundle.putString("share_url", bean.getShareUrl());
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            RouteNavigator.navigateRoute(FeatureSwitch.getRftPath(rtfType), bundle);
        }
        if (2 == rtfType) {
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 26, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(bean.getId(), 27, 0));
        }
    }
}
