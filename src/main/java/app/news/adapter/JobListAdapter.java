/*
 * Binds job listing rows. It formats the wage range with a unit chosen by salary type, shows the
 * comma-split industry info as tags in a nested list, loads the company logo, and toggles the
 * recommended and famous-business badges. A tap on any tag is forwarded to this adapter's own item
 * click listener as a tap on the whole row.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import image.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class JobListAdapter extends BaseQuickAdapter<CloudRctBean, XYBaseViewHolder> {

    public JobListAdapter() {
        super(R.layout.item_cloud_rct);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, CloudRctBean item) {
        // Both bounds go through formatWage, so 1500 and 8000 with salary type 1 become "1.5k" and
        // "8.0k", combined with the month unit through the wage_format string.
        String min = formatWage(item.getMinimumWage());
        String max = formatWage(item.getMaximumWage());
        int type = item.getSalaryType();
        String unit;
        // Type 2 selects the day unit and type 1 the month unit; any other value, including 0,
        // falls to the hour unit.
        switch (type) {
            case 2:
                unit = "天";
                break;
            case 1:
                unit = "月";

                break;

            default:
                unit = "小时";
                break;

        }

        String treatment = getContext().getString(R.string.wage_format, min, max, unit);

        RecyclerView recyclerView = helper.getView(R.id.rv_tags);
        List<String> requires = splitIndustries(item.getIndustryInfo());
        // A new tag adapter is created on every bind, so recycled rows never share tag lists.
        RequireTagAdapter requireTagAdapter = new RequireTagAdapter();
        recyclerView.setAdapter(requireTagAdapter);
        requireTagAdapter.setList(requires);

        requireTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTagClick(helper, item, adapter, view, position);
        });

        helper.setTextOrHide(R.id.tv_treatment, treatment);
        helper.setTextOrHide(R.id.tv_position, item.getPostName());
        helper.setTextOrHide(R.id.tv_enterprise_name, item.getBusinessName());

        ImageView logo = helper.getImageView(R.id.iv_enterprise_logo);

        GlideHelper.with(getContext())
                .placeholder(R.drawable.ic_circle_replace)
                .load(item.getLogo())
                .into(logo);

        // Each badge is visible only when its flag equals exactly 1.
        helper.setViewVisible(R.id.iv_recommend, item.getRecommend() == 1);
        helper.setViewVisible(R.id.iv_famous_business, item.getFamousBusiness() == 1);
    }

    /**
     * Empty or null input returns a new, growable list; otherwise the result is the fixed-size
     * Arrays.asList view. Pieces are not trimmed, so "a, b" yields "a" and " b", and String.split
     * drops trailing empty pieces, so "a,b," yields two items.
     */
    public final List<String> splitIndustries(String industryInfo) {
        if (TextUtils.isEmpty(industryInfo)) {
            return new ArrayList<>();
        }
        String[] split = industryInfo.split(",");
        if (split == null || split.length == 0) {
            return new ArrayList<>();
        }
        return Arrays.asList(split);
    }

    /**
     * Only values above 1000 are shortened. 1000 stays "1000", 1500 becomes "1.5k", 2000 becomes
     * "2.0k", and 12345 becomes "12.3k". The pattern "#.0" always keeps one decimal, and the
     * separator follows the default locale.
     */
    public final String formatWage(int wage) {
        String value = String.valueOf(wage);
        if (wage > 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            return decimalFormat.format(wage / 1000f) +"k";
        }
        return value;
    }

    /**
     * A tap on any tag is reported as a tap on the whole row, through getOnItemClickListener() with the row's root
     * view and getItemPosition of this item. The tag's own position is not used.
     */
    private void onTagClick(XYBaseViewHolder helper, CloudRctBean subscribeCloudRctBean, BaseQuickAdapter adapter, View view, int position) {
        if (getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(this, helper.rootView, getItemPosition(subscribeCloudRctBean));
        }
    }

}
