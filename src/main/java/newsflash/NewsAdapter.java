/*
 * Binds each NewsItemBean to an item_news_flash_card view, then lets the carousel update cards
 * cheaply with integer payloads instead of full rebinds. A full bind sets the text, the cover
 * image, the video view's visibility and the click listener. A payload bind only toggles the
 * summary or starts a video card's playback. Clicks go to the OnItemClickListener set from
 * outside, with the card's adapter position at the moment of the tap.
 */
package newsflash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.SwitchVideo;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import media.VideoUtils;

/**
 * The cards of the news-flash carousel: cover (or video), title, summary and time of each news.
 * A card is refreshed with a payload: 0, 1 or 2 is its distance from the card shown (only the card
 * shown keeps its summary), 10 the card shown settled (a video card starts playing, under the
 * dialog's play tag).
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.CardHolder> {
    /**
     * This value is kept apart from the distances 0, 1 and 2, so the payload loop can tell the
     * settled card from a distance update.
     */
    public static final int PAYLOAD_SELF = 10;

    public final List<NewsItemBean> newsList;
    public final String playTag;
    public OnItemClickListener onItemClickListener;

    public NewsAdapter(List<NewsItemBean> newsList, String playTag) {
        this.newsList = newsList;
        this.playTag = playTag;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The news index of an adapter position. */
    public int getRealPosition(int position) {
        // getItemCount is the list size, so adapter positions run from 0 to size-1 and map to
        // themselves; 3 news give 0, 1 and 2. An empty list yields 0 without dividing by zero.
        return newsList.isEmpty() ? 0 : position % newsList.size();
    }

    /** The position the carousel opens on. */
    public int getStartPosition() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_flash_card, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        NewsItemBean news = newsList.get(getRealPosition(position));
        holder.title.setText(news.getTitle());
        holder.summary.setText(news.getSummary());
        holder.time.setText(news.getPublishTime());
        Glide.with(holder.itemView.getContext()).load(news.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_4_3).into(holder.cover);
        holder.video.setVisibility(news.isVideo() ? View.VISIBLE : View.GONE);
        // The position is read when the card is tapped, not captured at bind time, so it stays
        // right after items move. It is RecyclerView.NO_POSITION if the card is no longer bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(news, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, RecyclerView expects a full bind, so the card is drawn from scratch.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        NewsItemBean news = newsList.get(getRealPosition(position));
        for (Object payload : payloads) {
            // Each payload must be an Integer. Payloads queued together are applied in order.
            int value = (Integer) payload;
            if (value == PAYLOAD_SELF) {
                // A video that is already playing is left alone, so a second settle payload does
                // not restart it.
                if (news.isVideo() && !holder.video.isInPlayingState()) {
                    // The tag and position are set before setUp, so the shared player can tie the
                    // playback to this dialog's tag and this card.
                    holder.video.setPlayTag(playTag);
                    holder.video.setPlayPosition(position);
                    // Playback starts only when setUp reports success.
                    if (VideoUtils.setUp(holder.video, news.getPlayUrl(), true, news.getTitle())) {
                        holder.video.startPlayLogic();
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the summary's space, so cards at distance 1 or
                // 2 keep the same height as the card shown.
                holder.summary.setVisibility(value == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewsItemBean news, int position);
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final SwitchVideo video;
        public final TextView title;
        public final TextView summary;
        public final TextView time;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        public CardHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            video = itemView.findViewById(R.id.video_player);
            title = itemView.findViewById(R.id.tv_title);
            summary = itemView.findViewById(R.id.tv_summary);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
