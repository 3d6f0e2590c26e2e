/*
 * Renders brand-type menu entries. The entry named 大牌 is highlighted with larger dark text and a
 * visible bottom bar, while all others get smaller grey text and no bar.
 */
package app.me;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.wallet.BrandTypesBean;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShopMenuAdapter extends BaseQuickAdapter<BrandTypesBean, BaseViewHolder> {

    public ShopMenuAdapter() {
        super(R.layout.item_wallet_shop_menu);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BrandTypesBean item) {
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(item.name);

        View view = holder.getView(R.id.view_bottom);
        // Both branches set color, size, input type and bar visibility, so a recycled row never
        // keeps the highlight from a previous item.
        if ("大牌".equals(item.name)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
            // TextView.setTextSize(float) takes scaled pixels, so this is 16sp against 14sp in the
            // other branch.
            textView.setTextSize(16);
            textView.setInputType(InputType.TYPE_CLASS_TEXT);
            view.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_66));
            textView.setTextSize(14);
            textView.setInputType(InputType.TYPE_NULL);
            view.setVisibility(View.GONE);
        }
    }


}
