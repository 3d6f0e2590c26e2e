/*
 * Lists CqljPolicyBean items by name and creation time. When a search keyword is set, the name is
 * shown with the keyword highlighted in the theme's primary color.
 */
package app.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;

import app.util2.CountFormatter;

public class PolicyListAdapter extends BaseQuickAdapter<CqljPolicyBean, BaseViewHolder> {
    /**
     * convert reads the keyword only at bind time, so rows bound before setKeyword keep their old
     * title until they are bound again.
     */
    public String keyword;

    public PolicyListAdapter() {
        super(R.layout.item_cqlj_policy_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CqljPolicyBean item) {
        if (TextUtils.isEmpty(keyword)){
            // Appending an empty string turns a null name into the text "null" rather than passing
            // null to setText.
            holder.setText(R.id.tv_title,  item.getName()+ "");
        }else {
            holder.setText(R.id.tv_title, CountFormatter.highlightKeyword(AppThemeInstance.getInstance().getPrimaryColorValue(), item.getName()+ "", keyword));
        }
        holder.setText(R.id.tv_time,  item.getCreateTime()+ "");
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
