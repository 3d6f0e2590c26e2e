package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.List;

/**
 * The contents of a media account (or of the accounts the caller follows) and following it.
 */
public interface JiaXiuMediaNewsWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsList(List<NewsItemBean> list);
        void handleAddSubscribe(String mediaId);
        void handleDelSubscribe(String mediaId);
    }

    interface Presenter {
        void requestMediaNewsByCode(String mediaCode, int pageNum);
        void requestAttentionNewsList(String mediaCode, int pageNum);
        void requestAddSubscribe(String mediaId);
        void requestDelSubscribe(String mediaId);
        void start();
        void destroy();
    }
}
