// Stands in for LRecyclerView's (com.github.jdsjlzx:LRecyclerView, not served) pull-to-refresh callback.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
