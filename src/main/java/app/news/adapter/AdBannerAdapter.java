/*
 * Binds ad items into a banner carousel. Each page loads the ad's first image with Glide. A tap
 * reports the click to the business API, opens the ad's link through the web navigator, and logs a
 * tracking event. pageType is fixed at construction and picks the tracking labels: 0 gives the
 * service page labels, and any other value gives the "me" page labels.
 */
package app.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BusinessApi;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.tracking.TrackEvents;
import app.util2.AppUtils;
import app.bridge.WebNavigator;

public class AdBannerAdapter extends BannerAdapter<AdItem, AdBannerAdapter.AdViewHolder> {

    /**
     * Only zero versus non-zero matters, since openAd's two tracking labels switch on this alone.
     */
    public final int pageType;

    public AdBannerAdapter(List<AdItem> data, int type) {
        super(data);
        this.pageType = type;
    }

    private void onAdClick(AdItem data, int position, View v) {
        openAd(data, position);
    }

    /**
     * The steps run in a fixed order: report the click by requestId, open the link, then track.
     * The position is tracked as a string, so position 2 becomes "2". The link is opened with the
     * app context, not the banner view's context.
     */
    public final void openAd(AdItem data, int position) {
        String url = data.linkUrl;

        BusinessApi.Companion.postAdClick(data.requestId);

        WebNavigator.openUrl(AppUtils.getAppContext(), "", url, "", null);

        TrackEvents.trackAdClick(AppUtils.getAppContext(),
                "" + position,
                pageType == 0 ? "服务页banner" : "我的广告",
                pageType == 0 ? "服务页banner" : "我页",
                data.name);
    }

    @Override
    public void onBindView(AdViewHolder holder, AdItem data, int position, int size) {

        Glide.with(AppUtils.getAppContext())
                .load(data.getAdImage1())
                .into(holder.adImage);

        // The lambda captures this bind's data and position, so a recycled holder's listener is
        // replaced with the current page's values on each bind.
        holder.itemView.setOnClickListener(v -> this.onAdClick(data, position, v));
    }

    @Override
    public AdViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the banner adds the item view to its parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_me_ad, parent, false);
        return new AdViewHolder(view);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.image);
        }
    }
}
