/*
 * Multi-item adapter for reporter live entries, in which items of content type 17 get the reporter
 * live video layout. Items are identified by their id. The sourceId and live fields are only
 * stored and returned here.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsReporterLiveHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReporterLiveAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public String sourceId;
    public boolean live;

    public ReporterLiveAdapter(Context context) {
        super(context);
        addItemType(17, R.layout.news_item_reporter_live_video, NewsReporterLiveHolder.class);
    }

    @Override
    public int getItemType(NewsItemBean item) {
        // Every other content type maps to 0, and this class registers no layout for type 0.
        if (item.getContentType() == 17) {
            return item.getContentType();
        }
        return 0;
    }

    @Override
    public String getItemId(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

}
