package com.dravator.basic.me.activity.account;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.channel.DateFormatter;
import butterknife.BindView;

/**
 * A record list of the creator account: a title bar, a header of the list (getHeaderView, may be
 * none) and the records up to endTime, a page at a time. Pull to refresh starts again from the
 * first page (refresh); loading more asks for the next page (loadData, which advances pageNum).
 * The empty layout covers the list while it loads and when it stays empty.
 */
public abstract class AccountListBaseActivity<P extends BasePresenter, A extends RecyclerView.Adapter>
        extends BaseActivity<P> implements OnRefreshLoadMoreListener {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.header_layout)
    public StickyHeaderLayout headerLayout;
    @BindView(R2.id.fl_header)
    public FrameLayout flHeader;
    @BindView(R2.id.tv_select)
    public TextView tvSelect;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R2.id.empty_layout)
    public EmptyLayout emptyLayout;

    public A adapter;
    public int pageNum = 1;
    public int pageSize = 20;
    /** The newest time of the records listed, set by each refresh. */
    public String endTime;
    /** The kind of records listed (0: all). */
    public int type;

    public abstract A getAdapter();

    /** The view above the records, or null for none. */
    public abstract View getHeaderView();

    /** Asks for page pageNum (and advances it). */
    public abstract void loadData();

    @Override
    public int getContentView() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        leftBtn.setOnClickListener(v -> finish());
        initView();
    }

    public void initView() {
        adapter = getAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        View header = getHeaderView();
        if (header != null) {
            flHeader.addView(header);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyLayout.setOnLayoutClickListener(v -> refresh());
        refresh();
    }

    public void refresh() {
        pageNum = 1;
        endTime = DateFormatter.format(System.currentTimeMillis(), DateFormatter.FULL);
        tvSelect.setText("截至 " + DateFormatter.format(System.currentTimeMillis(), "yyyy年MM月dd日"));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout.resetNoMoreData();
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        layout.finishRefresh();
        refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        loadData();
    }

    /** The number in a count such as "30金币" large, its unit small. */
    public CharSequence changeTextSize(String text) {
        SpannableString span = new SpannableString(text);
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        if (end < text.length()) {
            span.setSpan(new RelativeSizeSpan(0.6f), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
