/*
 * Lists 随手拍 posts through MediaRowListFragment's three hooks. request() asks for the user's own
 * posts when the "mine" argument is true, and for everybody's otherwise; either way it reshapes
 * the paged response into a plain list. bind() fills a row with the cover, title and publish time.
 * open() opens the tapped post by its id and content type.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.HttpManager;
import app.util.RouteNavigator;
import io.reactivex.Observable;

/**
 * 随手拍 posts: everybody's (the pai channel; the app's search hands a "keyword" in "bundle"), or the
 * user's own (mine()); a post opens its page.
 */
@Route(path = "/subscribe/PaiFragment")
public class PaiFragment extends MediaRowListFragment<MediaBean> {

    /**
     * This is the one place shown that sets "mine". A fragment the router builds without it lists
     * everybody's posts.
     */
    public static PaiFragment mine() {
        PaiFragment fragment = new PaiFragment();
        Bundle args = new Bundle();
        args.putBoolean("mine", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<BaseResponse3<List<MediaBean>>> request() {
        // With no arguments an empty Bundle stands in, so getBoolean gives false and getBundle
        // gives null: the list is everybody's posts, with no keyword.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        SubscribeApi api = HttpManager.getInstance().createService(SubscribeApi.class);
        Bundle search = args.getBundle("bundle");
        // The keyword is used only for everybody's posts; a missing search bundle sends null.
        Observable<BaseResponse3<PaiResult>> call = args.getBoolean("mine") ? api.listMyPai()
                : api.listAllPai(search == null ? null : search.getString("keyword"));
        // Only the code and the inner list are carried over. With no data, the rows' data stays
        // null.
        return call.map(result -> {
            BaseResponse3<List<MediaBean>> rows = new BaseResponse3<>();
            rows.code = result.code;
            rows.data = result.getData() == null ? null : result.getData().getList();
            return rows;
        });
    }

    @Override
    protected void bind(Row row, MediaBean item) {
        row.picture = item.getCoverImg();
        row.title = item.getTitle();
        row.text = item.getPublishTime();
    }

    @Override
    protected void open(MediaBean item) {
        RouteNavigator.openNewsById(getActivity(), item.getId(), item.getContentType(), 0, item.getTitle());
    }
}
