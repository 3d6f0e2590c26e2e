/*
 * Binds each channel into an item_fukg cell: its name goes to the ll_title text view and its
 * thumbnail is loaded into the img view through Glide, with no placeholder while loading.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

public class ChannelImageAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public ChannelImageAdapter() {
        super(R.layout.item_fukg);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, ChannelBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView textView = helper.getView(R.id.ll_title);
        textView.setText(item.getName());
        // Glide.with ties the request to the lifecycle of the context it is given, here the image
        // view's own context.
        Glide.with(img.getContext()).load(item.getThumb()).into(img);
    }
}
