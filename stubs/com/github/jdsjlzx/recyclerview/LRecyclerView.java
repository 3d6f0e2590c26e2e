// Stands in for LRecyclerView (com.github.jdsjlzx:LRecyclerView, not served): a RecyclerView with pull-to-refresh
// and load-more. Given an LRecyclerViewAdapter it puts its refresh header first and its load-more footer last.
// Pulling down at the top grows the header; releasing it past its refresh height starts a refresh
// (OnRefreshListener). Scrolling to the end calls OnLoadMoreListener unless loading, refreshing or told there
// is no more. refreshComplete ends either (given a tip, it then shows the tip in the header for a while);
// setNoMore and setOnNetWorkErrorListener set what the footer says.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.CustomRefreshHeader;

public class LRecyclerView extends RecyclerView {

    private static final int FOOTER_NORMAL = 0;
    private static final int FOOTER_LOADING = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_NETWORK_ERROR = 3;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float lastY = -1;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnNetWorkErrorListener netWorkErrorListener;
    private CustomRefreshHeader refreshHeader;
    private final TextView footer;
    private int footerState = FOOTER_NORMAL;
    private String loadingHint = "正在加载…";
    private String noMoreHint = "没有更多了";
    private String noNetworkHint = "网络不给力，点击重试";
    private LRecyclerViewAdapter wrapAdapter;

    public LRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new CustomRefreshHeader(context);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(v -> {
            if (footerState == FOOTER_NETWORK_ERROR && netWorkErrorListener != null) {
                setFooterState(FOOTER_LOADING);
                loadingData = true;
                netWorkErrorListener.reload();
            }
        });
        setFooterState(FOOTER_NORMAL);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeader(refreshHeader);
            if (loadMoreEnabled) wrapAdapter.addFooterView(footer);
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    public void setRefreshHeader(CustomRefreshHeader header) {
        refreshHeader = header;
        if (wrapAdapter != null) wrapAdapter.setRefreshHeader(header);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapAdapter == null) return;
        if (enabled) {
            wrapAdapter.addFooterView(footer);
        } else if (wrapAdapter.hasFooterView(footer)) {
            wrapAdapter.removeFooterView();
        }
    }

    /**
     * In this stub the style is only stored and nothing reads it. LRecyclerView applies it to the
     * refresh header's progress indicator.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /**
     * In this stub the style is only stored and nothing reads it. LRecyclerView applies it to the
     * load-more footer's progress indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        refreshHeader.setArrowImageView(resId);
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        noNetworkHint = noNetwork;
        setFooterState(footerState);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Shows the network-error footer; tapping it calls the listener to load again. */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        netWorkErrorListener = listener;
        loadingData = false;
        setFooterState(FOOTER_NETWORK_ERROR);
    }

    /** Ends the refresh or load in progress (pageSize, the caller's page length, changes nothing here). */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            refreshHeader.setState(CustomRefreshHeader.STATE_NORMAL);
            refreshHeader.setVisibleHeight(0);
        }
        loadingData = false;
        if (!noMore) setFooterState(FOOTER_NORMAL);
    }

    /** Ends the refresh or load in progress (the callers set no-more themselves from the total). */
    public void refreshComplete(int pageSize, int total) {
        refreshComplete(pageSize);
    }

    /** Ends the refresh, then shows tip in the header (in these colours) for duration ms. */
    public void refreshComplete(int pageSize, String tip, int textColor, int backgroundColor, long duration) {
        refreshComplete(pageSize);
        if (tip == null || tip.isEmpty()) return;
        refreshHeader.setVisibleHeight(refreshHeader.getRefreshHeight());
        refreshHeader.showTip(tip, textColor, backgroundColor);
        postDelayed(() -> {
            if (!refreshing) {
                refreshHeader.setVisibleHeight(0);
            }
        }, duration);
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_NORMAL);
    }

    private void setFooterState(int state) {
        footerState = state;
        switch (state) {
            case FOOTER_LOADING:
                footer.setText(loadingHint);
                break;
            case FOOTER_NO_MORE:
                footer.setText(noMoreHint);
                break;
            case FOOTER_NETWORK_ERROR:
                footer.setText(noNetworkHint);
                break;
            default:
                footer.setText("");
                break;
        }
    }

    private boolean atTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && wrapAdapter != null && atTop()
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.setVisibleHeight(refreshHeader.getVisibleHeight() + (int) (deltaY / 2));
                    if (refreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            }
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && refreshHeader.getVisibleHeight() > 0) {
                    if (refreshHeader.getVisibleHeight() >= refreshHeader.getRefreshHeight()) {
                        startRefresh();
                    } else {
                        refreshHeader.setVisibleHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        refreshHeader.setState(CustomRefreshHeader.STATE_REFRESHING);
        refreshHeader.setVisibleHeight(refreshHeader.getRefreshHeight());
        setFooterState(FOOTER_NORMAL);
        if (refreshListener != null) refreshListener.onRefresh();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled
                || refreshing || loadingData || noMore || wrapAdapter == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null) return;
        int lastVisible;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            lastVisible = 0;
            for (int p : positions) lastVisible = Math.max(lastVisible, p);
        } else {
            return;
        }
        if (manager.getChildCount() > 0 && lastVisible >= manager.getItemCount() - 1) {
            loadingData = true;
            setFooterState(FOOTER_LOADING);
            loadMoreListener.onLoadMore();
        }
    }
}
