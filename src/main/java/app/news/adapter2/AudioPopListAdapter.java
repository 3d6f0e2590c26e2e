/*
 * Shows news items as rows of an audio list. Each row displays the item's long title, and the
 * item's selected flag drives both the audio button's selected state and the title colour. Taps
 * are forwarded to the single OnItemClickListener2 with the row's view and position. The view
 * holder chooses a blue or default button drawable from the app theme when it is created, so the
 * theme is read once per holder rather than on every bind.
 */
package app.news.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CountFormatter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

public class AudioPopListAdapter extends RecyclerView.Adapter<AudioPopListAdapter.AudioViewHolder> {

    public LayoutInflater inflater;
    public List<NewsItemBean> items;
    public Context context;
    public OnItemClickListener2 listener;

    /**
     * Keeps the caller's list reference as given and builds the inflater from the passed context,
     * which is also used for colour lookups.
     */
    public AudioPopListAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public AudioPopListAdapter.AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_audio_pop_list, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioPopListAdapter.AudioViewHolder holder, final int position) {
        NewsItemBean newsItemBean = items.get(position);
        // The check is on the title but the shown text is the long title run through
        // CountFormatter. When the title is empty no text is set, so a reused holder keeps its
        // earlier name.
        if (!TextUtils.isEmpty(newsItemBean.getTitle())) {
            holder.nameView.setText(CountFormatter.format(newsItemBean.getLongTitle()));
        }
        holder.audioButton.setSelected(newsItemBean.isSelect());
        // Both theme branches apply the same red colour to a selected row, while an unselected row
        // gets the separate centre-title colour.
        if (newsItemBean.isSelect()) {
            if (!AppThemeInstance.getInstance().isBlueTheme()) {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red)); //选中
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_theme_red)); //选中
            }
        } else {  //未选中的
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_center_tit_22_dd)); //未选中
        }
        // The lambda captures the position from bind time, so it reports that index until the row
        // is bound again.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onClickListener(View view, int position);
    }

    private void onItemClicked(int position, View view) {
        // The listener is called without a null check, so setOnItemClickListener has to run before
        // any row can be clicked.
        listener.onClickListener(view, position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return items == null ? 0 : items.size();
    }


    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView audioButton;
        public TextView nameView;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            audioButton = itemView.findViewById(R.id.iv_audio_btn);
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                audioButton.setImageResource(R.drawable.selector_item_audio_blue);
            } else {
                audioButton.setImageResource(R.drawable.selector_item_audio);
            }
            nameView = itemView.findViewById(R.id.tv_audio_list_name);
        }
    }
}
