/*
 * Lists POI search results from the AMap SDK. Each row shows the point's title and snippet, and
 * the chosen row is marked through the row root's selected state. The confirm button is registered
 * as a child click target.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.bean.PoiInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PoiAddressAdapter extends BaseQuickAdapter<PoiInfoBean, BaseViewHolderKt> {

    public PoiAddressAdapter() {
        super(R.layout.item_choose_address);
        // Registered before any row is created, as the adapter binds child clicks when it creates a row.
        addChildClickViewIds(R.id.tv_confirm);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, PoiInfoBean item) {
        PoiItem poiItem = item.getPoiInfo();

        holder.setText(R.id.tv_main_address, poiItem.getTitle())
                .setText(R.id.tv_detail_address, poiItem.getSnippet());

        // The selected state is set on every bind, so a recycled row never carries over the
        // previous row's selection.
        holder.getItemRoot().setSelected(item.getIsSelect());
    }
}
