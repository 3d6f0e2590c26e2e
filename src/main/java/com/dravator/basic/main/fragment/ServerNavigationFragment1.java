/*
 * Shows service items in two five-column grids: the first five entries go in the top grid and the
 * rest go in the lower grid. newInstance splits the list and stores both parts in fields before
 * any view exists. onCreateView then inflates the layout, sets up both recycler views and hands
 * the stored lists to their adapters. updateData applies the same split to a new list, but only
 * once the adapters exist. setData passes both lists through unchanged.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServerNavAdapter;
import app.adapter.ServerNavAdapter2;
import app.news.list.SubscribeBaseFragment;

import com.dravator.basic.dao.model.response.server.ServerItem;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @module 服务导航一级界面：上面5个 + 下面列表
 */
public class ServerNavigationFragment1 extends SubscribeBaseFragment{
    public List<ServerItem> topList;
    public List<ServerItem> contentList;
    public RecyclerView topRecycler;
    public RecyclerView contentRecycler;
    public ServerNavAdapter topAdapter;
    public ServerNavAdapter2 contentAdapter;


    /**
     * Both grids are filled from topList alone. Example: 8 items give top entries 0–4 and lower
     * entries 5–7, while 3 items all go on top and the lower list is empty.
     */
    public static ServerNavigationFragment1 newInstance(List<ServerItem> topList, List<ServerItem> contentList) {
        ServerNavigationFragment1 fragment = new ServerNavigationFragment1();
        // 前5个放上面，其余放下面列表
        List<ServerItem> topList2 = topList;
        if (topList.size() > 5) {
            // subList returns views backed by topList, not copies, so the caller's list must not
            // be structurally changed afterwards.
            topList2 = topList.subList(0, 5);
        }
        List<ServerItem> contentList2;
        if (topList.size() > 5) {
            contentList2 = topList.subList(5, topList.size());
        } else {
            contentList2 = new ArrayList<>();
        }
        fragment.topList = topList2;
        fragment.contentList = contentList2;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_nav1, container, false);
        initViews(view);
        initEvents();
        return view;
    }

    public final void initViews(View view) {
        topRecycler = view.findViewById(R.id.recycler_top);
        contentRecycler = view.findViewById(R.id.recycler_content);
        // Both grids use five columns, matching the five-item top row.
        topRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        contentRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));

        topAdapter = new ServerNavAdapter();
        contentAdapter = new ServerNavAdapter2();
        topRecycler.setAdapter(topAdapter);
        contentRecycler.setAdapter(contentAdapter);
        topAdapter.setNewData(topList);
        contentAdapter.setNewData(contentList);
    }

    public final void initEvents() {
        // 如有点击事件可在此添加
    }

    public void updateData(List<ServerItem> topList, List<ServerItem> contentList) {
        // Before onCreateView the adapters are null, so the call is dropped and the stored fields
        // are not updated either.
        if (topAdapter != null && contentAdapter != null) {
            List<ServerItem> topList2 = topList;
            if (topList.size() > 5) {
                topList2 = topList.subList(0, 5);
            }
            List<ServerItem> contentList2;
            if (topList.size() > 5) {
                contentList2 = topList.subList(5, topList.size());
            } else {
                contentList2 = new ArrayList<>();
            }
            topAdapter.setNewData(topList2);
            contentAdapter.setNewData(contentList2);
        }
    }

    /**
     * Skips the five-item split, so callers must split the list themselves and call this only
     * after onCreateView has created the adapters.
     */
    public void setData(List<ServerItem> params1, List<ServerItem> params2) {
        topAdapter.setNewData(params1);
        contentAdapter.setNewData(params2);
    }

}
