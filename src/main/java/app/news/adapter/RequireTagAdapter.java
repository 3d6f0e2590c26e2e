/*
 * Binds each string into the tag text view through setTextOrHide; JobListAdapter fills it with the
 * comma-split industry info.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RequireTagAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public RequireTagAdapter() {
        super(R.layout.item_rct_require);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, String item) {
        helper.setTextOrHide(R.id.tv_require, item);
    }
}
