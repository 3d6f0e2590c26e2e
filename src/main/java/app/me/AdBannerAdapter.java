/*
 * Feeds a carousel of ECardBannerBean items. Each page inflates item_me_ad, loads the bean's
 * imgUrl into its image with Glide, and on tap passes the bean's url to WebNavigator.open. The
 * list given to the constructor goes straight to the BannerAdapter base, which drives
 * onCreateHolder and onBindView.
 */
package app.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.wallet.ECardBannerBean;
import com.dravator.basic.me.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.bridge.WebNavigator;
import app.util2.AppUtils;

public class AdBannerAdapter extends BannerAdapter<ECardBannerBean, AdBannerAdapter.AdBannerHolder> {

    public AdBannerAdapter(List<ECardBannerBean> datas) {
        super(datas);
    }

    @Override
    public AdBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AdBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_ad, parent, false));
    }

    @Override
    public void onBindView(AdBannerHolder holder, final ECardBannerBean data, int position, int size) {
        // Glide is given the application context, so the load follows the application lifecycle
        // rather than a screen's.
        Glide.with(AppUtils.getAppContext()).load(data.imgUrl).into(holder.imageView);
        holder.itemView.setOnClickListener(v ->onBannerClick(data,v));
    }


    private void onBannerClick(final ECardBannerBean data, View v) {
        openBanner(data);
    }

    /**
     * Public so callers can open a banner's url without a tap; the bean's url is passed on
     * unchanged.
     */
    public final void openBanner(final ECardBannerBean data) {
        String url = data.url;
        WebNavigator.open(AppUtils.getAppContext(), "", url, "", null);
    }

    public class AdBannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;


        public AdBannerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
