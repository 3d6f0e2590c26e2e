package app.listener;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A tap on a news row of a nested list, handed to the list that holds it.
 */
public interface NewsListClickListener {

    void onItemClick(NewsItemBean item, int position);
}
