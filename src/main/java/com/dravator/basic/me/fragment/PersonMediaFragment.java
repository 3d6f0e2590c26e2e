/*
 * A media profile page with tabs, each tab a child fragment. initData reads the arguments, and
 * loadMediaInfo requests the media info, clears the tab lists and builds the empty indicator and
 * pager. handleMediaInfo records the media, copies its services and the question price, then
 * setupTabs builds tabs from categories or services. For media type 4 it may instead request a
 * channel list, and handleChannelListByCode builds the tabs. titles and fragments are parallel
 * lists shared by navigatorAdapter and pagerAdapter, and refreshTabs pushes them to both.
 */
package com.dravator.basic.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util.ChannelRouter;
import app.util.PagerIndicatorBinder;

import subscribe.ui.MediaPagerAdapter;

import app.mynews.MediaNewsListFragment;

import app.news.list.SubscribeBaseFragment;

import butterknife.BindView;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaChannelBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.subscribe.fragment.MediaLiveListFragment;
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PersonMediaFragment extends BaseFragment implements GetMediaInfoWarpper.View {

    public String m2oId;
    public boolean showTabBar;
    /**
     * The entry at index i is the title of fragments entry i; navigatorAdapter takes its count and
     * text from here, so every add to fragments must be matched by an add here.
     */
    public List<String> titles = new ArrayList<>();
    public MediaPagerAdapter pagerAdapter;
    /**
     * Emptied in loadMediaInfo and filled by addTab, addLatestChannel, addRelatedDocs and
     * setupTabs; refreshTabs hands it to pagerAdapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R2.id.qa_personal_titles)
    public MagicIndicator mIndicator;
    @BindView(R2.id.view_empty)
    public View view_empty;
    public CommonNavigator commonNavigator;
    @BindView(R2.id.viewpager)
    public NoScrollViewPager mViewPager;
    /**
     * Read from UserManager in handleMediaInfo and passed to child fragments as 1 or 0.
     */
    public boolean subscribed;
    public MediaBean mediaBean;
    public String mediaId;

    /**
     * Emptied in loadMediaInfo and filled in handleMediaInfo; when not in category mode, setupTabs
     * builds one tab for each entry.
     */
    public List<MediaServiceBean> serviceList = new ArrayList<>();

    /**
     * Price from the questionPrice rule of a QUESTION service; if several rules match, the last
     * one wins, and it stays null when none match.
     */
    public String questionPrice;
    public GetMediaInfoWarpper.Presenter presenter;

    /**
     * The keys must match the ones initData reads back; initData calls getArguments() without a
     * null check, so the fragment must be created here.
     */
    public static PersonMediaFragment newInstance(String m2oId, String mediaId, boolean showTabBar) {
        Bundle bundle = new Bundle();
        bundle.putString("m2oId", m2oId);
        bundle.putString("mediaId", mediaId);
        bundle.putBoolean("showTabBar", showTabBar);
        PersonMediaFragment fragment = new PersonMediaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public void changeViewPager(int index) {
        mViewPager.setCurrentItem(index);

    }

    @Override
    public void handleMediaInfo(MediaBean media) {
        mediaBean = media;
        // The id from the reply overwrites the mediaId passed in the arguments.
        mediaId = mediaBean.getId();
        subscribed = UserManager.getInstance().isSubscribed(mediaId);
        List<MediaServiceBean> mediaServices = mediaBean.getServiceList();
        // Every service is copied into serviceList, and QUESTION services are also scanned for the
        // price. For example, a QUESTION service with a rule questionPrice priced 9.9 sets
        // questionPrice to "9.9".
        if (null != mediaServices && mediaServices.size() > 0) {
            for (MediaServiceBean mediaServiceBean : mediaServices) {
                String code = mediaServiceBean.getCode();
                serviceList.add(mediaServiceBean);
                if (TextUtils.equals(code, "QUESTION")) {
                    if (mediaServiceBean.getRule().size() > 0) {
                        for (int j = 0; j < mediaServiceBean.getRule().size(); j++) {
                            RuleBean ruleBean = (RuleBean) mediaServiceBean.getRule().get(j);

                            if (ruleBean.getCode().equals("questionPrice")) {
                                questionPrice = ruleBean.getPrice();

                            }
                        }
                    }
                }
            }
            // Written back only when the media had at least one service.
            mediaBean.setServiceList(serviceList);
        }


        // An empty media id makes setupTabs return without building any tab.
        setupTabs(media.getId());
    }

    @Override
    public void handleOtherSiteMedia(MediaBean mediaBean) {

    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // Reply to the request made in setupTabs. Sub-channels become tabs only when the list is
        // non-empty and isShowSub is 1; each one is flattened (sub style 0, isShowSub 0) into a
        // single tab. Otherwise addLatestChannel adds one fixed-name tab, using the result's id
        // when there is one.
        if (channelListResult != null && channelListResult.getList() != null && !channelListResult.getList().isEmpty() && channelListResult.getIsShowSub() == 1) {
            List<ChannelBean> channels = channelListResult.getList();
            ChannelBean channel;
            for (int i = 0; i < channels.size(); i++) {
                channel = channels.get(i);
                channel.setSubChannelShowStyle(0);
                channel.setIsShowSub(0);
                fragments.add(ChannelRouter.createChannelFragment(context, channel));
                titles.add(channel.getName());
            }
        } else {
            addLatestChannel(channelListResult);
        }

        // A source containing both "1" and "2" also gets a related-documents tab after the channel
        // tabs.
        if (mediaBean.getSource().contains("1") && mediaBean.getSource().contains("2")) {
            addRelatedDocs();
        }
        // When nothing was added, refreshTabs is not called, so neither the pager nor the empty
        // view is updated here.
        if (!fragments.isEmpty()) {
            refreshTabs();
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse response) {

    }

    @Override
    public void handleDelSubscribe(CommonResponse response) {

    }

    @Override
    public void handleError(boolean isRefresh, String TAG, int errorCode, String errorMsg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_media;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        m2oId = getArguments().getString("m2oId");
        mediaId = getArguments().getString("mediaId");
        showTabBar = getArguments().getBoolean("showTabBar");

        // This sets only the starting state; refreshTabs still hides the indicator when fewer than
        // two tabs are built.
        if (showTabBar) {
            mViewPager.setSmoothScroll(true);
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setSmoothScroll(false);
            mIndicator.setVisibility(View.GONE);

        }
        loadMediaInfo();
    }

    /**
     * Builds a channel on the client rather than fetching it: each of its four JSON paths is a
     * fixed template with the media code inserted.
     */
    public final void addLatestChannel(@Nullable ChannelListResult channelListResult) {
        // Does nothing before media info has arrived.
        if (mediaBean == null)
            return;
        ChannelBean channel = new ChannelBean("", "最新内容");
        channel.setChannelType(1);
        channel.setSourceType("inner");
        channel.setAlias(mediaBean.getCode());
        channel.setJsonPath(String.format("https://cdn.portal.example/json/channel/%s/list.json", mediaBean.getCode()));
        channel.setCarouselJsonPath(String.format("https://cdn.portal.example/json/carousel/%s.carouseljson", mediaBean.getCode()));
        channel.setStyleCardJsonPath(String.format("https://cdn.portal.example/json/styleCard/%s.styleCardjson", mediaBean.getCode()));
        channel.setVersionPath(String.format("https://cdn.portal.example/json/channel/%s/channelversion.channeljson", mediaBean.getCode()));
        // The result's id is used only when it is non-empty; otherwise the channel keeps the id it
        // was constructed with.
        if (channelListResult != null && !TextUtils.isEmpty(channelListResult.getId())) {
            channel.setId(channelListResult.getId());
        }
        fragments.add(ChannelRouter.createChannelFragment(context, channel));
        titles.add(channel.getName());
    }

    public final void addRelatedDocs() {
        if (mediaBean == null)
            return;
        fragments.add(MediaNewsListFragment.newInstanceWithChannel(subscribed ? 1 : 0, mediaBean.getId(), "", 113, "", ""));
        titles.add("相关稿件");
    }


    /**
     * Maps a service or category code to one tab: QUESTION gives a question list, LIVE gives a
     * live list only when the media is from the same site, and any other code gives a news list.
     * The fragment and title are always added together, or not at all, so the two lists stay
     * aligned.
     */
    public final void addTab(String code, String name, String id) {
        if (TextUtils.equals("QUESTION", code)) {
            fragments.add(QueryQuestionByMediaFragment.newInstance(111, mediaBean.getId()));
            titles.add(name);
        } else if (TextUtils.equals("LIVE", code)) {
            if (mediaBean.fromSameSite()) {
                fragments.add(MediaLiveListFragment.newInstance(subscribed ? 1 : 0, mediaBean.getId(), id, 111));
                titles.add(name);
            }
        } else {
            fragments.add(MediaNewsListFragment.newInstance(subscribed ? 1 : 0, mediaBean.getId(), id, 111, mediaBean.getName()));
            titles.add(name);
        }
    }

    public final void loadMediaInfo() {
        // Fields are injected before use, and a presenter already supplied through setPresenter is
        // kept.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new GetMediaInfoPresenter(getContext(), this);
        }
        GetMediaInfoParams getMediaInfoParams = new GetMediaInfoParams();
        getMediaInfoParams.mediaId = mediaId;
        getMediaInfoParams.userId = UserManager.getInstance().getUserId();
        presenter.getMediaInfo(getMediaInfoParams);
        // The lists are cleared and the pager rebuilt after the request is issued; this works only
        // if getMediaInfo does not deliver handleMediaInfo synchronously, or the new tabs would be
        // wiped.
        fragments.clear();
        serviceList.clear();
        initIndicator();
    }

    public final void setupTabs(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Titles are reset here, but fragments depend on the clear done in loadMediaInfo.
        if (titles.size() > 0) {
            titles.clear();
        }
        // For media type 4, a source of exactly "2" shows the tabs that already exist (none from
        // this path), any other non-empty source requests the channel list, and an empty source
        // builds nothing and skips refreshTabs.
        if (mediaBean.getMediaType() == 4) {
            if (!TextUtils.isEmpty(mediaBean.getSource())) {
                if (TextUtils.equals(mediaBean.getSource(), "2")) {
                    refreshTabs();
                } else {
                    ChannelListParams channelListParams = new ChannelListParams();
                    channelListParams.setCode(mediaBean.getCode());
                    presenter.requestChannelListByCode(channelListParams);
                }
            }
        } else {
            // In category mode, type 1 entries go through addTab by service code. Other entries
            // become a category news list, or a web page fragment from the /main/UrlFragment route
            // when a link URL is set, and that result is cast to SubscribeBaseFragment.
            if (mediaBean.getCategoryStatus() == 1) {
                List<MediaChannelBean> channelBeans = mediaBean.getCategoryList();
                if (channelBeans != null && !channelBeans.isEmpty()) {
                    for (MediaChannelBean channelBean : channelBeans) {
                        if (channelBean.getType() == 1) {
                            addTab(channelBean.getServiceCode(), channelBean.getName(), channelBean.getId());
                            continue;
                        }
                        if (TextUtils.isEmpty(channelBean.getLinkUrl())) {
                            fragments.add(MediaNewsListFragment.newInstanceWithChannel(subscribed ? 1 : 0, mediaBean.getId(), String.valueOf(channelBean.getType()), 112, channelBean.getName(), channelBean.getId()));
                        } else {
                            fragments.add((SubscribeBaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/UrlFragment").withParcelable("web_bean", new WebBean(3, channelBean.getName(), channelBean.getLinkUrl())).navigation());
                        }
                        titles.add(channelBean.getName());

                    }
                }
                refreshTabs();
            } else {
                // Without categories, one tab is built for each service collected in
                // handleMediaInfo, in the same order.
                for (MediaServiceBean mediaServiceBean : serviceList) {
                    addTab(mediaServiceBean.getCode(), mediaServiceBean.getName(), mediaServiceBean.getId());
                }

                refreshTabs();
            }

        }

    }

    /**
     * Pushes the fragments to the pager and redraws the titles. No tabs shows the empty view, and
     * a single tab hides the indicator. Neither is reversed here, so a later non-empty rebuild
     * leaves them as they were. A CreationFragment parent is then told to update its tab text.
     */
    public final void refreshTabs() {
        pagerAdapter.setFragments(fragments);
        commonNavigator.notifyDataSetChanged();
        if (fragments.isEmpty()) {
            view_empty.setVisibility(View.VISIBLE);
        } else if (fragments.size() < 2) {
            mIndicator.setVisibility(View.GONE);
        }
        if (getParentFragment() instanceof CreationFragment) {
            ((CreationFragment) getParentFragment()).setTabText();
        }
    }

    /**
     * Builds a title view for each entry in titles from a layout; tapping it jumps to that page
     * without animation, and selection only toggles the text view's selected flag.
     */
    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            View view = LayoutInflater.from(context).inflate(R.layout.navigator_media_page, null);
            commonPagerTitleView.setContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            final TextView txtTitle = view.findViewById(R.id.title_view);
            txtTitle.setText(titles.get(index));
            commonPagerTitleView.setOnClickListener(v -> selectTab(index, v));
            // Reflects the tab's selected state on its title.
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    txtTitle.setSelected(false);
                }

                @Override
                public void onSelected(int index, int totalCount) {
                    txtTitle.setSelected(true);
                }

                @Override
                public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }
            });
            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No indicator view is supplied, so only the titles show which tab is selected.
            return null;
        }

        private void selectTab(int pos, final View view) {
            mViewPager.setCurrentItem(pos, false);
        }
    };

    public final void initIndicator() {
        // A new navigator and pager adapter are made on each call. The pager uses the child
        // fragment manager because its pages are nested fragments, and PagerIndicatorBinder links
        // page changes to the indicator.
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        PagerIndicatorBinder.bindViewPager(mIndicator, mViewPager);
    }

    @Override
    public void setPresenter(GetMediaInfoWarpper.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setViewPagerEnable(boolean canScroll) {
        mViewPager.setScrollable(canScroll);
    }
}
