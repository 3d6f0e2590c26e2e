/*
 * Binds ad items into a carousel banner. Each bound page loads the ad's first image into the
 * holder's image view. Tapping the page opens the ad's link URL through WebNavigator with the
 * application context. The view holder looks up image, title, close, sponsor and go views from the
 * item layout, but binding touches only the image view and the item view.
 */
package app.news.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.WebNavigator;
import app.util2.AppUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ad.AdItemKt;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdBannerAdapter2 extends BannerAdapter<AdItemKt, AdBannerAdapter2.AdViewHolder> {
    public AdBannerAdapter2(List<AdItemKt> datas) {
        super(datas);
    }

    @Override
    public AdViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindView(AdViewHolder holder, AdItemKt data, int position, int size) {
        // Only the first entry of the ad's image list is shown, so each ad needs at least one
        // image: get(0) throws on an empty list.
        Glide.with(AppUtils.getAppContext()).load(data.getAdImageList().get(0)).into(holder.imageView);
        holder.itemView.setOnClickListener(v -> onAdClicked(data, v));
    }

    private void onAdClicked(AdItemKt data, View v) {
        openAdLink(data);
    }

    public final void openAdLink(AdItemKt data) {
        String adUrl = data.getLinkUrl();
        // Only the link URL varies per ad; the other arguments are fixed empty strings and null.
        WebNavigator.openUrl(AppUtils.getAppContext(), "", adUrl, "", null);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public View closeView;

        public TextView sponsorView;

        public View goView;

        /**
         * Each view is found by id in the inflated item view, and findViewById gives null for any
         * id the layout lacks.
         */
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            closeView = itemView.findViewById(R.id.iv_close);
            sponsorView = itemView.findViewById(R.id.tv_sponsor);
            goView = itemView.findViewById(R.id.tv_go);
        }
    }
}
