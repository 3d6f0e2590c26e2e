/*
 * Lists the followed media accounts in a vertical list. initView2 shows the back button and title,
 * hides the right text and puts FollowMoreAdapter inside an LRecyclerViewAdapter. It then shows
 * the loading state and calls SubscribeApi.listFollowedMedia. The response, handled on the main
 * thread, fills the adapter and sets the empty layout.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subscribe.ui.FollowMoreAdapter;

/** The media accounts the user follows, each with its follow button to stop following. */
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity {

    /**
     * These view fields are used in initView2 without null checks, so they must be set before it
     * runs.
     */
    public ImageButton leftBtn;
    public TextView titleTv;
    public TextView rightTv;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public FollowMoreAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_media_follow;
    }

    @Override
    public void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.subscribe_followed_title);
        rightTv.setVisibility(View.GONE);
        adapter = new FollowMoreAdapter(this, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull-to-refresh is off, so the list is requested once for each initView2 call.
        recyclerView.setPullRefreshEnabled(false);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        HttpManager.getInstance().createService(SubscribeApi.class).listFollowedMedia()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<SubscribeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<SubscribeBean>> data) {
                        // A null response passes null to the adapter.
                        adapter.replaceItems(true, data == null ? null : data.getData());
                        // A count of zero shows the no-content state, and anything more hides the
                        // layout. Only the success path is handled in this observer.
                        emptyView.setErrorType(adapter.getItemCount() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NO_CONTENT);
                    }
                });
    }

    /**
     * The left button finishes the screen; other views are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
