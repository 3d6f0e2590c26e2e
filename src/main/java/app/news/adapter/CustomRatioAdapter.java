package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsCustomRatioHolder;

public class CustomRatioAdapter extends NewsListAdapter {
    public String listRatio;
    public String customRatio;

    public CustomRatioAdapter(Context context) {
        super(context);
        addItemType(12, R.layout.news_item_custom_ratio, NewsCustomRatioHolder.class);
    }

    public String getCustomRatio() {
        return customRatio;
    }

    public void setListRatio(String listRatio) {
        this.listRatio = listRatio;
    }

    public void setCustomRatio(String customRatio) {
        this.customRatio = customRatio;
    }


    @Override
    public String getListRatio() {
        // Returns the value from setListRatio, which is null until that setter is called.
        return listRatio;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row maps to type 12, the custom-ratio layout, whatever the item; the header, footer and empty slots keep their own types.
        int type = super.getItemViewType(position);
        return isFixedViewType(type) ? type : 12;
    }
}
