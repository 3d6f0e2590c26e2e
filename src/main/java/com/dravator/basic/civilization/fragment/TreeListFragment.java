/*
 * Shows one level of stations as a plain text list built from the arguments. newInstance packs
 * five values into arguments, and initWidget unpacks them into the fields, builds a
 * BaseQuickAdapter over stationList and marks the row at index as selected. A tap hands the tapped
 * station to openStation. That method routes to the station list activity with the station's
 * children as the next level, the station's id and name, the first row marked, and a possessType
 * taken from isStation.
 */
package com.dravator.basic.civilization.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.civilization.R;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.practice.StationBean;

import java.util.ArrayList;

import app.router.RouterHelper;

/**
 * One level of the practice-centre tree (StationListActivity): the institutes or stations under
 * requestId, the one at "index" marked. An entry with entries under it opens that next level.
 */
public class TreeListFragment extends BaseFragment {

    public boolean isStation;
    public String requestId;
    public String titleName;
    public ArrayList<StationBean> stationList;
    /**
     * Position of the marked row; a value outside the list marks no row.
     */
    public int index;

    public static TreeListFragment newInstance(boolean isStation, String requestId, String titleName, ArrayList<StationBean> stationList, int index) {
        TreeListFragment fragment = new TreeListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isStation", isStation);
        args.putString("requestId", requestId);
        args.putString("titleName", titleName);
        args.putParcelableArrayList("stationList", stationList);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_civilization_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Missing arguments read as defaults: false, null strings, a null list and index 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        isStation = args.getBoolean("isStation");
        requestId = args.getString("requestId");
        titleName = args.getString("titleName");
        stationList = args.getParcelableArrayList("stationList");
        index = args.getInt("index");
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null list is swapped for an empty one only for display; stationList itself stays null,
        // but with no rows there is nothing to tap.
        BaseQuickAdapter<StationBean, BaseViewHolder> adapter = new BaseQuickAdapter<StationBean, BaseViewHolder>(android.R.layout.simple_list_item_1,
                stationList == null ? new ArrayList<>() : stationList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, StationBean item) {
                TextView text = holder.getView(android.R.id.text1);
                text.setText(item.getName());
                // Compares the item's position in the adapter data with index, so exactly the row
                // at index shows as selected.
                text.setSelected(getItemPosition(item) == index);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openStation(stationList.get(position), position));
        recyclerView.setAdapter(adapter);
    }

    public void openStation(StationBean station, int position) {
        // An entry with a null or empty children list has no next level, so a tap on it does
        // nothing.
        if (station.getChildren() == null || station.getChildren().isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes only that type.
        bundle.putParcelableArrayList("stationList", new ArrayList<>(station.getChildren()));
        bundle.putString("requestId", station.getId());
        bundle.putString("titleName", station.getName());
        bundle.putInt("index", 0);
        // Example: in a list built with isStation true, a tap opens the next level with
        // possessType 3; with isStation false it passes 2. The next level receives index 0, so its
        // first child is marked.
        bundle.putInt("possessType", isStation ? 3 : 2);
        RouterHelper.getInstance().build("/civilization/stationListActivity").withParcelable("bundle", bundle).navigation(getActivity());
    }
}
