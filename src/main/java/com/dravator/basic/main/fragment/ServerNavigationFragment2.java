/*
 * Shows a list of service items in one five-column grid. newInstance stores the list in a field,
 * and onCreateView builds the recycler view and gives that list to its adapter. updateData swaps
 * in a new list once the adapter exists.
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

import app.adapter.ServerNavAdapter2;
import app.news.list.SubscribeBaseFragment;

import com.dravator.basic.dao.model.response.server.ServerItem;
import com.dravator.basic.main.R;

import java.util.List;

/**
 * @module 服务导航二级级界面：下面列表
 */
public class ServerNavigationFragment2 extends SubscribeBaseFragment{
    public List<ServerItem> items;
    public RecyclerView recyclerView;
    public ServerNavAdapter2 adapter;


    public static ServerNavigationFragment2 newInstance(List<ServerItem> serverItems) {
        ServerNavigationFragment2 fragment = new ServerNavigationFragment2();
        // Stored directly on the instance and handed to the adapter in initViews.
        fragment.items = serverItems;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_nav2, container, false);
        initViews(view);
        initEvents();
        return view;
    }

    public final void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_content);
        // Five columns, the same as the grids of the first-level page.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        adapter = new ServerNavAdapter2();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
    }

    public final void initEvents() {
        // 如有点击事件可在此添加
    }

    public void updateData(List<ServerItem> serverItems) {
        // Before onCreateView there is no adapter, so the new list is dropped and items still
        // holds the list from newInstance.
        if (adapter != null) {
            adapter.setNewData(serverItems);
        }
    }
}
