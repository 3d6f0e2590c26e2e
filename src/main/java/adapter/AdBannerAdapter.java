package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.bridge.WebNavigator;
import app.tracking.TrackEvents;
import app.util.BusinessApi;
import app.util2.AppUtils;

/**
 * The advert banner under a detail page's body: each ad's picture with its tip ("广告" when it has
 * none) and a close button that hands the page the position to hide the banner. A tap reports the
 * click and opens the ad's link.
 */
public class AdBannerAdapter extends BannerAdapter<AdItem, AdBannerAdapter.AdViewHolder> {

    /** What the page does when an ad is closed. */
    public interface OnCloseListener {
        void onClose(int position);
    }

    public final String channelId;
    public final OnCloseListener closeListener;

    public AdBannerAdapter(String channelId, List<AdItem> data, OnCloseListener closeListener) {
        super(data);
        this.channelId = channelId;
        this.closeListener = closeListener;
    }

    public final void openAd(AdItem data, int position) {
        BusinessApi.Companion.postAdClick(data.requestId);
        WebNavigator.openUrl(AppUtils.getAppContext(), "", data.linkUrl, "", null);
        TrackEvents.trackAdClick(AppUtils.getAppContext(), "" + position, "详情页广告", channelId, data.name);
    }

    @Override
    public void onBindView(AdViewHolder holder, AdItem data, int position, int size) {
        Glide.with(AppUtils.getAppContext()).load(data.getAdImage1()).into(holder.adImage);
        holder.adTip.setText(TextUtils.isEmpty(data.adTip) ? "广告" : data.adTip);
        holder.itemView.setOnClickListener(v -> openAd(data, position));
        holder.close.setOnClickListener(v -> {
            if (closeListener != null) closeListener.onClose(position);
        });
    }

    @Override
    public AdViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_ad_banner, parent, false);
        return new AdViewHolder(view);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public TextView adTip;
        public ImageView close;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.image);
            adTip = itemView.findViewById(R.id.tv_ad_tip);
            close = itemView.findViewById(R.id.iv_close);
        }
    }
}
