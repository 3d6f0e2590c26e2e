/*
 * Binds menu rows on item_me, each with an icon, a text and an optional red dot; the initial list
 * goes straight to the base constructor.
 */
package app.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

public class MeItemAdapter extends BaseQuickAdapter<MeItemBean, XYBaseViewHolder> {

    public MeItemAdapter(@Nullable List<MeItemBean> data) {
        super(R.layout.item_me, data);
    }

    /**
     * getItem_pic is used as a drawable resource id; the red dot is GONE rather than hidden when
     * isShowRedDot is false, so it takes no space.
     */
    @Override
    public void convert(@NonNull XYBaseViewHolder helper, MeItemBean item) {
        ((ImageView) helper.getView(R.id.iv_me)).setImageResource(item.getItem_pic());
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getItem_txt());
        ((ImageView) helper.getView(R.id.iv_red_dot)).setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);
    }

}
