/*
 * Shows one row per prepaid-card brand: BaseQuickAdapter inflates item_brand_list and convert
 * fills the name text and logo image of each row.
 */
package app.me;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.wallet.BrandListBean;
import com.dravator.basic.me.R;

/**
 * The brands with a prepaid card, a row each with the brand's logo and name.
 */
public class BrandListAdapter extends BaseQuickAdapter<BrandListBean.BrandItem, BaseViewHolder> {

    public BrandListAdapter() {
        super(R.layout.item_brand_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BrandListBean.BrandItem item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView logo = holder.getView(R.id.iv_logo);
        // Glide ties the load to the ImageView, so a recycled row gets the new brand's logo.
        Glide.with(getContext()).load(item.getLogo()).into(logo);
    }
}
