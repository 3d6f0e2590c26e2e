/*
 * Lists recommended media accounts, each with a follow button, in a FollowMoreAdapter. initView2
 * builds the list and subscribes once to request(). The response is fetched on the io scheduler
 * and replaces the adapter's items on the main thread. Subclasses change what is loaded by
 * overriding request() alone.
 */
package com.dravator.basic.subscribe.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subscribe.ui.FollowMoreAdapter;

/**
 * More media accounts to follow (the recommended-accounts card's more button): each with its follow
 * button.
 */
@Route(path = "/subscribe/subscribeMoreActivity")
public class SubscribeMoreActivity extends BaseActivity {

    public FollowMoreAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_recycler;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.subscribe_more_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowMoreAdapter(this, 0);
        recyclerView.setAdapter(adapter);
        // Calling the overridable request() here, instead of the API directly, is what lets
        // StyleCardMediaActivity reuse the whole screen.
        request().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<SubscribeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<SubscribeBean>> data) {
                        // A null response passes null on instead of throwing on getData().
                        adapter.replaceItems(true, data == null ? null : data.getData());
                    }
                });
    }

    public Observable<BaseResponse3<List<SubscribeBean>>> request() {
        // With a null styleCardId, Retrofit drops the query parameter, so the server gets the
        // plain recommendation request.
        return HttpManager.getInstance().createService(SubscribeApi.class).listRecommendMedia(null);
    }
}
