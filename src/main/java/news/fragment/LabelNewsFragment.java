/*
 * Loads news for the label codes passed in the fragment arguments and reuses NewsFragment's list
 * handling. getData sends a LabelNewsParams with the current pageNum and a page size of 20 to the
 * presenter. handleNewsListResult passes the returned list and its end-of-data flag back into the
 * shared list.
 */
package news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.MultiTypeBaseAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 标签新闻页面
 */
@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends NewsFragment {

    /**
     * Stays null when arguments are null or lack "KEY_NEWS_LABEL", and is then passed to
     * setCodeNames unchanged.
     */
    public String labelCodes;

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            labelCodes = arguments.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        if (result != null) {
            noMoreData(result.noMoreData());
            handleNewsList(result.getList());
        }
        // Runs even when result is null, so a failed or empty response still updates the empty
        // view.
        updateEmptyState();
    }

    @Override
    public void getData() {
        // With no presenter, no request is sent and the list keeps its current state.
        if(presenter == null){
            return;
        }
        LabelNewsParams params = new LabelNewsParams();
        params.setPageNum(pageNum);
        params.setCodeNames(labelCodes);
        params.setPageSize(20);
        presenter.requestNewsByLabel(params);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is cast to NewsItemBean, so the adapter must only hold that type.
        openNewsItem(view, (NewsItemBean) adapter.getItem(position));
        // MultiTypeBaseAdapter is skipped. Other adapters are notified at getHeaderLayoutCount() + position, with
        // position as the payload.
        if (!(adapter instanceof MultiTypeBaseAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }
}
