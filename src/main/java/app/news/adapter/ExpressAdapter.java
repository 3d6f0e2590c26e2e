/*
 * Binds MinshengBean items to item_minsheng_express rows. The content is shown as the question and
 * the describe text as the answer, both parsed as HTML and each led by its own icon. Department
 * name and submit time fill the lower fields through setTextOrHide.
 */
package app.news.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.MinshengBean;

import app.channel.DateFormatter;

public class ExpressAdapter extends BaseQuickAdapter<MinshengBean, XYBaseViewHolder> {


    public ExpressAdapter() {
        super(R.layout.item_minsheng_express);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder baseViewHolderKt, MinshengBean item) {
        SpannableTextView tv_ask = baseViewHolderKt.getView(R.id.tv_ask);
        SpannableTextView tv_answer = baseViewHolderKt.getView(R.id.tv_answer);
        Drawable drawableStart = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_ask);
        Drawable drawableStart2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_answer);
        // getDrawable can return null; in that case the HTML text is set without an icon instead
        // of being passed a null drawable.
        if (drawableStart != null) {
            tv_ask.setTextWithIcon( Html.fromHtml(item.getContent()), drawableStart);
        } else {
            tv_ask.setText(Html.fromHtml(item.getContent()));
        }
        if (drawableStart2 != null) {
            tv_answer.setTextWithIcon( Html.fromHtml(item.getDescribe()), drawableStart2);
        } else {
            tv_answer.setText(Html.fromHtml(item.getDescribe()));
        }
        tv_ask.setGravity(Gravity.TOP);
        tv_answer.setGravity(Gravity.TOP);

        baseViewHolderKt.setTextOrHide(R.id.tv_depart,  item.getDepartmentName());
        // The pattern MM-dd HH:mm keeps month, day, hour and minute and drops the year and
        // seconds.
        baseViewHolderKt.setTextOrHide(R.id.tv_time, DateFormatter.formatDate(item.getSubmitTime(), "MM-dd HH:mm"));
    }
}
