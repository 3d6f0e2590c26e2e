/*
 * Shows three kinds of live news in one two-column staggered grid, built on the paged list
 * fragment it extends. Each page fetches the preview, on-air and playback lists at once and waits
 * for all three with zip. It then joins them into a single page, with on-air items first, and
 * replaces or extends the adapter's items depending on the page number. The inner adapter binds a
 * title, a 16:9 cover and one state label to each item, and opens the live detail on tap.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.network.HttpManager;

import app.util2.ImageLoader;
import app.util.RouteNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import api.NewsService;

import image.GlideHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.news.list.NewsListFragment;

import app.util2.ViewUtils;

import ui.dialog.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.TimeFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/main/NewsLiveShowFragment")
public class NewsLiveShowFragment  extends NewsListFragment {

    /**
     * Holds the subscription of each zipped page request so that requests still running can be
     * dropped when the view goes away.
     */
    private final CompositeDisposable liveListDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Clearing before the parent tears down the view stops a late response from reaching the
        // adapter or the refresh layout of a destroyed view. `clear` also leaves the container
        // usable if the view is created again.
        liveListDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Pull-to-refresh is turned off, so the only full reload is the one that runs when the
        // page resumes lazily.
        refreshLayout.setEnableRefresh(false);
        // The 5dp side padding on the list works with the 3dp item spacing to set the gaps at the
        // grid's outer edges.
        ViewUtils.setPadding(recyclerView,SizeUtils.dp2px(5),0,SizeUtils.dp2px(5),0);
    }

    @Override
    public void onLazyLoadResume() {
        // Every lazy resume reloads from the first page instead of keeping what was shown before.
        onRefresh(refreshLayout);
    }
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration(){
         return new GridSpacingDecoration(SizeUtils.dp2px(3));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager(){
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager never moves items between the two columns
        // after they are placed, so cards stay where they first appeared while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return staggeredGridLayoutManager;
    }


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewsAdapter();
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();

        // Each call asks for one live state (1, 2 or 3) for the same page number. The preview list
        // uses a fixed page size of 60 while the other two use the shared pageSize.
        Observable<NewsContentResult2> observable1 = requestLiveList(1,pageNum,60);//直播预告

        Observable<NewsContentResult2> observable2 = requestLiveList(2,pageNum,pageSize);//直播中
        Observable<NewsContentResult2> observable3 = requestLiveList(3,pageNum,pageSize);//直播回放

        // `zip` emits only after all three requests have produced a result, so the page is built
        // once with every list present. Because each source turns its own error into an empty
        // result, one failed list does not stop the other two from showing.
        Observable.zip(observable1, observable2, observable3, this::mergeResults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsLiveMergeData2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, before any result arrives, means `onDestroyView` can
                        // cancel a request that is still in flight.
                        liveListDisposables.add(d);
                    }

                    @Override
                    public void onNext(NewsLiveMergeData2 newsLiveMergeData2) {
                        NewsContentResult2 livePreviewListResult = newsLiveMergeData2.getLivePreviewListResult();
                        NewsContentResult2 liveOnListResult = newsLiveMergeData2.getLiveOnListResult();
                        NewsContentResult2 livePlaybackResult = newsLiveMergeData2.getLivePlaybackResult();

                        List<LiveNewBean> dataList = new ArrayList<>();
                        // The on-air list goes first, then previews, then playback, which is not
                        // the order the requests are zipped in.
                        dataList.addAll(liveOnListResult.getList());
                        dataList.addAll(livePreviewListResult.getList());
                        dataList.addAll(livePlaybackResult.getList());

                        // Page 1 replaces the whole list, for example after a resume. Any later
                        // page is appended to the end.
                        if (pageNum == 1) {
                            adapter.setList(dataList);
                        } else {
                            adapter.addData(dataList);
                        }
                        // Reached only on success, because errors from the three requests are
                        // already turned into empty results upstream.
                        finishRefreshLayout();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * Builds the request parameters from the page, the page size and the live state `type`, and
     * sends them as a map that `getMapNotNull` builds from them.
     */
    public final Observable<NewsContentResult2> requestLiveList(int type, int pageNum, int pageSize) {
        LiveNewListParam param = new LiveNewListParam();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setLiveState(type);

        // A failed request yields an empty result so the other lists still show
        return HttpManager.getInstance().createService(NewsService.class)
                .getLiveList(param.getMapNotNull()).onErrorResumeNext((Throwable throwable) -> Observable.just(new NewsContentResult2()));

    }

    private NewsLiveMergeData2 mergeResults(NewsContentResult2 livePreviewListResult, NewsContentResult2 liveOnListResult, NewsContentResult2 livePlaybackResult) {
        NewsLiveMergeData2 newsLiveMergeData = new NewsLiveMergeData2();
        newsLiveMergeData.setLivePreviewListResult(livePreviewListResult);
        newsLiveMergeData.setLiveOnListResult(liveOnListResult);
        newsLiveMergeData.setLivePlaybackResult(livePlaybackResult);
        return newsLiveMergeData;
    }

    public class LiveNewsAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolderKt> {

        public LiveNewsAdapter() {
            super(R.layout.item_news_live_show);
        }

        @Override
        public void convert(@NonNull BaseViewHolderKt helper, LiveNewBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            RCImageView coverImgIv = helper.getView(R.id.iv_img);
            // Sizes the cover view to a 16:9 ratio before the image loads, so the staggered cells
            // get their height from this ratio rather than from the image.
            ImageLoader.getInstance().resizeByRatio(NewsLiveShowFragment.this.context, coverImgIv, 2, "16:9", 0);

            GlideHelper.with(helper.getItemView().getContext())
                    .load(item.getCoverImg())
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9)
                    .into(coverImgIv);

            int tv_pre_label = R.id.tv_pre_label;
            // Rows are reused, so all three labels are hidden first. Without this, a label left
            // over from an earlier item could stay visible.
            helper.setGone(tv_pre_label,true);
            int tv_live_label = R.id.tv_live_label;
            helper.setGone(tv_live_label,true);
            int tv_back_label = R.id.tv_back_label;
            helper.setGone(tv_back_label,true);

            // Live state 1 shows the preview label with the formatted start time, 2 shows the
            // on-air label and 3 shows the playback label. Any other state leaves all three labels
            // hidden.
            if (item.getLiveState() == 1) {
                helper.setVisible(tv_pre_label,true);
                helper.setText(tv_pre_label, TimeFormatter.formatTime(item.getStartTime()));
            } else if (item.getLiveState() == 2) {
                helper.setVisible(tv_live_label,true);
            } else if (item.getLiveState() == 3) {
                helper.setVisible(tv_back_label,true);
            }

            // The listener is set on every bind, so a reused row always opens the item it is
            // showing now.
            helper.getItemView().setOnClickListener(v -> openLiveDetail(item, v));
        }

        private void openLiveDetail(LiveNewBean item, View v) {

            RouteNavigator.openLiveNews(NewsLiveShowFragment.this.context, item);
        }
    }
}
