/*
 * Shows a news list whose single header holds a carousel and a row of navigation channels.
 * initBannerView inflates that header once and adds it only if the adapter has no header yet. The
 * banner result fills the carousel, and the channel-list result fills the nav row; each calls
 * initBannerView first, so the views exist whichever result arrives first. Each news-list result
 * requests header data and then applies the list.
 */
package news.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter2.AskPoliticsNavAdapter;
import app.util.RouteNavigator;
import app.util2.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import java.util.ArrayList;
import java.util.List;

import banner.BannerAdapter2;

@Route(path = "/news/fragment/ZZGYAskPoliticsFragment")
public class ZzgyAskPoliticsFragment extends NewsFragment {

    @Override
    public void initBannerView() {
        if (bannerItemView == null) {
            bannerItemView = LayoutInflater.from(context).inflate(R.layout.layout_header_zzgy_ask_politics, null);
            carouselView = bannerItemView.findViewById(R.id.carousel);
            navRecyclerView = bannerItemView.findViewById(R.id.rv_mid_nav);
        }
        // Adds the header only when the adapter has none, so repeated calls never add it twice.
        // Any other header already present also keeps it from being added.
        if (adapter.getHeaderLayoutCount() < 1)
            adapter.addHeaderView(bannerItemView);
    }

    public RecyclerView navRecyclerView;
    public AskPoliticsNavAdapter navAdapter;
    public CarouselView2<NewsItemBean> carouselView;

    @Override
    public void getData() {
        // Requests news with only channelBean and pageNum.
        presenter.requestNewsData(channelBean, pageNum);
    }

    @Override
    public void handleBannerResult(NewsContentResult resultBean) {
        initBannerView();
        List<NewsItemBean> carouselList = resultBean.getList();
        //广告栏掺入数据
        if (carouselList != null && !carouselList.isEmpty()) {
            if (this.carouselView == null) {
                this.carouselView = new CarouselView2<>(context);
            }
            this.carouselView.setVisibility(View.VISIBLE);
            this.carouselView.setData(new BannerAdapter2<NewsItemBean>() {

                @Override
                public int getLayoutRes() {
                    return R.layout.layout_carousel_img;
                }

                @Override
                public void bind(View view, NewsItemBean data) {
                    ImageView imageView = view.findViewById(R.id.iv_img);
                    ImageLoader.loadImage(ImageLoader.MODE_PLAIN,
                            getContext(),
                            imageView,
                            data.getCarouselImg(),
                            R.drawable.vc_default_image_16_9,
                            R.drawable.vc_default_image_16_9
                    );
                }
            }, carouselList);
            //设置宽高比
            carouselView.setScale(1F);
            // Indicators are hidden, and a tap opens the tapped item through onBannerItemClick.
            carouselView.setIndicatorsVisibility(View.GONE);
            carouselView.setOnItemClickListener(this::onBannerItemClick);
            // The root background becomes transparent only when there is carousel data.
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
        } else {
            carouselView.setVisibility(View.GONE);
        }

    }

    private void onBannerItemClick(NewsItemBean bean, int i) {
        RouteNavigator.openNews(context, bean);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult resultBean) {
        initBannerView();
        channelListByCode = resultBean.getList();
        if (navAdapter == null) {
            navAdapter = new AskPoliticsNavAdapter();
        }
        // The adapter is attached again on every result, but its instance is created only once.
        navRecyclerView.setAdapter(navAdapter);

        if (channelListByCode != null && channelListByCode.size() > 0) {
            navRecyclerView.setVisibility(View.VISIBLE);
            navAdapter.setList(channelListByCode);
        } else {
            //不显示，且清空数据
            navRecyclerView.setVisibility(View.GONE);
            // An empty list is set instead of null, so channels from an earlier result disappear.
            navAdapter.setList(new ArrayList<>());
        }
    }

    /** This page's header is its carousel and nav row: it has no sticky-news rows to fill. */
    @Override
    public void handleHeaderNewsResult(NewsContentResult resultBean) {
    }

    /** Nor the countdown banner and flash strip of the news page's header. */
    @Override
    public void handlerHomeBannerFlashNews(NewsContentResult bannerResult, NewsContentResult flashNews) {
    }

    @Override
    public void handleNewsListResult(NewsContentResult resultBean) {
        // Header data is requested again each time a list result arrives.
        loadHeaderData();
        applyNewsResult(resultBean);
    }

}
