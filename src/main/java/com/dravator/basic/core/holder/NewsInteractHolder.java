/*
 * Binds a news-list row that shows interactive items taken from the item's style card. A content
 * list with exactly one item is drawn as a single card with title, description, optional time
 * text, cover image and a type badge, and tapping it opens its link in a web page. Any other
 * non-null list is cut into pages of three and shown in a banner, with a circle indicator that
 * follows the banner only when there is more than one page. Tapping the header area always opens
 * the interact news route, whichever layout was chosen.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridge.WebNavigator;
import app.comment.BaseItemHolder;
import app.news.adapter.InteractViewAdapter;
import app.news.adapter.NewsListAdapter;
import app.util.RouteNavigator;
import app.util2.AppUtils;
import app.util2.DensityUtils;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import bean.NewsPageBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsInteractHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * The banner for the multi-item layout. It is fetched again from the holder on every bind, so
     * it always belongs to the row currently being bound.
     */
    private Banner childChannelViewPager2;
    private int horizontalMargin;

    public NewsInteractHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Splits the list into consecutive groups of three and keeps their order; the last group holds
     * whatever is left. For example, 7 items give groups of sizes 3, 3 and 1, and an empty list
     * gives no groups.
     */
    private List<List<NewsItemBean>> getChannelList(List<NewsItemBean> contentList) {

        List<List<NewsItemBean>> list = new ArrayList<>();
        //默认3个新闻为一组
        List<NewsItemBean> columnNewsDataList = new ArrayList<>();
        for (int i = 0; i < contentList.size(); i++) {

            // A new group starts at indexes 0, 3, 6 and so on, and is added to the result before
            // it is filled. The list created before the loop is replaced at index 0, so it never
            // reaches the result.
            if (i % 3 == 0) {
                columnNewsDataList = new ArrayList<>();
                list.add(columnNewsDataList);
            }
            columnNewsDataList.add(contentList.get(i));
        }
        return list;
    }

    /**
     * Paints the root white when the layout has rl_item_root. getViewOrNull lets layouts without
     * that view pass without error.
     */
    private void setCardList(XYBaseViewHolder holder) {
        View view = holder.getViewOrNull(R.id.rl_item_root);
        if (view != null) {
            view.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        setCardList(holder);

        childChannelViewPager2 = (Banner) holder.findViewCached(R.id.viewPager2_channel);

        View interact_view = holder.findViewCached(R.id.ll_interact_view);
        MagicIndicator magicIndicator = (MagicIndicator) holder.findViewCached(R.id.indicator);
        // If the list is null, the visibility of the card, banner and indicator is not touched,
        // and only the header click at the end is set.
        List<NewsItemBean> contentList = item.getStyleCardBean().getContentList();
        if(contentList !=null){
            if(contentList.size() == 1){
                NewsItemBean newsItemBean = contentList.get(0);
                interact_view.setVisibility(View.VISIBLE);
                childChannelViewPager2.setVisibility(View.GONE);
                magicIndicator.setVisibility(View.GONE);

                TextView tv_title = holder.getTextView(R.id.tv_title);
                TextView tv_desc = holder.getTextView(R.id.tv_desc);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                ImageView iv_img = holder.getImageView(R.id.iv_img);
                TextView tv_type = holder.getTextView(R.id.tv_type);
                tv_title.setText(newsItemBean.name);
                tv_desc.setText(newsItemBean.getMediaContent());
                // INVISIBLE rather than GONE keeps the time slot's space, so the card layout does
                // not shift when there is no text.
                if (!TextUtils.isEmpty(newsItemBean.getTxt())) {
                    tv_time.setText(newsItemBean.getTxt());
                    tv_time.setVisibility(View.VISIBLE);
                } else {
                    tv_time.setVisibility(View.INVISIBLE);
                }
                Glide.with(holder.getContext()).load(newsItemBean.cover).into(iv_img);

                String type = "";
                // Sign types 1, 2 and 3 each set their own label text and badge drawable. Any
                // other value leaves the label empty and the previous background in place.
                switch (newsItemBean.getSignType()) {
                    case 1:
                        type = "热聊";
                        tv_type.setBackgroundResource(R.drawable.shape_interact1);
                        break;
                    case 2:
                        type = "调查";
                        tv_type.setBackgroundResource(R.drawable.shape_interact2);
                        break;
                    case 3:
                        type = "分享";
                        tv_type.setBackgroundResource(R.drawable.shape_interact3);
                        break;

                }
                tv_type.setText(type);
                // Opens the item's link with empty strings for the other arguments.
                interact_view.setOnClickListener(view -> WebNavigator.openUrl(AppUtils.getAppContext(), "", newsItemBean.linkUrl, "",null));

            }else {
                // Also handles an empty list. It gives zero pages, an adapter with nothing to
                // show, and a hidden indicator because the page count is 0.
                interact_view.setVisibility(View.GONE);

                childChannelViewPager2.setVisibility(View.VISIBLE);
                List<List<NewsItemBean>> list = getChannelList(contentList);
                // Wraps each group of up to three items in a NewsPageBean, which is the page type
                // the banner adapter takes.
                List<NewsPageBean> pages = new ArrayList<>();

                for (List<NewsItemBean> list_one : list) {
                    NewsPageBean page = new NewsPageBean();
                    page.items = list_one;
                    pages.add(page);
                }

                InteractViewAdapter imageAdapter = new InteractViewAdapter(pages);
                childChannelViewPager2.setAdapter(imageAdapter);

                // Only shows the indicator when there is more than one page. For example, 4 items
                // give 2 pages and 2 circles, while 3 items give one page and no indicator.
                if (list.size() > 1) {
                    magicIndicator.setVisibility(View.VISIBLE);
                    CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
                    circleNavigator.setCircleCount(list.size());
                    // A 2 dp radius, converted to pixels for the current screen density.
                    circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 2));
                    circleNavigator.setCircleColor(AppThemeInstance.getInstance().getPrimaryColorValue());
                    circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
                    magicIndicator.setNavigator(circleNavigator);

                    // Passes each banner scroll and selection event on to the navigator, so the
                    // highlighted circle moves as the pages are swiped.
                    childChannelViewPager2.addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                            circleNavigator.onPageScrollStateChanged(state);
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            circleNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            circleNavigator.onPageSelected(position);
                        }
                    });

                } else {
                    magicIndicator.setVisibility(View.GONE);
                }
            }
        }

        // Set on every bind, whether the content list was null, held one item or held many.
        holder.findViewCached(R.id.ll_interact).setOnClickListener(view -> RouteNavigator.openRoute("/news/activity/InteractNewsActivity"));


    }



}
