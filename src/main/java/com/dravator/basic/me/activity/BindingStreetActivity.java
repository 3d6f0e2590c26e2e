/*
 * parseExtras reads the title and template before initWidget uses them. initData loads the
 * template's choices, and showRanks rebuilds the tree's three collections. The search field
 * filters the adapter on each edit. A tap toggles a branch, hands a leaf with communities to that
 * page, or confirms and binds any other leaf. A successful bind, here or on the community page, is
 * returned to the caller and closes this page.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.dao.model.response.user.RankModilarListResult;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.TreeNodeAdapter;
import app.api.UserApi;
import app.channel.LifecycleBinder;
import app.network.HttpManager;
import app.util.RouteNavigator;
import app.util.StatusBarUtils;
import app.util2.DensityUtils;
import dialog.CommonDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 街道绑定: the choices of one template ("KEY_TEMPLATE": TCOM018 streets under their districts,
 * TCOM019 departments) as a tree to search; the page's title is "KEY_TITLE". A district opens and
 * closes; a street with communities goes on to their page (BindingCottageActivity), any other
 * choice is bound after a confirmation. A binding closes the page with RESULT_OK.
 */
@Route(path = "/me/activity/BindingStreetActivity")
public class BindingStreetActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {

    /** The request code of the community page. */
    public static final int REQUEST_CODE_COTTAGE = 1;

    /**
     * The adapter keeps references to treeNodes and nodeMap, so showRanks clears and refills them
     * in place; assigning new lists would leave the adapter on the old ones.
     */
    public final List<TreeNode> treeNodes = new ArrayList<>();
    public final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    /**
     * Maps a node id to its server record, which holds the communities and display name that a
     * click needs.
     */
    public final Map<Long, RankModilarData> ranks = new HashMap<>();
    public TreeNodeAdapter adapter;
    public String title;
    public String template;

    @Override
    public boolean parseExtras(Bundle bundle) {
        if (bundle != null) {
            title = bundle.getString("KEY_TITLE");
            template = bundle.getString("KEY_TEMPLATE");
        }
        return super.parseExtras(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // White status bar with dark icons, so the icons stay visible on the light background.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setDarkStatusBarIcons(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(title);
        titleBar.setLeftBtn(getString(R.string.cancel), 0, v -> finish());
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

        adapter = new TreeNodeAdapter(this, treeNodes, nodeMap);
        adapter.setMode(1);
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
                // Filtering runs on every edit, including one that empties the field.
                adapter.filter(s.toString());
            }
        });
        binding.listView.setOnItemClickListener(this::onNodeClick);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shows loading until showRanks switches to content or empty, or the error handler
        // switches to error.
        emptyLoad.showLoading();
        BaseParam params = new BaseParam();
        params.map.put("template", template == null ? "" : template);
        HttpManager.getInstance().createService(UserApi.class).listRankModular(params.getMapNotNull())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(this::showRanks, e -> emptyLoad.showError());
    }

    @Override
    public void onRetryLoad() {
        // Retry repeats the same request, passing a null state to initData.
        initData(null);
    }

    public void showRanks(RankModilarListResult result) {
        // A null result or a null list counts as empty and ends in the empty state.
        List<RankModilarData> list = result == null || result.getList() == null ? new ArrayList<>() : result.getList();
        treeNodes.clear();
        nodeMap.clear();
        ranks.clear();
        for (int i = 0; i < list.size(); i++) {
            RankModilarData item = list.get(i);
            // A choice that other choices sit under is a branch; the others are leaves.
            boolean leaf = true;
            for (RankModilarData other : list) {
                if (other.getParentId() == item.getId()) {
                    leaf = false;
                    break;
                }
            }
            // Every node starts collapsed and unchecked, with i, its position in the server list,
            // as the last argument.
            TreeNode node = new TreeNode(item.getId(), false, item.getDisplayName(), item.getParentId(), false, leaf, i);
            treeNodes.add(node);
            nodeMap.put(node.getId(), node);
            ranks.put(node.getId(), item);
        }
        adapter.notifyDataSetChanged();
        if (treeNodes.isEmpty()) {
            emptyLoad.showEmpty();
        } else {
            emptyLoad.showContent();
        }
    }

    private void onNodeClick(AdapterView<?> parent, View v, int position, long id) {
        // Looked up through the adapter, because position refers to the visible rows, which
        // filtering and collapsed branches change.
        TreeNode node = (TreeNode) adapter.getItem(position);
        // Tapping a branch only opens or closes it; no request is made.
        if (!node.isLeaf()) {
            node.setExpanded(!node.isExpanded());
            adapter.notifyDataSetChanged();
            return;
        }
        RankModilarData rank = ranks.get(node.getId());
        // A leaf with communities defers the bind to BindingCottageActivity, whose answer arrives
        // in onActivityResult.
        if (rank.getModilarrankCottageVos() != null && !rank.getModilarrankCottageVos().isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_DATA", rank);
            RouteNavigator.startRouteForResult(this, "/me/activity/BindingCottageActivity", bundle, REQUEST_CODE_COTTAGE);
            return;
        }
        // Binding starts only from the dialog's confirm listener.
        new CommonDialog.CommonDialogBuilder(this).setTextSize(14).setPadding(40, 100, 40, 80)
                .setMessage(getString(R.string.bind_street_confirm, rank.getDisplayName()))
                .setColorRes(R.color.tab_text_normal)
                .setListener(() -> requestBindRank(rank)).build().show();
    }

    /**
     * KEY_ID is sent as a string, and the template is echoed back so the caller can tell the two
     * kinds apart. A response that is not a success leaves the page open with no message; a
     * network error shows a toast.
     */
    public void requestBindRank(RankModilarData rank) {
        HttpManager.getInstance().createService(UserApi.class).bindRankModilar(new BindRankModilarParam(rank.getId(), 0).getMap())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe((BaseResponse response) -> {
                    if (response != null && response.isSuccess()) {
                        Intent it = new Intent();
                        it.putExtra("KEY_ID", String.valueOf(rank.getId()));
                        it.putExtra("name", rank.getDisplayName());
                        it.putExtra("KEY_TEMPLATE", template);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                }, e -> {
                    Toast.makeText(this, "绑定失败，请重试", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The community page has bound the street and one of its communities.
        if (requestCode == REQUEST_CODE_COTTAGE && resultCode == RESULT_OK) {
            // The community page's result intent is passed up unchanged, so the caller receives
            // that page's extras, not this page's.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onPause() {
        // Hides the search keyboard before the page leaves the screen.
        DensityUtils.hideKeyboard(this, binding.etSearch);
        super.onPause();
    }
}
