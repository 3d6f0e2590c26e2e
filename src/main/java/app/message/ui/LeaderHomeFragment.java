/*
 * Builds a leader home screen: initWidget picks background resources by theme style, and on lazy
 * resume the presenter requests the first level of leader channels. A non-empty first level adds a
 * LeaderParentFragment marked as first level into the container; an empty list or an error adds a
 * flat LeaderListFragmentOld instead. Separately, a RefreshLeaderEvent delivered on the main
 * thread calls loadTopNews, which fetches the channel's list JSON and shows its pinned items in
 * rvTopNews. initBundle sets channel and initData creates the presenter, and both must run before
 * onLazyLoadResume and the event use them.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.View;

import app.network.HttpManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLeaderHomeBinding;
import com.dravator.basic.main.fragment.LeaderListFragmentOld;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import io.reactivex.Observer;

import app.api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.channel.NewsResultParser;
import app.channel.RxLifecycle;

import app.news.adapter.ChannelHeaderAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.news.list.BaseLoadFragment;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/LeaderParentFragment")
public class LeaderHomeFragment extends BaseLoadFragment<FragmentLeaderHomeBinding> implements LeaderHomeWrapper.View {
    /**
     * Read from the "channel" bundle entry; when it is absent, loadTopNews does nothing.
     */
    public ChannelBean channel;

    public LeaderHomePresenter presenter;

    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        // Only a LeaderHomePresenter is accepted; any other presenter type throws
        // ClassCastException.
        this.presenter = (LeaderHomePresenter) presenter;
    }

    public void getData() {
        // Needs the presenter created in initData, or this throws NullPointerException.
        presenter.requestFirstLeaderChannel();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        presenter = new LeaderHomePresenter(context, this);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);

        // Style 0 also sets the top image and style 3 also colors the top news list; styles other
        // than 0, 1 and 3 get only the light container background.
        if (AppThemeInstance.getInstance().getLeaderStyle2() == 0) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
            viewBinding.ivBgTop.setImageResource(R.drawable.ic_government_platform_bg);
        } else if (AppThemeInstance.getInstance().getLeaderStyle2() == 1) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
        }
        else if (AppThemeInstance.getInstance().getLeaderStyle2() == 3) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
            viewBinding.rvTopNews.setBackgroundResource(R.color.login_register_bg);
        } else {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unhandled by this fragment.
        return false;
    }

    @Override
    public void handleError(boolean l, String s, int type, String msg) {
        // Skips the fallback when the response arrives after the fragment is detached, since
        // getParentFragmentManager would throw IllegalStateException then.
        if (isAdded()){
            //获取不到领导层级时以平铺样式显示
            LeaderListFragmentOld leaderFragment = LeaderListFragmentOld.getInstance(0);
            // Index 0 is passed to the flat list fragment, and it is added through the parent
            // fragment manager into fl_leader_fragment_container.
            FragmentUtils.add(getParentFragmentManager(), leaderFragment, R.id.fl_leader_fragment_container);
        }
    }

    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {
        if (isAdded()){
            // A null result throws NullPointerException here; a null or empty list goes to the
            // flat style.
            List<LeaderChannelBean> list = result.getList();
            if (list != null && list.size() != 0) {
                //如果第一层 有数据，表示还有层级，将第一层级传过去
                LeaderParentFragment parentFragment = LeaderParentFragment.getInstance(list);
                parentFragment.setFirstLevel(true);
                FragmentUtils.add(getParentFragmentManager(), parentFragment, R.id.fl_leader_fragment_container);
            } else {//否则以平铺样式
                LeaderListFragmentOld leaderFragment = LeaderListFragmentOld.getInstance(0);
                FragmentUtils.add(getParentFragmentManager(), leaderFragment, R.id.fl_leader_fragment_container);
            }
        }

    }

    /**
     * 延迟加载数据
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        getData();
    }

    public final void loadTopNews() {
        if (channel == null) {
            return;
        }
        String url = String.format("https://cdn.example/json/channel/%s/list.json", channel.getAlias());
        // The request and NewsResultParser run on the io scheduler, results reach the main thread,
        // and bindLifecycle ties the subscription to this fragment's lifecycle.
        HttpManager.getInstance().createService(ApiService.class).getByUrl(url)
                .subscribeOn(Schedulers.io())
                .map(NewsResultParser::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsContentResult data) {
                        List<NewsItemBean> list = data.getList();
                        List<NewsItemBean> top = new ArrayList<>();
                        // Items with isTop above zero are kept in order; isTop values [0, 1, 2]
                        // give two pinned items.
                        if (list != null) {
                            for (NewsItemBean item : list) {
                                if (item.getIsTop() > 0) {
                                    top.add(item);
                                }
                            }
                        }
                        // With no pinned items, the list keeps whatever it showed before.
                        if (!top.isEmpty()) {
                            ChannelHeaderAdapter channelHeaderAdapter = new ChannelHeaderAdapter(context);
                            channelHeaderAdapter.setChannel(channel);
                            viewBinding.rvTopNews.setAdapter(channelHeaderAdapter);
                            //将top新闻转化成rv展示的数据类型
                            List<TopNewsInfo.SyChannelBean> newChannels = new ArrayList<>();
                            // All pinned items go into one channel entry built from the current
                            // channel's id, alias and name.
                            TopNewsInfo.SyChannelBean newsChannel = new TopNewsInfo.SyChannelBean();
                            newsChannel.setChannelId(channel.getId());
                            newsChannel.setChannelCode(channel.getAlias());
                            newsChannel.setChannelName(channel.getName());
                            newsChannel.setNewsItemBeans(top);
                            newChannels.add(newsChannel);
                            channelHeaderAdapter.selectHeader(new ChannelHeaderData(20000, newChannels));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshLeaderEvent event) {
        loadTopNews();
    }
}
