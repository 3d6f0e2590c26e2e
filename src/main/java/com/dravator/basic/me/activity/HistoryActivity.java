/*
 * Shows the reading history held by HistoryManager as a list without pull-to-refresh and opens a
 * tapped item as a news page. initView2 sets up the toolbar, a theme-dependent clear icon, the
 * divider and the adapters. It then copies the stored history into a new list and shows either
 * that list or the empty layout. The clear button empties HistoryManager, calls save, clears the
 * adapter and switches to the empty layout.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.RecyclerDecorations;
import app.util.RouteNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.me.NewsNoPicAdapter;

import app.news.adapter.MultiTypeBaseAdapter;

import manager.HistoryManager;

import app.router.RouterHelper;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/HistoryActivity")
public class HistoryActivity extends BaseActivity implements MultiTypeBaseAdapter.OnItemClickListener2 {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.recycler_view)
    public LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    /**
     * Inner adapter wrapped by LRecyclerViewAdapter; items are replaced or cleared through it
     * directly.
     */
    public NewsNoPicAdapter adapter;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView2() {
        RouterHelper.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_read_history));
        rightBtn.setVisibility(View.VISIBLE);

        // The clear icon follows the theme: the blue theme gets the plain icon, any other theme
        // the red one.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            rightBtn.setImageResource(R.drawable.vc_history_clear);
        } else {
            rightBtn.setImageResource(R.drawable.vc_history_clear_red);
        }

        DividerDecoration splitItemDecoration = RecyclerDecorations.createSplitLineDecoration(this);
        recyclerView.addItemDecoration(splitItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsNoPicAdapter(this);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setNoMore(false);
        // Pull-to-refresh is off; the history is loaded once, here.
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(this);
        List<NewsItemBean> items = new ArrayList<>();
        // A null history list is treated as empty.
        if (HistoryManager.getInstance().getHistoryList() != null) {
            items.addAll(HistoryManager.getInstance().getHistoryList());
        }
        // HIDE_LAYOUT when there is history to show, NO_CONTENT when there is none
        if (!items.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.replaceItems(true, items);
        } else {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_history;
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // The cast assumes the adapter only hands out NewsItemBean items.
        NewsItemBean bean = (NewsItemBean) object;
        RouteNavigator.openNews(context, bean);
    }

    @OnClick({ R2.id.left_btn, R2.id.right_btn, R2.id.empty_view })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_btn) {//返回
            finish();
        } else if (viewId == R.id.empty_view) {

        } else if (viewId == R.id.right_btn) {//清空
            // The stored history is cleared and saved before the on-screen list is emptied.
            HistoryManager.getInstance().clear();
            HistoryManager.getInstance().save();
            adapter.clearItems();
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }
}
