/*
 * Shows the cottages from the RankModilarData passed as KEY_DATA in a searchable list and asks for
 * confirmation when one is tapped. On confirm it posts a bind request, and a successful reply
 * returns the chosen cottage's id and name with RESULT_OK. initData fills treeNodes and nodeMap
 * from the data; initWidget passes both to the adapter and wires up search and item clicks.
 * ConfirmListener links the dialog back to requestBindRank, reading selectedNode, which each tap
 * overwrites.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.network.HttpManager;
import app.util.StatusBarUtils;

import dialog.CommonDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;

import io.reactivex.Observer;

import app.api.UserApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.channel.LifecycleBinder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import adapter.TreeNodeAdapter;

import app.util2.DensityUtils;

/**
 * 社区绑定
 */
@Route(path = "/me/activity/BindingCottageActivity")
public class BindingCottageActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {


    public final List<TreeNode> treeNodes = new ArrayList<>();

    /**
     * Keyed by node id and filled by buildNodeMap; a repeated id keeps the later node.
     */
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();

    public TreeNodeAdapter adapter;

    public RankModilarData rankData;

    /**
     * Set on each item tap and read on dialog confirm and in bindSuc, so it refers to the last
     * tapped row.
     */
    public TreeNode selectedNode;

    @Override
    public boolean parseExtras(Bundle bundle) {
        if (bundle != null) {
            // Without a bundle, rankData stays null and initData builds no list.
            rankData = bundle.getParcelable("KEY_DATA");
        }
        return super.parseExtras(bundle);
    }

    /**
     * Returns the selected node's id as a string, its name, and the fixed template value TCOM018.
     */
    public void bindSuc() {
        Intent it = new Intent();
        it.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        it.putExtra("name", selectedNode.getName());
        it.putExtra("KEY_TEMPLATE", "TCOM018");
        setResult(RESULT_OK, it);
        finish();
    }

    public final void requestBindRank(int id, int subId) {
        // The request runs on the IO scheduler, its reply is handled on the main thread, and the
        // chain is composed with LifecycleBinder.bind(this).
        HttpManager.getInstance().createService(UserApi.class).bindRankModilar(new BindRankModilarParam(id, subId).getMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a non-null successful response closes the screen. An unsuccessful
                        // one leaves it open with no message; only onError shows the retry toast.
                        if (response != null && response.isSuccess()) {
                            bindSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(BindingCottageActivity.this, "绑定失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each cottage becomes a node carrying its id, title and list index. An empty or null
        // cottage list shows the empty state, and a null rankData shows neither state.
        if (rankData != null) {
            List<RankModilarData.CottagesBean> cottages = rankData.getModilarrankCottageVos();
            if (cottages != null && cottages.size() > 0) {
                treeNodes.clear();
                for (int i = 0; i < cottages.size(); i++) {
                    RankModilarData.CottagesBean item = cottages.get(i);
                    treeNodes.add(new TreeNode(item.getId(), false, item.getTitle(), 0L, false, true, i));
                }
                if (treeNodes.size() > 0) {
                    emptyLoad.showContent();
                } else {
                    emptyLoad.showEmpty();
                }
                buildNodeMap();
            } else {
                emptyLoad.showEmpty();
            }
        }
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setDarkStatusBarIcons(this);

        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.select_cottage));

        titleBar.setLeftBtn(getString(R.string.cancel), 0, v -> onCancelClick(v));
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

        // The adapter is given the same list and map objects that initData and buildNodeMap fill.
        adapter = new TreeNodeAdapter(this, treeNodes, nodeMap);
        adapter.setMode(0);
        binding.listView.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering reruns on every edit with the field's full current text.
                adapter.filter(s.toString());
            }
        });
        binding.listView.setOnItemClickListener((parent, v, position, id) -> onCottageItemClick(parent, v, position, id));
    }

    private void onCottageItemClick(AdapterView parent, View v, int position, long id) {
        // The node comes from the adapter's item at the tapped position rather than straight from
        // treeNodes.
        selectedNode = (TreeNode) adapter.getItem(position);

        CommonDialog.CommonDialogBuilder customDialogBuilder = new CommonDialog.CommonDialogBuilder(this);
        // The message is R.string.bind_cottage_confirm formatted with the rank's display name and
        // the cottage name.
        CommonDialog commonDialog = customDialogBuilder.setTextSize(14).setPadding(40, 100, 40, 80)
                .setMessage(getString(R.string.bind_cottage_confirm, rankData.getDisplayName(), selectedNode.getName())).setColorRes(R.color.tab_text_normal)
                .setListener(new ConfirmListener(this)).build();
        commonDialog.show();
    }

    private void onCancelClick(View v) {
        finish();
    }


    public final void buildNodeMap() {
        for (TreeNode treeNode : treeNodes) {
            nodeMap.put(treeNode.getId(), treeNode);
        }
        // Refreshes the adapter once the map is filled, which requires the adapter to exist
        // already.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        DensityUtils.hideKeyboard(this, binding.etSearch);
        super.onPause();
    }
}
