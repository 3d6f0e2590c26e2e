/*
 * Binds one activity row. The HTML title is parsed and indented on its first line by 38dp. A
 * background for the tag area is then chosen from the activity type number, with unlisted types
 * falling to a default image.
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
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

public class ActivityHolder extends BaseItemHolder<ActivityPopAdapter, XYBaseViewHolder, LiveActivityListResult> {


    public ActivityHolder(ActivityPopAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveActivityListResult activityListResult, int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(activityListResult.getTitle()));
        // LeadingMarginSpan.Standard(first, rest) indents only the paragraph's first line by 38dp;
        // wrapped lines start at 0.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(DensityUtil.dp2px(38), 0);
        // The span runs from 0 to the full length, so it covers the whole title.
        spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tv = holder.getTextView(R.id.tv_title);
        tv.setText(spannableString);
        tv.setVisibility(View.VISIBLE);
        int type = activityListResult.getType();
        // Types 1 and 7 share the vote image and 2 and 6 share the entry image, while 3 and 4 each
        // have their own. Any other value, such as 0 or 5, gets the answer image.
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
