/*
 * Feeds a youth Banner with CountDownRes entries and shows each cover image. A tap opens the
 * entry's link, reports the click by its request id and logs a tracking event.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.WebNavigator;
import app.tracking.TrackEvents;
import app.util.BusinessApi;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.main.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LiveBannerAdapter extends BannerAdapter<CountDownRes, LiveBannerAdapter.BannerViewHolder> {

    public LiveBannerAdapter(List<CountDownRes> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, final CountDownRes data, int position, int size) {
        // Loading with the application context ties the image request to the app's lifetime
        // instead of to a single screen.
        Glide.with(AppUtils.getAppContext())
                .load(data.cover)
                .into(holder.image);

        // Each bind sets a new listener that captures this position's data, so a recycled view
        // never opens the entry it showed before.
        holder.itemView.setOnClickListener((v) -> onBannerClick(data, v));
    }

    private void onBannerClick(final CountDownRes data, View v) {
        openBanner(data);
    }


    /**
     * 打开banner
     */
    public final void openBanner(final CountDownRes data) {
        // Opens the link, then reports by requestId, then tracks with fixed page labels; none of
        // these steps uses another's result.
        WebNavigator.openUrl(AppUtils.getAppContext(), "", data.linkUrl,"", null);
        BusinessApi.instance.reportAdClick(data.requestId);
        TrackEvents.trackAdClick(AppUtils.getAppContext(),"","首页直播条","首页新闻页",data.name);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only supplies layout params, and the banner's
        // RecyclerView attaches the view itself.
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_banner_item, parent, false));
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
