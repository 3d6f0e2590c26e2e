/*
 * Feeds a banner carousel with countdown ad entries, where each page shows the entry's cover
 * image. A tap opens the entry's link, reports the click to the business API and logs a tracking
 * event. The bind step attaches the listener, which goes through onBannerClick into
 * openBannerLink.
 */
package app.news.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.news.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.tracking.TrackEvents;
import app.util.BusinessApi;
import app.util2.AppUtils;
import app.bridge.WebNavigator;

public class LiveBannerAdapter extends BannerAdapter<CountDownRes, LiveBannerAdapter.BannerViewHolder> {

    public LiveBannerAdapter(List<CountDownRes> mDatas) {
        super(mDatas);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
        }
    }

    private void onBannerClick(CountDownRes topic, int position, View v) {

        openBannerLink(topic, position);

    }

    /**
     * Opens linkUrl through WebNavigator, with empty strings and null for the other arguments. It
     * then posts the click keyed by requestId and tracks it with the entry name, the position as
     * text and two fixed labels.
     */
    public final void openBannerLink(CountDownRes countDownRes, int position) {
        WebNavigator.open(AppUtils.getAppContext(), "", countDownRes.linkUrl, "", null);
        BusinessApi.instance.postAdClick(countDownRes.requestId);
        TrackEvents.trackAdClick(AppUtils.getAppContext(), countDownRes.name, position + "", "首页直播条", "首页");
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_banner_item, parent, false));
    }

    /**
     * The listener lambda captures the position passed at bind time, and that value is what the
     * tracking event reports.
     */
    @Override
    public void onBindView(BannerViewHolder holder, CountDownRes data, final int position, int size) {
        Context context = AppUtils.getAppContext();
        Glide.with(context).load(data.cover).into(holder.image);
        holder.itemView.setOnClickListener(view -> {
            onBannerClick(data, position, view);
        });
    }

}
