/*
 * Renders a live room's chat feed and keeps at most the 100 newest messages. Incoming messages go
 * through addMessage, which trims the oldest, appends the new one and refreshes the list; after
 * the end-of-live message arrives, later messages are dropped. Binding picks text and colors by
 * message type: some notices and mute changes are set directly, and the rest go through
 * bindMessage, which builds spanned text whose sender part gets one of six colors chosen by
 * position. Row touches are reported to an optional listener without being consumed.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ChatRoomMsgBean;
import com.dravator.basic.dao.model.others.XYMsgBean;

import app.dialog.GlideImageSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.AppUtils;

public class ChatMessageAdapter extends BaseMessageAdapter<ChatRoomMsgBean, ChatMessageAdapter.ChatMessageViewHolder> {


    /**
     * Set once a type 14 message is added; from then on addMessage ignores all input, and nothing
     * here resets it.
     */
    public boolean liveEnded = false;
    /**
     * Optional listener for row touches; it may be null.
     */
    public ChatMessageListener chatEnded;

    public ChatMessageAdapter(Context context, List<ChatRoomMsgBean> dataBeans) {
        super(context, dataBeans);
    }


    /**
     * Down and move report false, up reports true, and other actions report nothing. Returning
     * false leaves the event to the row's normal handling.
     */
    private boolean onTouch(View v, MotionEvent m) {
        Log.d("TAG", m.getAction() + "---------");
        if (m.getAction() == MotionEvent.ACTION_DOWN || m.getAction() == MotionEvent.ACTION_MOVE) {
            if (chatEnded != null) {
                chatEnded.onTouchChanged(false);
            }

        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            if (chatEnded != null) {
                chatEnded.onTouchChanged(true);
            }

        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 100; null data shows no rows.
        return data == null ? 0 : Math.min(data.size(), 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.al_msg_item;
    }

    @Override
    public void addMessage(ChatRoomMsgBean chatRoomMsgBean) {
        if (liveEnded) {//直播已结束
            return;
        }
        // Dropping the head before appending keeps the list at 100: with 100 messages stored, the
        // oldest goes and the new one becomes the 100th.
        if (data.size() >= 100) {
            data.remove(data.get(0));
        }
        data.add(chatRoomMsgBean);
        notifyDataSetChanged();
        // The end message is itself added and shown before the flag blocks further messages.
        if (chatRoomMsgBean.getMsgType() == 14) {//收到直播结束之后，禁止数据展示
            liveEnded = true;
        }
    }

    @Override
    public void onBindItem(@NonNull ChatMessageViewHolder viewHolder, ChatRoomMsgBean chatRoomMsgBean, int position) {
        // The color is reset first because holders are recycled; the branches below override it.
        viewHolder.contentView.setTextColor(context.getResources().getColor(R.color.white));
        // Type -1 shows its raw text in its own color, with no sender part.
        if (chatRoomMsgBean.getMsgType() == -1) {
            viewHolder.contentView.setText(chatRoomMsgBean.getMsg());
            viewHolder.contentView.setTextColor(Color.parseColor("#FFC467"));
        } else if (chatRoomMsgBean.getMsgType() == 12) {//被禁言
            if (chatRoomMsgBean.getDetail().getExtend() != null) {
                viewHolder.contentView.setText(chatRoomMsgBean.getDetail().getExtend().getUserName() + " 被主播禁言");
                viewHolder.contentView.setTextColor(Color.parseColor("#E05151"));
            }
        } else if (chatRoomMsgBean.getMsgType() == 19) {//被解除禁言
            if (chatRoomMsgBean.getDetail().getExtend() != null) {
                viewHolder.contentView.setText(chatRoomMsgBean.getDetail().getExtend().getUserName() + " 被主播解除禁言");
                viewHolder.contentView.setTextColor(Color.parseColor("#309B7E"));
            }
        } else {
            viewHolder.contentView.setTextColor(Color.parseColor("#FFFFFF"));
            bindMessage(viewHolder, chatRoomMsgBean, position);
        }
        viewHolder.itemView.setOnTouchListener((v, m) -> {
            return this.onTouch(v, m);
        });
    }

    /**
     * Cycles through six name colors by row position: position 7 gives 7 % 6 = 1, which picks the
     * second color. The default case is reached only for a negative position, where Java's
     * remainder is negative.
     */
    public final int pickNameColor(int position) {
        switch (position % 6) {
            case 0:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName);
            case 1:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName1);
            case 2:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName2);
            case 3:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName3);
            case 4:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName4);
            case 5:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName5);
            default:
                return AppUtils.getAppContext().getResources().getColor(R.color.colorSendName);
        }
    }

    @Override
    public ChatMessageViewHolder createViewHolder(View itemView) {
        return new ChatMessageViewHolder(itemView);
    }

    public static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        public ChatMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * A string longer than 10 characters keeps its first and last five around an ellipsis, so
     * "abcdefghijkl" gives "abcde...hijkl". A string of 10 or fewer comes back unchanged.
     */
    public final String abbreviate(String str) {
        if (str.length() > 10) {
            String substring = str.substring(0, 5);
            String substring1 = str.substring(str.length() - 5, str.length());
            return substring + "..." + substring1;
        }
        return str;
    }

    /**
     * Maps each message type to a sender part and a body. User messages take the name from the
     * detail's extend data and are skipped when that data is absent; status notices use fixed
     * text.
     */
    public final void bindMessage(ChatMessageViewHolder holder, ChatRoomMsgBean chatMsgBean, int position) {

        switch (chatMsgBean.getMsgType()) {
            case 0:
                if (chatMsgBean.getDetail().getExtend() != null) {
                    setColoredMessage(holder, chatMsgBean.getDetail().getExtend().getUserName() + "：", chatMsgBean.getMsg(), position);
                }
                break;
            case 10:
                if (chatMsgBean.getDetail().getExtend() != null) {
                    setColoredMessage(holder, chatMsgBean.getDetail().getExtend().getUserName() + " ", chatMsgBean.getMsg(), position);
                }
                break;
            case 15:
                XYMsgBean.DetailBean.ExtendBean extend = chatMsgBean.getDetail().getExtend();
                // A gift count of zero or less shows as 1, so 3 gives "★ x3" and 0 gives "★ x1".
                // The star is later replaced by the gift icon.
                int giftNum = extend.getPresentNum() > 0 ? extend.getPresentNum() : 1;
                setGiftMessage(holder, extend.getUserName() + ":", "送出" + extend.getPresentName() + " ★ x" + giftNum, extend.getIconUrl(), position);
                break;
            case 11:
                if (chatMsgBean.getDetail().getExtend() != null) {
                    setColoredMessage(holder, chatMsgBean.getDetail().getExtend().getUserName() + " ", "关注了主播", position);
                }
                break;
            case 18:
                setColoredMessage(holder, "主播回来啦，视频马上恢复", "", position);
                break;
            case 17:
                setColoredMessage(holder, "主播离开一下，马上回来", "", position);
                break;
            case 14:
                setColoredMessage(holder, "直播结束", "", position);
                break;

            case 6://全体禁言
                setColoredMessage(holder, "管理员：", "直播间已开启全体禁言", position);
                break;
            case 7://解除全体禁言
                setColoredMessage(holder, "管理员：", "直播间全体禁言已被解除", position);
                break;
        }
    }

    /**
     * Only the sender part, from index 0 to its length, is colored, and two spaces separate it
     * from the body. For example, the sender "Li：" colors indices 0 to 2 of "Li：  hi".
     */
    public final void setColoredMessage(ChatMessageViewHolder holder, String user, String text, int position) {
        String fullText = user + "" + "  " + text;
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new ForegroundColorSpan(pickNameColor(position)), 0, user.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.contentView.setText(spannableString);
    }

    public final void setGiftMessage(ChatMessageViewHolder holder, String user, String gift, String icon, int position) {
        // Gift rows take a fixed text color here, which overrides the color set earlier in
        // onBindItem.
        holder.contentView.setTextColor(Color.parseColor("#F8CC37"));
        String fullText = user + "" + "  " + gift;
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(new ForegroundColorSpan(pickNameColor(position)), 0, user.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Every star in the full text, including any in the sender name, becomes an image span
        // that loads the gift icon.
        Pattern pattern = Pattern.compile("★");
        Matcher matcher = pattern.matcher(fullText);
        while (matcher.find()) {
            spannableString.setSpan(new GlideImageSpan(icon, holder.contentView), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.contentView.setText(spannableString);
    }


    /**
     * Receives false while a row touch is down or moving, and true when it ends with an up event.
     */
    public interface ChatMessageListener {
        void onTouchChanged(boolean ended);
    }

    public void setChatEndedListener(ChatMessageListener chatEnded) {
        this.chatEnded = chatEnded;
    }
}
