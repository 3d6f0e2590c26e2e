package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.subscribe.api.SubscribeApi;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.news.list.NewsListFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The contents of the media accounts the user follows, as a news list (no follow buttons: they are all
 * followed), a page at a time.
 */
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends NewsListFragment {

    @Override
    public void requestNewsList() {
        HttpManager.getInstance().createService(SubscribeApi.class).listAttentionNews(pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<NewsContentResult>>() {
                    @Override
                    public void onSuccess(BaseResponse3<NewsContentResult> data) {
                        handleNewsList(data == null || data.getData() == null ? null : data.getData().getList());
                    }
                });
    }
}
