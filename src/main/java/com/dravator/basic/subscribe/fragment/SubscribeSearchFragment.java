/*
 * Lists the media accounts that match a search key. request() sends the "searchKey" argument to
 * listMedia with no group, bind() shows each account's logo, name and description, and open()
 * opens the account's page by id.
 */
package com.dravator.basic.subscribe.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.HttpManager;
import app.util.RouteNavigator;
import io.reactivex.Observable;

/**
 * The media accounts of the app's search (SearchActivity, tool type wemedia): those whose name holds
 * "searchKey"; one opens its home page.
 */
@Route(path = "/subscribe/subscribeSearchFragment")
public class SubscribeSearchFragment extends MediaRowListFragment<SubscribeBean> {

    @Override
    protected Observable<BaseResponse3<List<SubscribeBean>>> request() {
        // Missing arguments give an empty key rather than null. A Bundle that lacks "searchKey"
        // still gives null.
        return HttpManager.getInstance().createService(SubscribeApi.class).listMedia(null, getArguments() == null ? "" : getArguments().getString("searchKey"));
    }

    @Override
    protected void bind(Row row, SubscribeBean item) {
        row.picture = item.getLogo();
        row.title = item.getName();
        row.text = item.getDescription();
    }

    @Override
    protected void open(SubscribeBean item) {
        RouteNavigator.openMediaById(item.getId());
    }
}
