/*
 * Lists the sub-channels of one channel code in a three-column grid. After its arguments are read,
 * it downloads that channel's channel-JSON file and shows the returned list, or switches the
 * empty/error view when nothing usable comes back. A tap either opens the channel directly or
 * routes to a detail screen with the tapped channel.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpManager;

import app.util.RouteNavigator;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;

import io.reactivex.Observer;

import app.api.ChannelApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.channel.RxLifecycle;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import app.adapter.SubstationAdapter2;

import decoration.SpaceItemDecoration;

import com.dravator.basic.dao.presenter.BasePresenter;

import refresh.RefreshMode;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.news.list.BaseRecyclerFragment;

import app.util2.DensityUtils;

import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

public class SubstationChannelFragment  extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {
    public String channelCode;

    /**
     * The channel code passes through the fragment arguments, so it is back in place when the
     * system recreates the fragment. `initBundle` reads it out again.
     */
    public static SubstationChannelFragment newInstance(String channelCode) {
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", channelCode);
        SubstationChannelFragment fragment = new SubstationChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Type 2 stays on the empty layout until the response arrives and `onNext` or `onError`
        // changes it.
        emptyLoad.setErrorType(2);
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
                        // Null data leaves type 4 and the adapter unchanged. A null or empty list
                        // switches to type 3 and skips the adapter. A failed request also switches to type 3.
                        emptyLoad.setErrorType(4);
                        if (null != data) {
                            List<ChannelBean> channelList = data.getList();
                            if (channelList == null || channelList.isEmpty()) {
                                emptyLoad.setErrorType(3);
                                return;
                            }
                            adapter.setList(channelList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        emptyLoad.setErrorType(3);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Refresh is turned off, so this single request in `initData` is the only load unless
        // `initData` runs again.
        setRefreshMode(RefreshMode.NONE);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Gives the grid 20dp and 10dp spacing values, converted to pixels for the current screen
        // density.
        return new SpaceItemDecoration((int)DensityUtils.dp2px(context,20),(int) DensityUtils.dp2px(context,10));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context,3);
    }


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new SubstationAdapter2();
    }

    public void setPresenter(BasePresenter presenter) {

    }

    public void setData(Object o) {

    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ChannelBean subChannelBean = (ChannelBean) adapter.getItem(position);
        // Channels of type 5 are opened directly by the navigator. Every other type goes to the
        // substation detail route, with the tapped channel parceled under the key "channel".
        if (subChannelBean.getChannelType() == 5) {
            RouteNavigator.openChannel(context,subChannelBean);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", subChannelBean);
        RouteNavigator.navigateRoute("/main/SubstationDetailActivity", bundle);
    }

}
