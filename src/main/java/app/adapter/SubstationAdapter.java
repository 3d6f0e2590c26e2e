/*
 * Shows items with an icon and a name. When a keyword is set, the first match in the name is
 * colored with the app's primary color through an HTML font tag.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ColorUtils2;
import image.GlideHelper;
import channel.IconNameItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SubstationAdapter extends BaseQuickAdapter<IconNameItem, BaseViewHolder> {

    public String keyword;

    /**
     * The placeholder is filled in only once, in the constructor, with the primary color as it is
     * at that moment.
     */
    public String highlightOpenTag = "<font color='{appColor}'>";

    public SubstationAdapter(Context context) {
        super(R.layout.list_item_substation);
        String appColor = ColorUtils2.toColorHex(AppThemeInstance.getInstance().getPrimaryColorValue());
        highlightOpenTag = highlightOpenTag.replace("{appColor}", appColor);
    }

    @Override
    public void convert(BaseViewHolder holder, IconNameItem item) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivImg = holder.getView(R.id.iv_img);
        GlideHelper.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getIcon())
                .into(ivImg);
        String name = item.getName();
        // A null or empty keyword, or no match, shows the plain name. Matching lowercases the name
        // but uses the keyword exactly as given.
        if(keyword == null || "".equals(keyword) || !name.toLowerCase().contains(keyword)) {
            tvName.setText(name);
            return;
        }
        // For example, name "Metro Hub" with keyword "hub" gives index 6 and end 9, producing
        // "Metro " + open tag + "Hub" + "</font>" + "", so the match keeps the name's own case.
        int index = name.toLowerCase().indexOf(keyword);
        int end = keyword.length() + index;
        tvName.setText(Html.fromHtml(name.substring(0, index)
                + highlightOpenTag
                + name.substring(index, end)
                + "</font>"
                + name.substring(end)));
    }

    /**
     * Takes effect on the next bind only, since nothing here refreshes the list.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
