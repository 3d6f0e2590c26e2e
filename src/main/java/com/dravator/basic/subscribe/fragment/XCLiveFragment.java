/*
 * Shows the xc live rooms in a vertical RecyclerView. onCreateView builds the list and its
 * XcLiveAdapter. Each lazy resume fetches the rooms on an IO thread and then, on the main thread,
 * replaces the adapter's items with them.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.news.list.SubscribeBaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subscribe.ui.XcLiveAdapter;

/** The live rooms of the xc live page, each opening its room. */
@Route(path = "/subscribe/XCLiveFragment")
public class XCLiveFragment extends SubscribeBaseFragment {

    /**
     * Created in onCreateView and used by the response callback, so the callback relies on the
     * view having been created first.
     */
    public XcLiveAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_list, container, false);
        RecyclerView list = view.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XcLiveAdapter(getContext());
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        // Fetched again on each lazy resume, so the list is refreshed rather than kept.
        HttpManager.getInstance().createService(SubscribeApi.class).listXcLive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<XcLiveBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<XcLiveBean>> data) {
                        // The whole list is replaced; a null response passes null to the adapter.
                        adapter.replaceItems(true, data == null ? null : data.getData());
                    }
                });
    }
}
