/*
 * Runs the channel-editing screen behind the "/news/changeChannel" route. initView2 reads the
 * channel list and selected index from the intent and marks the main-selected channel. It sorts
 * the channels into fixed, subscribed and unsubscribed lists and records a snapshot of the
 * starting order in tempChannels. It then builds a LabelSelectFragment through ARouter with those
 * lists and places it in content_view. While the screen is open it keeps the last channel reported
 * by a ChannelSelectEvent. On finish it posts a ChannelListChangeEvent carrying that channel,
 * whether the list changed against the snapshot, and the fragment's current selection.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelTempBean;
import com.dravator.basic.dao.utils.ChannelUtils;
import com.dravator.basic.news.R;
import news.fragment.LabelSelectFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/changeChannel")
public class NewsChannelActivity extends BaseActivity {

    /**
     * Bundle keys under which the fragment receives the three channel lists.
     */
    private final static String SELECTED_LABELS_KEY = "selected_labels";
    private final static String ALWAYS_SELECTED_LABELS_KEY = "always_selected_labels";
    private final static String UNSELECTED_LABELS_KEY = "unselected_labels";
    /**
     * Snapshot in input order of each kept channel's alias, with 1 for fixed or default-subscribed
     * and 0 otherwise; isChannelListChanged compares it position by position.
     */
    List<ChannelTempBean> tempChannels = new ArrayList<>();
    /**
     * Stays null unless a ChannelSelectEvent with a non-null channel arrives.
     */
    private ChannelBean selectedChannel;
    /**
     * Remains null when the intent carried no channel list, which makes finish skip posting the
     * change event.
     */
    private LabelSelectFragment channelFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_news_channel;
    }

    /**
     * Any click on the toolbar closes the screen, and that close goes through finish, which posts
     * the change event.
     */
    @OnClick(R.id.toolbar)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView2() {
        // Registering a subscriber that is already registered makes EventBus throw, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context);
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        ArrayList<ChannelBean> tmpSelectedLabels = new ArrayList<>();
        ArrayList<ChannelBean> tmpFixedSelectedLabels = new ArrayList<>();
        ArrayList<ChannelBean> tmpUnSelectedLabels = new ArrayList<>();
        boolean isAuthLive = AppThemeInstance.getInstance().isInAndroidMarket(this);
        ArrayList<ChannelBean> channelList;
        channelList = getIntent().getParcelableArrayListExtra("channelList");
        // Defaults to 0, so the first channel becomes main-selected when no index is passed.
        int index = getIntent().getIntExtra("selectIndex", 0);
        // Returning here leaves channelFragment null, so no fragment is shown and no event is
        // posted on finish.
        if (channelList == null) {
            return;
        }
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean channelBean = channelList.get(i);
            if (channelBean == null) {
                continue;
            }
            // The flag is set before the live-channel check, so a skipped channel still gets it.
            // With index 2, only the third element is marked true.
            if (index == i) {
                channelBean.setMainSelected(true);
            } else {
                channelBean.setMainSelected(false);
            }

            // The live channel is left out of the list in this case
            if (isAuthLive && ChannelUtils.isLiveHidden() && TextUtils.equals(channelBean.getAlias(), "zhibo") &&
                    TextUtils.equals(channelBean.getSourceType(), "live")) {
                continue;
            }
            // A fixed channel goes only to the fixed list, even if it is also default-subscribed;
            // both of those cases are stored as 1 in the snapshot.
            if (channelBean.getIsFixed() == 1) {
                tempChannels.add(new ChannelTempBean(channelBean.getAlias(), 1));
                tmpFixedSelectedLabels.add(channelBean);
            } else if (channelBean.getIsDefaultSub() == 1) {
                tempChannels.add(new ChannelTempBean(channelBean.getAlias(), 1));
                tmpSelectedLabels.add(channelBean);
            } else {
                tempChannels.add(new ChannelTempBean(channelBean.getAlias(), 0));
                tmpUnSelectedLabels.add(channelBean);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(SELECTED_LABELS_KEY, tmpSelectedLabels);
        bundle.putSerializable(ALWAYS_SELECTED_LABELS_KEY, tmpFixedSelectedLabels);
        bundle.putSerializable(UNSELECTED_LABELS_KEY, tmpUnSelectedLabels);
        bundle.putString("channel_id", getIntent().getStringExtra("channelId"));
        // For a fragment route, ARouter's navigation() returns a new fragment instance; the cast
        // expects the route to produce a LabelSelectFragment.
        channelFragment = (LabelSelectFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/news/LabelEerDuoSiFragment").with(bundle).navigation();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, but
        // the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, channelFragment).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectEvent(ChannelSelectEvent channelSelectEvent) {
        // A null event, or one without a channel, leaves the previous selection in place.
        if (channelSelectEvent != null && channelSelectEvent.getChannelBean() != null) {
            selectedChannel = channelSelectEvent.getChannelBean();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
        EventBus.getDefault().unregister(context);
    }

    @Override
    public void finish() {
        if (channelFragment != null && tempChannels != null) {
            EventBus.getDefault().post(new ChannelListChangeEvent(selectedChannel,
                    isChannelListChanged(), channelFragment.getSelectedChannels()));
            // The result is set before super.finish so the caller receives RESULT_OK.
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * Walks the snapshot by index against the fragment's current selection and skips entries whose
     * current channel is fixed. Any other position where the alias or the subscribed flag differs
     * counts as a change. For example, snapshot [a(0), b(0)] against current [b, a], neither
     * fixed, differs in alias at index 0, so the result is true.
     */
    private boolean isChannelListChanged() {
        List<ChannelBean> tmpChannels = channelFragment.getSelectedChannels();
        for (int i = 0; i < this.tempChannels.size(); i++) {
            ChannelTempBean tempChannelBean = tempChannels.get(i);
            ChannelBean channelBean = tmpChannels.get(i);
            if (channelBean.getIsFixed() == 0) {
                if (!tempChannelBean.getAlias().equals(channelBean.getAlias()) ||
                        tempChannelBean.getIsDefaultSub() != channelBean.getIsDefaultSub()) {
                    return true;
                }
            }
        }
        return false;
    }


}
