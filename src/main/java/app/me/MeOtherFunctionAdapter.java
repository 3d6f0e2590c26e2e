/*
 * Binds a list of function entries onto one layout. Each entry shows an icon and a name, and every
 * position uses view type 0.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import app.news.adapter.MultiTypeBaseAdapter;

import java.util.List;

public class MeOtherFunctionAdapter extends MultiTypeBaseAdapter<MeItemBean, XYBaseViewHolder> {


    public MeOtherFunctionAdapter(Context context, List<MeItemBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_item_me_other_function;
    }

    @Override
    public void convertItem(XYBaseViewHolder helper, int position, MeItemBean item) {
        // getItem_pic is a drawable resource id; setTextOrHide handles the name, so an entry's
        // text decides whether its name view is shown.
        helper.setImageResource(R.id.iv_img, item.getItem_pic());
        helper.setTextOrHide(R.id.tv_name, item.getItem_txt());
    }
}
