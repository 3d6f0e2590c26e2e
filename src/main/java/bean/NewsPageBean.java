package bean;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * One page of a paged news strip: the news items shown together on it.
 */
public class NewsPageBean {
    public List<NewsItemBean> items;
}
