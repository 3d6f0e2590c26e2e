/*
 * Binds a no-picture top news row whose title is a MarqueeTextView. The bottom info row is always
 * hidden, and the top tag loses its background and uses 12sp text. setTitle chooses white or theme
 * colours, sets the HTML-parsed title, starts the marquee and attaches a MarqueeListener for this
 * item and position. tvTitle is package-visible because DelayedCallbackTask reaches it through the
 * listener's holder to post back to the UI thread.
 */
package com.dravator.basic.core.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.ExposureTracker;

import app.news.adapter.NewsListAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class NewsNoPicTopStyle5Holder extends NewsNoPicHolder {

    MarqueeTextView tvTitle;
    private RelativeLayout rl_circle;
    private NewsItemBean mData;
    private Timer timer;
    private TimerTask timerTask;

    public NewsNoPicTopStyle5Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean mData, int position) {
        holder.getView(R.id.ll_bottom_container).setVisibility(View.GONE);
    }


    @Override
    public void setThemeColor(XYBaseViewHolder holder) {
        super.setThemeColor(holder);
        TextView textView = holder.getTextView(R.id.tv_top);
        if (textView != null) {
            textView.setBackground(null);
            textView.setTextSize(12);
        }
    }


    @Override
    public void setTitle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        tvTitle = (MarqueeTextView) holder.getTextView(R.id.tv_news_title);
        // A layout without the title view skips all of title binding, including exposure tracking
        // and the marquee listener.
        if (tvTitle == null) {
            return;
        }
        // Exposure is tracked only for items that are not flagged as radio and television.
        if (!newsItemBean.isRadioAndTelevision()) {
            //曝光
            ExposureTracker.trackExposure(tvTitle, newsItemBean.getId());
        }
        rl_circle = holder.getView(R.id.rl_circle);
        Spanned text = Html.fromHtml(newsItemBean.getTitle());
        mData = newsItemBean;
        boolean serverAdMode;
        AppThemeInstance appThemeModel = AppThemeInstance.getInstance();
        boolean isServerAdZone = appThemeModel.isServerAdMode();
        boolean serverColorMode = appThemeModel.isRedMode();

        // Items with a positive isHomeServer follow the theme's server-ad flag, and all other
        // items follow the red-mode flag. When the chosen flag is true, both the title and the
        // circle tint are white; otherwise the title uses color_34 and the circle uses the primary
        // theme colour.
        if (newsItemBean.isHomeServer > 0) {
            serverAdMode = isServerAdZone;
        } else {
            serverAdMode = serverColorMode;
        }

        if (serverAdMode) {
            rl_circle.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            tvTitle.setTextColor(Color.WHITE);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.color_34));
            rl_circle.setBackgroundTintList(ColorStateList.valueOf(appThemeModel.getPrimaryColorValue()));
        }
        // The invalidate is posted so the circle is redrawn on the view's thread after its tint
        // changes.
        rl_circle.post(new Runnable() {
            @Override
            public void run() {
                rl_circle.invalidate();
            }
        });
        tvTitle.setText(text);
        tvTitle.startMarquee();
        // A new listener is attached on every bind with that bind's bean and position, so marquee
        // callbacks report the item currently shown.
        tvTitle.setOnMarqueeListener(new MarqueeListener(this, newsItemBean, position));
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        // Hides the bottom container again after the superclass bind, whatever state the
        // superclass left it in.
        holder.setViewVisibility(R.id.ll_bottom_container, View.GONE);
    }
}
