/*
 * Lists ChoiceTypeBean options in one layout, item_change_choice_content bound by
 * ChoiceTypeHolder, and tracks which choice type is selected. setSelectedType stores the type,
 * rewrites every bean's selected flag to match, and redraws the whole list; taps are forwarded to
 * handleItemClick.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ChoiceTypeHolder;

import app.news.adapter.BaseMultiItemAdapter;

import java.util.List;

/**
 * 类功能：选择模式adapter
 */

public class ChoiceTypeAdapter extends BaseMultiItemAdapter<ChoiceTypeBean, XYBaseViewHolder> {

    public int selectedType = 0; // 当前选中的模式

    public ChoiceTypeAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    public ChoiceTypeAdapter(Context context, List<ChoiceTypeBean> list) {
        super(context);
        // The given list's items are added to the adapter's data before the item type is
        // registered, and no refresh is sent here.
        getData().addAll(list);
        addItemType(0, R.layout.item_change_choice_content, ChoiceTypeHolder.class);
    }

    @Override
    public int getItemType(ChoiceTypeBean choiceTypeBean) {
        return 0;
    }

    @Override
    public void onItemClick(ChoiceTypeBean choiceTypeBean) {
        handleItemClick(choiceTypeBean);
    }

    @Override
    public String getItemKey(ChoiceTypeBean choiceTypeBean) {
        return null;
    }


    public void setSelectedType(int type) {
        this.selectedType = type;
        // A bean is marked selected when its choice type equals the new type. Several beans
        // sharing that type are all marked, and if none match, every bean ends up unselected.
        for (ChoiceTypeBean choiceTypeBean : getData()) {
            if (choiceTypeBean.getChoiceType() == type) {
                choiceTypeBean.setSelected(true);
            } else {
                choiceTypeBean.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedType() {
        return selectedType;
    }
}
