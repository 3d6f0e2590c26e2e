/*
 * Binds one question row from a SubscribeQABean for a MediaChangeAdapter list. The row shows the
 * asker's avatar, name, signature and time, the question as text or a voice clip, the first reply
 * if there is one, a reply-status badge and a praise counter. Clicks on the voice players and on
 * the status badge go to the adapter's item-view listener with the clicked view and the row
 * position, so the hosting screen decides what each click does. Visibility is set in both branches
 * of each condition because rows are recycled and must not keep the previous item's state.
 */
package com.dravator.basic.me.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.me.R;

import app.me.MediaChangeAdapter;

import app.channel.DateFormatter;

import app.comment.BaseItemHolder;

import app.user.UserManager;

public class QueryQuestionByMediaHolder extends BaseItemHolder<MediaChangeAdapter, XYBaseViewHolder, SubscribeQABean> {

    /**
     * The same adapter is passed to super. This copy is used only for the status-badge click
     * listener, while the voice-player listeners go through getAdapter().
     */
    private MediaChangeAdapter commonAdapter;

    public QueryQuestionByMediaHolder(MediaChangeAdapter commonAdapter) {
        super(commonAdapter);
        this.commonAdapter = commonAdapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeQABean bean, int position) {
        TextView textView = holder.getTextView(R.id.qa_status);
        LinearLayout replayLayout = holder.getView(R.id.rl_replay_container);
        TextView praiseCountView = holder.getTextView(R.id.qa_praise_count);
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
        XYRecordPlayer voicePlayer = holder.getView(R.id.rpv_question);
        View textContent = holder.getTextView(R.id.qa_personal_content);
        // Category 2 is shown as a voice clip with its duration. Any other category is shown as
        // text and hides the player.
        if (bean.getCategory() == 2) {
            String second = bean.getDuration();
            voicePlayer.setDuration(second, 60);
            textContent.setVisibility(View.GONE);
            voicePlayer.setVisibility(View.VISIBLE);
        } else {
            holder.setTextOrHide(R.id.qa_personal_content, bean.getContent());
            voicePlayer.setVisibility(View.GONE);
            textContent.setVisibility(View.VISIBLE);
        }
        // The listener is reattached on every bind so the captured position matches the row now
        // shown. With no listener set, the click does nothing.
        voicePlayer.setOnClickListener(view -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), voicePlayer, position);
            }
        });
        // With no replies, the badge appears only when the current user owns the media. Otherwise
        // both the badge and the reply block are hidden.
        if (bean.getList().isEmpty()) {
            if (UserManager.getInstance().isOwnMedia(bean.getMediaId()) && bean.getList().isEmpty()) {
                textView.setVisibility(View.VISIBLE);
                replayLayout.setVisibility(View.GONE);
                textView.setText("未回复");
                if (AppThemeInstance.getInstance().isBlueTheme()) {
                    textView.setBackgroundResource(R.drawable.politic_shape_reply_blue);
                } else {
                    textView.setBackgroundResource(R.drawable.politic_shape_complain_type_selected_red);
                }
                textView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
            } else {
                textView.setVisibility(View.GONE);
                replayLayout.setVisibility(View.GONE);
            }
        } else {
            replayLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            // Only the first reply is displayed, and later entries in the list are not shown by
            // this row.
            SubscribeQAChildBean childBean = bean.getList().get(0);
            holder.loadImageWithSize(R.id.iv_reply_img, childBean.getMediaPortrait(), R.drawable.ic_circle_replace);
            holder.setTextOrHide(R.id.tv_reply_name, childBean.getMediaName());
            holder.setTextOrHide(R.id.tv_reply_time, DateFormatter.formatTime(childBean.getCreateTime(), false));
            TextView replayQaContent = holder.getView(R.id.qa_replay_content);
            XYRecordPlayer voiceReplayPlayer = holder.getView(R.id.rpv_replay);
            // The reply follows the same rule as the question: category 2 is voice, anything else
            // is text.
            if (childBean.getCategory() == 2) {
                String second = childBean.getDuration();
                voiceReplayPlayer.setDuration(second, 60);
                replayQaContent.setVisibility(View.GONE);
                voiceReplayPlayer.setVisibility(View.VISIBLE);
            } else {
                replayQaContent.setText(childBean.getContent());
                voiceReplayPlayer.setVisibility(View.GONE);
                replayQaContent.setVisibility(View.VISIBLE);
            }
            voiceReplayPlayer.setOnClickListener(view -> {
                if (getAdapter().getOnItemViewClickListener() != null) {
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), voiceReplayPlayer, position);
                }
            });
        }
        // This listener is set even when the badge is hidden. Receivers get the clicked view, so
        // they can tell it apart from the two voice players.
        holder.getTextView(R.id.qa_status).setOnClickListener(view -> {
            if (commonAdapter.getOnItemViewClickListener() != null) {
                commonAdapter.getOnItemViewClickListener().itemViewClick(getAdapter(), view, position);
            }
        });
        // An isPraise value of 1 selects the red text colour and the selected icon below. Any
        // other value selects the grey colour and the unselected icon.
        if (bean.getIsPraise() == 1) {
            praiseCountView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        } else {
            praiseCountView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
        }
        if (bean.getIsPraise() == 1) {
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.comment_praise_select);
            // setCompoundDrawables uses the bounds already on the drawable. Without sizing it to
            // its minimum dimensions, the icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCountView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.comment_praise_unselect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praiseCountView.setCompoundDrawables(drawable, null, null, null);

        }
        // A count of zero is still shown as "0". Only a negative count hides the view.
        if (bean.getPraiseCount() >= 0) {
            praiseCountView.setVisibility(View.VISIBLE);
            praiseCountView.setText(String.valueOf(bean.getPraiseCount()));
        } else {
            praiseCountView.setVisibility(View.GONE);
        }
    }
}
