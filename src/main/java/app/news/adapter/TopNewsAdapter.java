/*
 * Binds top news items to a layout chosen by the caller. The title, formatted publish time and
 * image outline are each filled only when that layout contains the matching view. This lets the
 * same adapter serve layouts that lack some of those views.
 */
package app.news.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.DateFormatter;

import java.util.List;

public class TopNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public TopNewsAdapter(int layoutResId, List<NewsItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolderKt, NewsItemBean item) {
        // getViewOrNull returns null for a view missing from the layout, so each field is skipped
        // rather than failing.
        TextView tv_title = (TextView) baseViewHolderKt.getViewOrNull(R.id.tv_top_new);
        if (tv_title != null){
             tv_title.setText(item.getTitle());
        }
        TextView tv_news_time = (TextView) baseViewHolderKt.getViewOrNull(R.id.tv_news_time);
        if (tv_news_time != null){
            tv_news_time.setText(DateFormatter.formatPublishTime(item.getPublishTime()));
        }
        ImageView iv = (ImageView) baseViewHolderKt.getViewOrNull(R.id.ivTopNews);
        if (iv != null){
            Drawable background = iv.getBackground();
            // Only a GradientDrawable background can take a stroke. It becomes 2dp wide in the
            // theme's primary color, and other backgrounds are left unchanged.
            if (background instanceof GradientDrawable){
                ((GradientDrawable)background).setStroke(SizeUtils.dp2px(2.0F), AppThemeInstance.getInstance().getPrimaryColorValue());
            }
        }
    }
}
