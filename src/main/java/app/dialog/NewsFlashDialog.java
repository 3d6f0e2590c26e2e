/*
 * Bottom dialog that shows NewsItemBean entries read from the argument bundle in a carousel with a
 * row of page indicators, opening a news item on tap and a channel by alias from the more button.
 * Page changes update the indicator, stop any video this dialog started, and queue payload
 * refreshes for the current page and up to two pages on each side; a further refresh for the
 * current page runs once scrolling settles. Video ownership is judged by the player's tag, which
 * is this class's simple name, and that check gates pausing, resuming and release.
 */
package app.dialog;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.RouteNavigator;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView3;

import newsflash.CarouselPageTransformer;
import newsflash.IndicatorAdapter;
import newsflash.NewsAdapter;

import java.util.List;

import app.util2.DensityUtils;

import player.VideoPlayerManager;

import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import base.BaseBottomDialog;

public class NewsFlashDialog extends BaseBottomDialog {


    public List<NewsItemBean> newsList;
    public CarouselView3 carousel;
    public RecyclerView indicatorList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_bottom_news_flash;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // newsList stays null when there is no bundle or no "contentList" entry; initWidget
            // then skips carousel and indicator setup.
            newsList = bundle.getParcelableArrayList("contentList");
        }
    }

    private void onMoreClick(View v) {
        RouteNavigator.openChannelByAlias(context, "kuaixun");
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        ImageView back = findViewById(R.id.iv_cancel_left1);
        ImageView more = findViewById(R.id.iv_more);
        ImageView iv_logo = findViewById(R.id.iv_logo);
        iv_logo.setColorFilter(AppThemeInstance.getInstance().getPrimaryColorValue());
        more.setColorFilter(AppThemeInstance.getInstance().getPrimaryColorValue());
        back.setColorFilter(AppThemeInstance.getInstance().getPrimaryColorValue());
        back.setOnClickListener(v -> dismiss());
        more.setOnClickListener(this::onMoreClick);
        carousel = findViewById(R.id.rv_banner);
        indicatorList = findViewById(R.id.rv_indicator);

        setCancelable(true);

        // Both setups read newsList, so they run only when it holds at least one item.
        if (newsList != null && !newsList.isEmpty()) {

            setupCarousel();
            setupIndicator();
        }

    }

    public final void setupIndicator() {
        indicatorList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        indicatorList.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen8)
                .colorResId(R.color.trans).build());
        // One indicator per news item, spaced by dimen8 with a transparent divider.
        indicatorList.setAdapter(new IndicatorAdapter(newsList.size()));
    }

    public final void setupCarousel() {

        // Height is three quarters of the screen width minus 100dp, plus 190dp: with a 1080 px
        // screen and conversions of 300 px and 570 px this gives 780 * 3 / 4 + 570 = 1155 px.
        int heightPx = (DensityUtils.getScreenWidth(context) - (int) DensityUtils.dip2px(getContext(), 100.0F)) * 3 / 4 + (int) DensityUtils.dp2px(190.0F);

        // The cast requires the carousel's layout params to come from a ConstraintLayout parent;
        // otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) carousel.getLayoutParams();
        layoutParams.height = heightPx;
        carousel.setLayoutParams(layoutParams);


        carousel.setPageTransformers(new CarouselPageTransformer(context, 0.8f));
        carousel.setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER);
        NewsAdapter adapter = new NewsAdapter(newsList, getVideoPlayerTag());
        carousel.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Holds the adapter position of the last selected page so the idle-state refresh
            // targets the page the user ended on.
            public int currentPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //更新页面
                    refreshItem(adapter, currentPosition);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // The indicator takes the real item position from the adapter, while neighbor
                // refreshes use the raw adapter position kept in currentPosition.
                position = adapter.getRealPosition(position);
                refreshNeighbors(adapter, currentPosition);
                {
                    if (NewsFlashDialog.this.indicatorList != null && NewsFlashDialog.this.indicatorList.getAdapter() != null) {
                        IndicatorAdapter indicatorAdapter = (IndicatorAdapter) NewsFlashDialog.this.indicatorList.getAdapter();
                        indicatorAdapter.setSelectedPosition(position);
                    }

                    GSYVideoManager player = VideoPlayerManager.instance();
                    // Only a video playing under this dialog's tag is released, so playback under
                    // other tags continues.
                    if (player.isPlaying()) {
                        if (player.getPlayTag().equals(getVideoPlayerTag())) {
                            VideoPlayerManager.releaseAllVideos();
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(this::onNewsClick);
        carousel.setPages(adapter);
        // Primes the start page and its neighbors as if that page had just been selected and
        // settled.
        refreshNeighbors(adapter, adapter.getStartPosition());
        refreshItem(adapter, adapter.getStartPosition());
    }

    private void onNewsClick(NewsItemBean news, int i) {
        RouteNavigator.openNews(context, news);
    }

    public final void refreshNeighbors(NewsAdapter adapter, int position) {
        // Posting defers the notifications until after the current layout or scroll pass. The
        // payload is the distance from position, with bounds checks against the item count: at
        // position 0 of 5 items, pages 0, 1 and 2 get payloads 0, 1 and 2 and the negative
        // neighbors are skipped.
        carousel.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position, 0);
                if (position + 1 < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position + 1, 1);
                }
                if (position - 1 >= 0) {
                    adapter.notifyItemChanged(position - 1, 1);
                }
                if (position + 2 < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position + 2, 2);
                }
                if (position - 2 >= 0) {
                    adapter.notifyItemChanged(position - 2, 2);
                }
            }
        });
    }

    public final void refreshItem(NewsAdapter adapter, int position) {
        //更新自己
        carousel.post(new Runnable() {
            @Override
            public void run() {
                // Payload 10 marks the settled page itself, distinct from the 0 to 2 distance
                // payloads.
                adapter.notifyItemChanged(position, 10);
            }
        });
    }

    public String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public GradientDrawable createBackground() {
        GradientDrawable shapeDrawable = new GradientDrawable();
        float round = DensityUtils.dip2px(context, 16.0F);
        // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // top corners are rounded by 16dp.
        shapeDrawable.setCornerRadii(new float[]{round, round, round, round, 0, 0, 0, 0});
        shapeDrawable.setColor(ContextCompat.getColor(context, getContentColorRes()));
        return shapeDrawable;
    }

    @Override
    public int getContentColorRes() {
        return R.color.white_p80;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.releaseAllVideos();
        }
    }

    public boolean wasPlaying = false;

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager player = VideoPlayerManager.instance();
        // wasPlaying records playback under any tag, but the pause here and the resume in onResume
        // act only when the tag is this dialog's.
        wasPlaying = player.isPlaying();
        if (wasPlaying) {
            if (player.getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlayerManager.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPlaying && VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.onResume();
        }
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }
}
