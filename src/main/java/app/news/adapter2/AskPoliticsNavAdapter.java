/*
 * Shows each ChannelBean in the ask-politics middle navigation as a thumbnail only, loaded in crop
 * mode into iv_img with the same default drawable passed for both fallback arguments. The channel
 * name and other fields are not displayed.
 */
package app.news.adapter2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import app.util2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 问政页面中部导航适配器
 */
public class AskPoliticsNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public AskPoliticsNavAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {
        ImageView imgCover = helper.getView(R.id.iv_img);
        ImageLoader.loadImage(ImageLoader.MODE_CROP, getContext(), imgCover, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
