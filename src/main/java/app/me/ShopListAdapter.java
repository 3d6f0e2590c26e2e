/*
 * Binds shop list entries. The logo loads from imgUrl with Glide, and the name, address and raw
 * star text fill their views. The rating bar takes the parsed star value, and the first tag
 * becomes the label.
 */
package app.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.wallet.ShopListBean;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShopListAdapter extends BaseQuickAdapter<ShopListBean.shopItem, BaseViewHolder> {

    public ShopListAdapter() {
        super(R.layout.item_wallet_shop);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ShopListBean.shopItem item) {
        ImageView imageView = holder.getView(R.id.img_logo);
        Glide.with(getContext()).load(item.imgUrl).into(imageView);
        holder.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_address, item.address)
                .setText(R.id.tv_star, item.star);
        RatingBar ratingBar = holder.getView(R.id.rating_bar);
        // 星级无法解析时评分置为零
        try {
            // A star of 4.5 gives a rating of 4.5. A null star throws NullPointerException and
            // non-numeric text throws NumberFormatException, and the catch handles both.
            ratingBar.setRating(Float.parseFloat(item.star));
        } catch (Exception e) {
            ratingBar.setRating(0f);
        }

        // Only the first tag is shown. With no tags the label is cleared.
        if (item.tagList.size() > 0) {
            holder.setText(R.id.tv_label, item.tagList.get(0).name);
        } else {
            holder.setText(R.id.tv_label, "");
        }

        // 营销优惠标签统一隐藏
        View ivDiscount = holder.getView(R.id.iv_discount);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        // Setting this on every bind also covers recycled rows, so no row shows these views.
        ivDiscount.setVisibility(View.GONE);
        tvDiscount.setVisibility(View.GONE);
    }
}
