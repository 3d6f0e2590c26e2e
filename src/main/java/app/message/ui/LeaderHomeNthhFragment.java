/*
 * Sets up a plain leader home screen: it reads the channel argument, hides the title bar and
 * divider, creates a LeaderHomePresenter in initData and requests the first leader channel level
 * on lazy resume. Both result callbacks are empty, so a response or an error leaves the screen
 * unchanged.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.databinding.FragmentLeaderHomeNthhBinding;

import app.news.list.BaseLoadFragment;

@Route(path = "/main/LeaderHomeNthhFragment")
public class LeaderHomeNthhFragment extends BaseLoadFragment<FragmentLeaderHomeNthhBinding> implements LeaderHomeWrapper.View {
    public ChannelBean channel;

    public LeaderHomePresenter presenter;

    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        // Only a LeaderHomePresenter is accepted; any other type throws ClassCastException.
        this.presenter = (LeaderHomePresenter) presenter;
    }

    public void getData() {
        // Depends on initData having created the presenter first.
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
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unhandled by this fragment.
        return false;
    }

    @Override
    public void handleError(boolean l, String s, int type, String msg) {
    }

    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {

    }


    /**
     * 延迟加载数据
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        getData();
    }
}
