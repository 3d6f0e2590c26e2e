/*
 * Shows a paged list of on-demand programme entries for a channel and, in selection mode, marks
 * selected entries and announces them over EventBus. loadData reads the arguments unless reFresh
 * has already supplied a channel, resets the divider decoration and calls requestList, which sends
 * pageNum, pageSize and channelId to the presenter. The presenter answers through
 * handleVodProgramList or handleError. The paging state in pageNum and the selection state in
 * selectedId and autoSelectFirst are shared by refresh, load-more, item clicks and the EventBus
 * subscriber setListState. The fragment registers with EventBus in loadData and unregisters in
 * onDestroy, where the presenter is also destroyed.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.VodProgramBeanEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;
import com.dravator.basic.common.widget.EmptyLayout;

import app.news.adapter.MultiTypeBaseAdapter;
import app.channel.FeatureSwitch;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import app.util.RouteNavigator;
import rftadapter.VodProgramListAdapter;
import app.util2.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RftProgramVodListFragment")
public class RftProgramVodListFragment extends BaseLRecyclerViewFragment implements RftProgramVodListWrapper.View {

    @BindView(R2.id.nestedScrollView)
    public NestedScrollView scrollView;
    /**
     * 上个界面传递过来的栏目id
     */
    public String channelId;

    /**
     * Created lazily in loadData or reFresh, replaceable through setPresenter, and destroyed and
     * nulled in onDestroy; requestList uses it without a null check, so it must be set before any
     * request.
     */
    public RftProgramVodListWrapper.Presenter presenter;

    /**
     * Read from the RTFType argument with default 1; it picks the counter code posted on selection
     * and the route used on click, and loadData passes it to the adapter.
     */
    public int rtfType;

    /**
     * Set by reFresh so that a later loadData keeps reFresh's channel instead of re-reading the
     * fragment arguments.
     */
    public boolean argsLoaded;

    /**
     * 当前选中的栏目id
     */
    public String selectedId;

    /**
     * 是否默认选中数据返回的第一个
     */
    public boolean autoSelectFirst = true;
    /**
     * adapter and baseAdapter point to the same object created in createAdapter; baseAdapter is
     * used for item access and adapter for the list-specific setters.
     */
    public VodProgramListAdapter adapter;
    public MultiTypeBaseAdapter baseAdapter;
    /**
     * Read from the showSelect argument with default true; when false, a click navigates to a
     * detail route, and every path that marks items as selected returns early.
     */
    public boolean showSelect;

    /**
     * Passed to the adapter only in loadData, so setFromNewRft has to be called before loadData
     * runs for the value to take effect.
     */
    public boolean fromNewRft;

    /**
     * Builds the fragment through its ARouter path with the channel, preselected id and type as
     * arguments; showSelect is not set here, so loadData falls back to true.
     */
    public static RftProgramVodListFragment newInstance(String channelId, String id, int rtfType) {
        return (RftProgramVodListFragment) ARouter.getInstance()
                .build("/rft/RftProgramVodListFragment")
                .withString("channelId", channelId)
                .withString("id", id)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_program_vod_list;
    }


    /**
     * Presenter callback for a successful page: it updates the list and the empty state, then
     * applies auto-selection or the preselected id.
     */
    @Override
    public void handleVodProgramList(VodProgramListResult result) {
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        scrollView.setVisibility(View.GONE);
        // The first argument is true only when pageNum is 1, the page on which the shown items are
        // replaced rather than extended.
        baseAdapter.replaceItems(pageNum == 1, result.getList());
        // Load-more stops once the shown count reaches the server total: with 40 shown of 40
        // no-more is set, with 20 of 40 it is not.
        recyclerView.setNoMore(baseAdapter.getItemCount() >= result.getTotal());
        // An empty result shows the no-content layout and posts a ChangeVodProgramEvent carrying
        // null, so subscribers learn there is no programme to show.
        if (0 == baseAdapter.getItemCount()) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            scrollView.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChangeVodProgramEvent(null));
        } else {
            if (!showSelect) {
                return;
            }
            // First-item auto-selection is tried once per load cycle: the flag is cleared here and
            // re-armed by onRefresh and reFresh, and item 0 is picked only when no id was
            // preselected.
            if (autoSelectFirst) {
                if (TextUtils.isEmpty(selectedId)) {
                    VodProgramBean bean = (VodProgramBean) baseAdapter.getItems().get(0);
                    bean.setSelect(true);
                    EventBus.getDefault().post(new ChangeVodProgramEvent((VodProgramBean) baseAdapter.getItems().get(0)));
                    baseAdapter.notifyItemChanged(0);
                }
                autoSelectFirst = false;
            }
        }

        // A preselected id is marked on every page load that contains it, and an event is posted
        // for each matching item; with an empty result the loop runs zero times.
        if (!TextUtils.isEmpty(selectedId)) {
            for (int i = 0; i < baseAdapter.getItemCount(); i++) {
                VodProgramBean bean = (VodProgramBean) baseAdapter.getItems().get(i);
                if (TextUtils.equals(bean.getId(), selectedId)) {
                    bean.setSelect(true);
                    EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
                    baseAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int errCode, String errorMsg) {
        // A failed load-more undoes the increment from loadMore so the next attempt asks for the
        // same page; pageNum never drops below 1 here.
        if (pageNum > 1) {
            pageNum--;
        }
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * In selection mode the clicked item's flag is toggled and every other item is cleared, so at
     * most one item stays selected; otherwise the click opens the programme's route.
     */
    @Override
    public void itemClick(int position, Object itemData, View view) {
        if (showSelect) {
            for (int i = 0; i < baseAdapter.getItemCount(); i++) {
                if(position == i){
                    VodProgramBean bean = (VodProgramBean) baseAdapter.getItems().get(i);
                    // selectedId follows the clicked item even when the click deselects it, so a
                    // later reload marks that item again through the preselected-id loop.
                    selectedId = bean.getId();
                    if (bean.isSelect()) {
                        ((VodProgramBean) baseAdapter.getItems().get(i)).setSelect(false);
                    } else {
                        ((VodProgramBean) baseAdapter.getItems().get(i)).setSelect(true);
                        // Only selecting, not deselecting, posts an AddCountEvent: code 26 when
                        // rtfType is 2 and 27 otherwise.
                        if (2 == rtfType) {
                            EventBus.getDefault().post(new AddCountEvent(((VodProgramBean) baseAdapter.getItems().get(i)).getId(), 26, 0));
                        } else {
                            EventBus.getDefault().post(new AddCountEvent(((VodProgramBean) baseAdapter.getItems().get(i)).getId(), 27, 0));
                        }
                    }
                    // The change event is posted for both select and deselect and carries the same
                    // bean.
                    EventBus.getDefault().post(new ChangeVodProgramEvent(bean));
                }else{
                    VodProgramBean bean = (VodProgramBean) baseAdapter.getItems().get(i);
                    bean.setSelect(false);
                }
            }
            baseAdapter.notifyDataSetChanged();
        } else {
            // Route arguments are copied field by field from the bean, the whole bean also goes
            // under RTFFrom as a Parcelable, and the target path depends on rtfType.
            VodProgramBean bean = (VodProgramBean) baseAdapter.getItems().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("channelId", bean.getChannelId());
            bundle.putString("programId", bean.getProgramId());
            bundle.putString("programCover", bean.getCoverImg());
            bundle.putInt("RTFType", rtfType);
            bundle.putString("programName", bean.getTitle());
            bundle.putString("share_url", bean.getShareUrl());
            bundle.putString("roomId", bean.getRoomId());
            bundle.putInt("chatRoomType", bean.getChatRoomType());
            bundle.putInt("chatType", bean.getChatType());
            bundle.putParcelable("RTFFrom",bean);
            RouteNavigator.navigateRoute(FeatureSwitch.getRftPath(rtfType), bundle);
        }
    }

    /**
     * Stores the new adapter in both fields before returning it to the base class; the rest of
     * this class relies on those fields for item access.
     */
    @Override
    public MultiTypeBaseAdapter createAdapter() {
        adapter = new VodProgramListAdapter(context);
        baseAdapter = adapter;
        return adapter;
    }

    @Override
    public void loadData() {
        // The guard keeps repeated loadData calls from registering twice, since EventBus rejects
        // registering a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null == presenter) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        // Arguments are read again on each call until reFresh has run; after that channelId,
        // rtfType, selectedId and showSelect keep their current values.
        if(!argsLoaded){
            channelId = getArguments().getString("channelId");
            rtfType = getArguments().getInt("RTFType", 1);
            selectedId = getArguments().getString("id");
            showSelect = getArguments().getBoolean("showSelect", true);
        }

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        scrollView.setVisibility(View.VISIBLE);
        adapter.setRtfType(rtfType);
        adapter.setFromNewRft(fromNewRft);
        // The previous decoration is removed before a new one is built, so repeated loadData calls
        // do not stack dividers.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setColorResource(R.color.theme_small_bg_color)
                .setPadding(R.dimen.dimen12)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        requestList();
    }

    public boolean isFromNewRft() {
        return fromNewRft;
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Restarts paging from page 1, re-enables load-more and re-arms first-item auto-selection.
        pageNum = 1;
        recyclerView.setNoMore(false);
        requestList();
        autoSelectFirst = true;
    }

    @Override
    public void loadMore() {
        pageNum++;
        requestList();
    }

    /**
     * Switches the list to another channel, reloads from page 1 and sets argsLoaded so that later
     * loadData calls keep this channel; the given rtfType goes only to the adapter.
     */
    public void reFresh(String channelId, int rtfType) {
        if (null == presenter) {
            presenter = new RftProgramVodListPresenter(context, this);
        }
        this.channelId = channelId;
        adapter.setRtfType(rtfType);
        pageNum = 1;
        autoSelectFirst = true;
        requestList();
        argsLoaded = true;
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVodProgramSnippetList(VodProgramListResult result) {

    }

    /**
     * channelId is sent as the params' program id; presenter must be non-null when this runs.
     */
    public final void requestList() {
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setProgramId(channelId);
        presenter.requestVodProgramList(params);
    }


    /**
     * Runs on the main thread for each VodProgramBeanEvent: it clears the flag on every shown
     * item, marks the bean carried by the event and redraws the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListState(VodProgramBeanEvent event) {
        if (!showSelect) {
            return;
        }
        if (event != null) {
            for (int i = 0; i < baseAdapter.getItemCount(); i++) {
                ((VodProgramBean) baseAdapter.getItems().get(i)).setSelect(false);
            }
            VodProgramBean bean = event.getVodProgramBean();
            bean.setSelect(true);
            baseAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Home mode gives the empty layout a fixed 200dp height, a 30dp top margin and a 150dp image;
     * otherwise the layout fills its parent, the image wraps its content and the margin is 0.
     * Because the params are cast to FrameLayout.LayoutParams, the empty layout's parent must be a
     * FrameLayout.
     */
    public void setEmptyViewState(boolean isHome) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        ViewGroup.LayoutParams imageParams = emptyLayout.getImg().getLayoutParams();
        if (isHome) {
            imageParams.height = DensityUtil.dp(150);
            params.height = DensityUtil.dp(200);
            params.topMargin = DensityUtil.dp(30);
        } else {
            imageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
        }
        emptyLayout.getImg().setLayoutParams(imageParams);
        emptyLayout.setLayoutParams(params);
    }

    /**
     * Sets the flag on every item whose id matches, leaves the other items as they are and redraws
     * only the matching rows; it does nothing outside selection mode or before the adapter exists.
     */
    public void setVideoListStatus(String id, boolean isSelect) {
        if (!showSelect) {
            return;
        }
        if (baseAdapter != null) {
            for (int i = 0; i < baseAdapter.getItemCount(); i++) {
                VodProgramBean bean = (VodProgramBean) baseAdapter.getItems().get(i);
                if (TextUtils.equals(bean.getId(), id)) {
                    bean.setSelect(isSelect);
                    baseAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
