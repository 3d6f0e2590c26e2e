/*
 * Shows the tabbed view of one main channel, with a top background image, optional back button and
 * a search entry. Tabs come from a channel list passed in the arguments or, if none is passed,
 * from the downloaded channel-JSON file. After that download, each tab's sub-channels are loaded
 * one by one and written back into the matching channel. The search button gathers those
 * sub-channels into `allSubChannels` and hands them to the search screen. `setupTabs` depends on
 * the pager adapter created in `initWidget`.
 */
package app.message.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.network.HttpManager;

import app.util.RouteNavigator;
import app.util.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;

import io.reactivex.Observer;

import app.api.ChannelApi;

import app.channel.ChannelUtil;
import app.channel.RxLifecycle;

import image.GlideHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.news.list.BaseLoadFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.adapter.ChannelFragmentAdapter;

@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseLoadFragment<FragmentSubstationBinding> {
    public String channelCode;
    public boolean needBackBtn;
    public String photoImgSrc;
    /**
     * Top-level channels, one per tab. They come from the arguments or from the download, and
     * `loadSubChannels` fills in their sub-channel lists.
     */
    public List<ChannelBean> channelList;
    public int indicatorColor;
    public ChannelFragmentAdapter pagerAdapter;
    /**
     * Flattened sub-channels of all tabs, which the search screen receives. `collectSubChannels`
     * adds to this list and never clears it.
     */
    public ArrayList<ChannelBean> allSubChannels = new ArrayList<>();

    public static SubstationFragment newInstance(Intent intent) {
        SubstationFragment fragment = new SubstationFragment();
        // All the intent's extras become the fragment arguments, so every key that `initBundle`
        // reads must be placed on the intent.
        Bundle bundle = intent.getExtras();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
            needBackBtn = bundle.getBoolean("needBackBtn",false);
            photoImgSrc = bundle.getString("photo_detail_imgsrc");
            channelList = bundle.getParcelableArrayList("KEY_DATA");
            if (null != channelList) {
                // A list passed in the arguments may already carry its sub-channels, so they are
                // gathered here at once.
                collectSubChannels();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // With a list passed in, tabs are built from it and no request is made. In that case,
        // sub-channels come only from the list passed in, not from `loadSubChannels`.
        if (channelList != null) {
            setupTabs(channelList);
        } else {
            String URL_CHANNEL_JSON = String.format("%sjson/channel/%s.channeljson", "https://news.example/", channelCode);
            HttpManager.getInstance().createService(ChannelApi.class).getChannelJson(URL_CHANNEL_JSON)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindLifecycle(context))
                    .subscribe(new Observer<ChannelListResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(ChannelListResult data) {
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            if (null != data) {
                                channelList = data.getList();
                                if (channelList != null) {
                                    setupTabs(channelList);
                                    for (ChannelBean channelBean : channelList) {
                                        // One request per tab, keyed by the channel's alias. These
                                        // finish independently after the tabs already exist.
                                        loadSubChannels(channelBean.getAlias());
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error state is the one the layout click listener set up in
                            // `initWidget` responds to by calling `initData` again.
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }

                        @Override
                        public void onComplete() {}
                    });
        }

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        indicatorColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        viewBinding.ivSearch.setOnClickListener(view -> {
            // Sub-channels are gathered only while the collected list is still empty, so a second
            // tap adds no duplicates. Sub-channel lists that arrive after the first collection are
            // not added.
            if (allSubChannels.isEmpty() && channelList != null) {
                collectSubChannels();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_DATA", allSubChannels);
            RouteNavigator.navigateRoute("/main/GovernmentServiceSearchActivity", bundle);
        });

        // 顶部背景
        GlideHelper.with(context).placeholder(R.drawable.vc_default_image_4_3).load(photoImgSrc).into(viewBinding.ivMainColumnBg);

        // 隐藏ToolBar
        titleBar.setVisibility(View.GONE);
        // A tap on the error of a failed channel request asks for the channels again.
        viewBinding.emptyLayout.setOnLayoutClickListener(view -> initData(null));
        // The child fragment manager ties the tab pages to this fragment rather than to the
        // activity.
        pagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(indicatorColor);
        // The tab indicator fades from the theme's primary color to a fixed light gray.
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));
        if (needBackBtn) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(this::onBackClicked);

            RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams();
            // Pushes the back button down by the status bar height, so it sits below the status
            // bar instead of under it.
            linearLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);

        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the views around it do not
            // shift.
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    private void onBackClicked(View view) {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    public void loadSubChannels(final String channelCode) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channelCode);
        ChannelUtil.loadChannelListWithCallback(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult data) {
                if (data != null && channelList != null) {
                    for (ChannelBean channelBean : channelList) {
                        // The reply is matched back to its tab by alias, and only the first
                        // channel with that alias gets it. A null reply, or no channel list yet,
                        // changes nothing.
                        if (TextUtils.equals(channelBean.getAlias(), channelCode)) {
                            channelBean.setSubChannelList(data.getList());
                            break;
                        }
                    }
                }
            }
        });
    }

    public final void collectSubChannels() {
        for (ChannelBean mainChannel : channelList) {
            List<ChannelBean> subChannels = mainChannel.getSubChannelList();
            if (subChannels != null) {
                // A channel whose sub-channel list is null adds nothing.
                allSubChannels.addAll(subChannels);
            }
        }
    }

    /**
     * 设置标签数据
     * @param channelList 数据源
     */
    public final void setupTabs(List<ChannelBean> channelList) {
        if (channelList != null) {
            // Tabs are spaced equally unless there are more than three. With five channels, for
            // example, equal spacing is turned off so each tab takes the width of its own title.
            if (channelList.size() > 3) {
                viewBinding.slidingTab.setTabSpaceEqual(false);
            }
            // Channels are added to the pager adapter before the tab strip is told to redraw, so
            // the strip reads the new pages.
            pagerAdapter.addChannels(channelList);
            viewBinding.slidingTab.notifyDataSetChanged();
        }
    }
}
