/*
 * Shows a paged news list for one leader, taken from the "LEADER_DETAIL" argument. Leaders with
 * source 2 read their channel's static JSON list through a lazily built NewsFragmentPresenter. All
 * other leaders page through LeaderNewsContentPresenter by label code. Both paths end in
 * handleLeaderNewsContent, which updates the no-more-data flag and passes the items to the base
 * list.
 */
package app.message.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.LeaderNewsContentPresenter;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import app.news.list.NewsListFragment;

@Route(path = "/main/LeaderNewsContentFragment")
public class LeaderNewsContentFragment extends NewsListFragment implements LeaderNewsContentWrapper.View {


    /**
     * May be null when no arguments were supplied. Its source value decides which backend
     * requestNewsList uses.
     */
    public LeaderDetailBean leaderDetail;
    public LeaderNewsContentPresenter leaderPresenter;
    public NewsFragmentPresenter newsPresenter;
    /**
     * Built on the first source 2 request and reused for every later page.
     */
    public ChannelBean channel;

    /**
     * Stores the leader under "LEADER_DETAIL", the key that initBundle reads back.
     */
    public static LeaderNewsContentFragment newInstance(LeaderDetailBean leaderDetailBean) {
        LeaderNewsContentFragment newsContentFragment = new LeaderNewsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LEADER_DETAIL", leaderDetailBean);
        newsContentFragment.setArguments(bundle);
        return newsContentFragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // Read before super.initBundle runs, so the leader is already set by the time the base
            // class handles the bundle.
            leaderDetail = bundle.getParcelable("LEADER_DETAIL");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        // Leaders with source 2 are backed by a channel's static news list
        if (leaderDetail != null && leaderDetail.getSource() == 2) {
            if (channel == null) {
                channel = new ChannelBean();
                channel.setId(leaderDetail.getChannelId());
                channel.setAlias(leaderDetail.getChannelCode());
                // The JSON path comes from the channel code; for example, code "abc" gives
                // .../json/channel/abc/list.json.
                channel.setJsonPath(String.format("https://cdn.portal.example/json/channel/%s/list.json", leaderDetail.getChannelCode()));
            }
            // Passes the base class's current pageNum. The return stops the leader-presenter path
            // from also firing.
            getNewsPresenter().requestNewsData(false, false, false, true, channel, pageNum);
            return;
        }
        if (leaderPresenter == null) {
            leaderPresenter = new LeaderNewsContentPresenter(getContext(), this);
        }
        LeaderNewsContentParams params = new LeaderNewsContentParams();
        params.setPageNum(pageNum);
        // Uses a fixed page size of 15. With no leader, an empty label code is sent.
        params.setPageSize(15);
        params.setLabelCode(leaderDetail != null ? leaderDetail.getCode() : "");
        leaderPresenter.requestLeaderNewsContent(params);
    }

    @Override
    public void handleLeaderNewsContent(NewsContentResult result) {
        // A null result changes neither the no-more-data flag nor the list.
        if (result == null) {
            return;
        }
        // The end-of-paging flag is set before the items are handed to the base list.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }


    @Override
    public void handleError(boolean b, String s, int errorType, String s1) {
    }


    public final NewsFragmentPresenter getNewsPresenter() {
        if (newsPresenter == null) {
            // Built on first use with a NewsFragmentCallback, so channel results are routed into
            // handleLeaderNewsContent.
            newsPresenter = new NewsFragmentPresenter(context, new NewsFragmentCallback(), this);
        }
        return newsPresenter;
    }

    @Override
    public void setPresenter(LeaderNewsContentWrapper.Presenter presenter) {
        // The presenter passed in must be a LeaderNewsContentPresenter for this cast to hold.
        leaderPresenter = (LeaderNewsContentPresenter) presenter;
    }


    /**
     * Lets channel list results from NewsFragmentPresenter reach the same handler as the leader
     * results.
     */
    public class NewsFragmentCallback implements NewsFragmentWrapper.View {

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleError(boolean clear, String tag, int errorType, String status) {
        }

        @Override
        public void handleNewsListResult(NewsContentResult data) {
            handleLeaderNewsContent(data);
        }
    }

}
