/*
 * Binds one activity row from the activity's name and type. The name is parsed as HTML and its
 * first line is indented 38dp. The type number then picks the background image of the tag area,
 * with a default for values not listed.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import app.comment.BaseItemHolder;
import app.news.adapter.ActivityPopAdapter;
import app.util2.DensityUtil;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityRftHolder extends BaseItemHolder<ActivityPopAdapter, XYBaseViewHolder, RftActivityListResult> {


    public ActivityRftHolder(ActivityPopAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult activityListResult, int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(activityListResult.getActivityName()));
        // Only the first line is indented by the 38dp first-line margin; later wrapped lines use
        // the rest margin of 0.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(DensityUtil.dp2px(38), 0);
        spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tv = holder.getTextView(R.id.tv_title);
        tv.setText(spannableString);
        tv.setVisibility(View.VISIBLE);
        int type = activityListResult.getActivityType();
        // The type is mapped as follows: 1 and 7 share the vote image, 2 and 6 share the entry
        // image, 3 and 4 have their own images, and every other value falls to the answer image.
        switch (type) {
            case 1:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            case 2:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 3:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
                break;
            case 4:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_lottery);
                break;
            case 6:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 7:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            default:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_answer);
        }
    }
}
