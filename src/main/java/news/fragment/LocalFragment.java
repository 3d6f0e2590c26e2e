/*
 * Shows a local news list whose area sub-channels come from a channel-list request keyed by the
 * tab's alias. On each lazy resume, onRefresh requests that list, and requestLocationPermission
 * asks for location 200 ms later. handleChannelListByCode then picks a channel: the stored pick,
 * or else the first. loadNewsForChannel requests that channel's first page, and
 * handleNewsListResult renders it or swaps in a tap-to-retry empty view. A granted permission
 * leads to locateAndSelect, whose area code autoSelectAreaByAddress matches against the alias
 * suffixes, switching directly or after a confirm dialog; currentChannel, channelListByCode and
 * areaSwitched are the state these steps share.
 */
package news.fragment;

import storage.LocalDataManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter;
import app.util2.Logger;

import dialog.CommonDialog.CommonDialogBuilder;
import dialog.CommonDialog.CommonDialogListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.BaseAreaHeader.OnAreaListener;
import com.dravator.basic.news.widget.header.EerduosiHeader;

import app.location.AddressInfo;
import app.location.LocationManager2;

import ui.dialog.DialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.router.RouterHelper;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.DrawableProvider;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;

/**
 * Local news tab that lists area sub-channels of `channel`. When StringUtils.equals holds for "local_eerduosi"
 * and the alias, it shows an EerduosiHeader area picker. Otherwise it shows a header whose select
 * button opens the location picker screen.
 */
@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends NewsFragment {
    /**
     * The area whose news is shown. Only loadNewsForChannel and restoreSelectedChannel set it, and
     * it is handed to the picker screen, the header and getCurrentChannel.
     */
    public ChannelBean currentChannel;
    /**
     * 定位地址的areaCode
     */
    public String targetAreaCode;
    /**
     * Created lazily by showEmptyRecyclerNoData and then reused, so its retry click listener is
     * attached only once.
     */
    public View emptyView;
    /**
     * Becomes true when the user picks an area in the EerduosiHeader. Nothing in this class sets
     * it back, so autoSelectAreaByAddress stops acting from then on.
     */
    public boolean areaSwitched = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cast is guarded because the adapter comes from the parent and may not be a
        // NewsListAdapter.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setNewsStyle(108);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Keeps the header visible while the empty view is shown, so the area picker stays usable
        // when an area has no news.
        adapter.setHeaderWithEmptyEnable(true);
        // Only the alias check decides which of the two headers is added.
        if (isLocalArea()) {
            addEerduosiHeader();
        } else {
            addHeaderLayout();
        }
    }

    public boolean isLocalArea() {
        // A missing channel counts as not local, so the select-button header is used.
        if (channelBean == null) {
            return false;
        }
        return StringUtils.equals("local_eerduosi", channelBean.getAlias());
    }

    public View localHeaderView;

    public final void addHeaderLayout() {
        // Inflated once and reused; the click listener is attached only when the view is created.
        if (localHeaderView == null) {
            localHeaderView = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            localHeaderView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps until the channel list has loaded and a channel is chosen,
                    // because the picker receives currentChannel along with the parent
                    // channelBean.
                    if (channelListByCode == null || channelListByCode.size() == 0 || currentChannel == null) {
                        return;
                    }
                    RouterHelper.getInstance().build("/main/selectLocationActivity")
                            .withParcelable("current_channel", currentChannel)
                            .withParcelable("channel", channelBean)
                            .navigation();
                }
            });
        }
        //添加到头部
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(localHeaderView) < 0) {
            // Index 0 puts the area header first. The indexOfChild check above keeps repeated
            // calls from adding the same view twice.
            adapter.addHeaderView(localHeaderView, 0);
        }
    }

    public EerduosiHeader header;

    public final void addEerduosiHeader() {
        // Built once on the first call, together with its area listener.
        if (header == null) {
            header = new EerduosiHeader(requireActivity(), null);
            header.setListener(new OnAreaListener() {
                @Override
                public void onAreaSelected(ChannelBean channel) {
                    // Marks the choice as manual before loading, so a later location fix can no
                    // longer switch or prompt.
                    areaSwitched = true;
                    LocalDataManager dataManager = new LocalDataManager(requireContext());
                    // Saved so that findDefaultChannel restores this area on the next first load.
                    dataManager.saveLocalChannel(channel);
                    loadNewsForChannel(channel);
                }

                @Override
                public void onDismiss() {
                    DialogHelper.dispatchDismiss(this);
                }
            });
        }
        //添加到头部
        if (this.adapter.getHeaderLayout() == null || this.adapter.getHeaderLayout().indexOfChild(header) < 0) {
            this.adapter.addHeaderView(header, 0);
            // The adapter is told about the area header only when it is newly added.
            if (adapter instanceof NewsListAdapter) {
                ((NewsListAdapter) adapter).setShowAreaHeader(true);
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        // The channel list is requested before permission is asked. autoSelectAreaByAddress does
        // nothing while channelListByCode is empty, and a location that arrives before the list is not
        // applied again later.
        showLoading();
        // onRefresh resets paging and requests the channel list; the news request itself comes
        // later, from handleChannelListByCode.
        onRefresh(refreshLayout);
        requestLocationPermission();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重置是否可以加载更多
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        //请求频道列表
        requestChannelList();
    }

    @Override
    public void requestChannelList() {
        //请求参数
        ChannelListParams params = new ChannelListParams();
        // The tab's alias, json path and long code select which sub-channels to fetch, and
        // setUseCache(true) allows a cached list.
        params.setCode(channelBean.getAlias());
        params.setJsonPath(channelBean.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channelBean.getLongCode());
        //请求频道列表
        presenter.requestChannelListByCode(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult resultBean) {
        // If the list is null or empty, no channel is chosen and no news request is made; only the
        // header receives the data.
        channelListByCode = resultBean.getList();
        if (header != null) {
            header.setAreaData(channelListByCode);
        }
        if (channelListByCode != null && channelListByCode.size() > 0) {
            // currentChannel stays null only until the first non-empty list, because
            // findDefaultChannel then returns a non-null channel that loadNewsForChannel stores.
            if (currentChannel == null) {
                //首次加载，默认取缓存中选过的频道，否则取第一个频道，并高亮显示
                ChannelBean selectChannel = findDefaultChannel();
                loadNewsForChannel(selectChannel);
                if (header != null) {
                    // The highlight is set after loadNewsForChannel, so currentChannel already
                    // holds the chosen area.
                    header.setCurrentAreaData(currentChannel);
                }
            } else {
                //已有当前频道，只需要根据alias重新匹配
                restoreSelectedChannel();
                //加载新闻
                loadNewsForChannel(currentChannel);
            }
        }
    }

    /**
     * 获取定位的地区
     */
    public final void locateAndSelect() {
        // The result arrives through onAddressInfoReceived, which ignores a null address.
        LocationManager2.getInstance(context).requestAddress(this::onAddressInfoReceived);
    }

    /**
     * 定位成功回调
     */
    private void onAddressInfoReceived(AddressInfo addressInfo) {
        if (addressInfo != null) {
            Logger.debug("LocalFragment", "addressInfo:" + addressInfo);
            // Kept in a field so autoSelectAreaByAddress can compare it with each channel's alias
            // suffix.
            targetAreaCode = addressInfo.getAreaCode();
            //尝试切换
            autoSelectAreaByAddress();
        }
    }


    /**
     * 根据定位数据尝试切换
     */
    public final void autoSelectAreaByAddress() {
        //确认设置过
        if (areaSwitched) {
            return;
        }

        if (!StringUtils.isEmpty(targetAreaCode) && channelListByCode != null && channelListByCode.size() > 0) {
            for (ChannelBean channel : channelListByCode) {
                String areaCode = getAreaCodeByChannel(channel);
                if (StringUtils.equals(targetAreaCode, areaCode)) {
                    LocalDataManager dataManager = new LocalDataManager(requireContext());
                    // A null stored channel means no area was ever saved, so the located area is
                    // applied without asking.
                    ChannelBean old = dataManager.getLocalChannel();
                    //首次默认设置
                    if (old == null) {
                        applyAreaAndRefreshHeader(channel);
                    } else if (!StringUtils.equals(channel.getAlias(), currentChannel.getAlias())) {
                        // Asked only when the located area is not the one shown.
                        //这里提示是否去切换
                        new CommonDialogBuilder(requireActivity())
                                .setMessage("是否切换到当前定位区域?")
                                .setPadding(40, 40, 40, 40)
                                .setPositiveText("确认").setNegativeText("取消")
                                .setListener(new CommonDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Stored like a manual pick, so findDefaultChannel restores it.
                                        dataManager.saveLocalChannel(channel);
                                        applyAreaAndRefreshHeader(channel);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onInput(String str) {

                                    }
                                }).build().show();
                    }
                    // Only the first channel whose suffix matches is considered.
                    break;
                }
            }
        }
    }

    /**
     * Loads the area's news and moves the header highlight to it. The choice is not persisted
     * here.
     */
    public final void applyAreaAndRefreshHeader(ChannelBean channel) {
        //加载新闻
        loadNewsForChannel(channel);
        if (header != null) {
            header.setCurrentAreaData(channel);
        }
    }

    /**
     * Returns the alias text after the last underscore: "a_b_123" gives "123", and an alias with
     * no underscore comes back whole. An empty alias gives "", and so does an alias of only
     * underscores, because its split array is empty and indexing it throws into the catch below.
     */
    public final String getAreaCodeByChannel(ChannelBean channel) {
        try {
            String alias = channel.getAlias();
            if (!StringUtils.isEmpty(alias)) {
                String[] arr = alias.split("_");
                return arr[arr.length - 1];
            }
        } catch (Exception e) {
            Logger.debug("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    /**
     * 1.优先从缓存中读取数据
     * 2.否则就是新闻的第一个频道
     */
    public final ChannelBean findDefaultChannel() {
        //优先从缓存中读取数据
        LocalDataManager dataManager = new LocalDataManager(requireContext());
        //已选择过
        ChannelBean store = dataManager.getLocalChannel();
        // Matches by alias, so the returned instance is the one from the current list rather than
        // the stored object.
        if (store != null && channelListByCode != null && channelListByCode.size() > 0) {
            //匹配频道
            for (ChannelBean channel : channelListByCode) {
                if (StringUtils.equals(channel.getAlias(), store.getAlias())) {
                    return channel;
                }
            }
        }
        //没匹配到的情况，设定第一个
        if (channelListByCode != null && channelListByCode.size() > 0) {
            // Falls back to the first area when nothing is stored or the stored alias is no longer
            // listed.
            return channelListByCode.get(0);
        }
        // Reached only for a null or empty list, a case in which handleChannelListByCode does not
        // call this method.
        return null;
    }

    public final void restoreSelectedChannel() {
        // Rebinds currentChannel to the matching instance in the freshly loaded list.
        if (currentChannel != null && channelListByCode != null && channelListByCode.size() != 0) {
            ChannelBean selectChannel = null;
            for (ChannelBean channel : channelListByCode) {
                if (StringUtils.equals(channel.getAlias(), currentChannel.getAlias())) {
                    selectChannel = channel;
                    break;
                }
            }
            if (selectChannel == null) {
                // If the shown area has left the list, the first area takes its place.
                selectChannel = channelListByCode.get(0);
            }

            // Only the chosen instance is flagged as selected; flags on other entries are not
            // cleared here.
            selectChannel.setSelected(true);
            currentChannel = selectChannel;
            if (header != null) {
                header.setCurrentAreaData(currentChannel);
            }
        }
    }

    @Override
    public ChannelBean getCurrentChannel() {
        return currentChannel;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .showLastDivider()
                .drawableProvider(new DrawableProvider() {
                    @Override
                    public Drawable drawableProvider(int position, RecyclerView recyclerView) {
                        // Row 0 gets the transparent divider and every other row the normal one;
                        // showLastDivider also draws a divider after the last row.
                        if (position == 0)
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
                        return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
                    }
                })
                .build();
    }

    @Override
    public void handleNewsListResult(NewsContentResult resultBean) {
        // Refresh is re-enabled on each result and disabled again when the list ends up empty,
        // leaving the empty view's tap as the way to retry.
        refreshLayout.setEnableRefresh(true);
        applyNewsResult(resultBean);
        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableRefresh(false);
            showEmptyRecyclerNoData(null);
        }
    }

    @Override
    public void showEmptyRecyclerNoData(String name) {
        // The list is cleared first so that the empty view shows.
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_eerduosi_no_data, null, false);
            emptyView.setOnClickListener((v) -> {
                onRefresh(refreshLayout);
            });
        }
        // Set on every call, always with the same view instance.
        adapter.setEmptyView(emptyView);
    }

    /**
     * A ChangeChannel event switches the list directly, without saving the area, setting
     * areaSwitched or moving the header highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event == null) return;
        ChannelBean channel = event.getChannelBean();
        if (channel == null) return;
        loadNewsForChannel(channel);
    }

    public final void loadNewsForChannel(ChannelBean channel) {
        //重置是否可以加载更多
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        // currentChannel changes before the request, so getCurrentChannel already reports the new
        // area while its news loads.
        currentChannel = channel;
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannel(channel);
        }
        //请求频道数据
        presenter.requestNewsData(!isLocalArea(), true, false, true, currentChannel, pageNum);
    }

    public final void requestLocationPermission() {
        try {
            // Permission is asked 200 ms later on the list view. The try/catch covers only the
            // posting, not the delayed run, which does nothing once the page has left its activity.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    new RxPermissions(requireActivity())
                            .requestEach("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((aBoolean) -> onPermissionResult(aBoolean));
                }

                private void onPermissionResult(Permission aBoolean) throws Exception {
                    // requestEach emits one Permission per requested permission, so each granted
                    // permission calls locateAndSelect, which can mean two calls.
                    if (aBoolean.granted) {
                        //定位的区域
                        locateAndSelect();
                    }
                }
            }, 200);
        } catch (Exception e) {
            Logger.debug("reqLocationPermission", Log.getStackTraceString(e));
        }
    }
}
