/*
 * Fills one row in a list of messages addressed to a media account, using a
 * QueryMessageByMediaListBean: avatar, name, signature, time, content and a reply-status badge.
 * The item arrives untyped and is cast, so the owning adapter must supply only this bean type. The
 * badge's text and colours depend on the state string. For the unreplied case, its background also
 * depends on the app-wide theme.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.me.R;

import app.channel.DateFormatter;

import app.comment.BaseItemHolder;

public class QueryGiveMessageByMediaHolder extends BaseItemHolder {

    public QueryGiveMessageByMediaHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        // The cast is unchecked, so any other item type throws ClassCastException here.
        QueryMessageByMediaListBean bean = (QueryMessageByMediaListBean) item;
        TextView textView = holder.getTextView(R.id.qa_status);
        // An empty or null portrait URL falls back to a local placeholder, so a recycled row does
        // not keep the previous row's image.
        if (!TextUtils.isEmpty(bean.getUserPortrait())) {
            holder.loadCircleImage(R.id.iv_quest_img, bean.getUserPortrait());
        } else {
            holder.setImageResource(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        holder.getTextView(R.id.tv_quest_name).setText(bean.getUserName());
        if (!TextUtils.isEmpty(bean.getUserSign())) {
            holder.setTextOrHide(R.id.tv_quest_sign, bean.getUserSign());
        } else {
            holder.setTextOrHide(R.id.tv_quest_sign, "");

        }
        holder.setTextOrHide(R.id.tv_quest_time, DateFormatter.formatTime(bean.getCreateTime(), false));
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.setTextOrHide(R.id.qa_personal_content, "");
        } else {
            holder.setTextOrHide(R.id.qa_personal_content, bean.getContent());
        }
//        0/1	状态,0:未回复,1:已回复
        if (TextUtils.equals("1", bean.getState())) {
            // Reached only when the state is exactly the string "1". Null or any other value takes
            // the unreplied branch.
            textView.setText("已回复");
            textView.setBackgroundResource(R.drawable.ic_no_reply_btn);
            textView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        } else {
            textView.setText("未回复");
            // The unreplied badge background follows the global theme singleton, while its text
            // colour is white in both themes.
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                textView.setBackgroundResource(R.mipmap.ic_btn_shadow_blue);
            } else {
                textView.setBackgroundResource(R.drawable.politic_shape_complain_type_selected_red);
            }
            textView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
        }
    }
}
