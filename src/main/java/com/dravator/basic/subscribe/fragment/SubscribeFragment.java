/*
 * Shows media accounts by group in two lists. On each lazy resume the fragment loads the groups
 * into the shared groups list, which the left ListView's adapter displays, and then selects the
 * first group. Selecting a group marks it in that list and loads its accounts into the right
 * RecyclerView's adapter. Both network calls run on an IO thread and deliver on the main thread,
 * because their callbacks change adapters.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.ArrayList;
import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.news.list.SubscribeBaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subscribe.ui.FollowMoreAdapter;
import subscribe.ui.SubscribeTitleAdapter;

/**
 * The media accounts to follow, by group: the groups on the left (the chosen one marked), the group's
 * accounts on the right, each with its follow button.
 */
@Route(path = "/subscribe/subscribeFragment")
public class SubscribeFragment extends SubscribeBaseFragment {

    /**
     * Both adapters are created in onCreateView, so the view must exist before onLazyLoadResume or
     * selectGroup runs.
     */
    public SubscribeTitleAdapter titleAdapter;
    public FollowMoreAdapter mediaAdapter;
    /**
     * Handed to titleAdapter by setTitles. The code below only changes this list in place and then
     * notifies that adapter.
     */
    public final List<MediaGroupItemBean> groups = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        ListView groupList = view.findViewById(R.id.lv_groups);
        titleAdapter = new SubscribeTitleAdapter(getContext());
        titleAdapter.setTitles(groups);
        groupList.setAdapter(titleAdapter);
        // A tap on a group row selects that group by its list position.
        groupList.setOnItemClickListener((parent, v, position, id) -> selectGroup(position));
        RecyclerView mediaList = view.findViewById(R.id.rv_media);
        mediaList.setLayoutManager(new LinearLayoutManager(getContext()));
        mediaAdapter = new FollowMoreAdapter(getContext(), 0);
        mediaList.setAdapter(mediaAdapter);
        return view;
    }

    @Override
    public void onLazyLoadResume() {
        HttpManager.getInstance().createService(SubscribeApi.class).listGroups()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<AuthGroupListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse3<AuthGroupListBean> data) {
                        // Cleared before refilling, so a repeated resume does not add the groups
                        // twice. On a null or empty response the left list ends up empty and no
                        // group is chosen.
                        groups.clear();
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            for (MediaInfoGroupsBean group : data.getData().getList()) {
                                // Only the id and the name are copied into each list item.
                                groups.add(new MediaGroupItemBean(group.getId(), group.getName()));
                            }
                        }
                        titleAdapter.notifyDataSetChanged();
                        if (!groups.isEmpty()) {
                            // The first group is chosen on every load, and choosing it also
                            // fetches its accounts.
                            selectGroup(0);
                        }
                    }
                });
    }

    /**
     * position must be a valid index into groups, since groups.get(position) throws otherwise. For
     * example, with three groups and position 1, only the middle group is marked selected.
     */
    public void selectGroup(int position) {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelect(i == position);
        }
        titleAdapter.notifyDataSetChanged();
        // The second argument of listMedia is null here, while SubscribeSearchFragment passes a
        // search key with a null group.
        HttpManager.getInstance().createService(SubscribeApi.class).listMedia(groups.get(position).getId(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<SubscribeBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<SubscribeBean>> data) {
                        // The right list's items are replaced by the group's accounts; a null
                        // response hands null to the adapter.
                        mediaAdapter.replaceItems(true, data == null ? null : data.getData());
                    }
                });
    }
}
