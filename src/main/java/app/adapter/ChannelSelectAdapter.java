/*
 * Single-choice list of channel names in which the row at selectedPosition is drawn bold on a
 * rounded background and all other rows are drawn plain. The look depends on themeStyle. A value
 * of 1 uses the app primary color with black text for unselected rows. Any other value, including
 * the default 0, uses the white_p20 color with white text. A selection change notifies only the
 * old row and the new row with a payload, so those rows are rebound through the payload overload
 * of convert.
 */
package app.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelSelectAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    /**
     * -1 means no row is selected, so every row starts unselected.
     */
    public int selectedPosition = -1;
    public final int themeStyle;

    public ChannelSelectAdapter(List<ChannelBean> data) {
        this(data, 0);
    }

    public ChannelSelectAdapter(List<ChannelBean> data, int themeStyle) {
        super(R.layout.item_short_video_child_channel, data);
        this.themeStyle = themeStyle;
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolder, ChannelBean children) {
        baseViewHolder.setText(R.id.tvName, children.getName());

        // Styling is kept apart from the text so the payload path can restyle a row by itself.
        updateItemStyle(baseViewHolder);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt holder, ChannelBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);

        updateItemStyle(holder);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final void updateItemStyle(@NonNull BaseViewHolderKt holder) {
        TextView tvName = holder.getView(R.id.tvName);
        // The selection is matched against the holder's current position, so it follows the row's
        // place in the list and not the bean.
        if (holder.getItemPosition() == selectedPosition) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_white20_8);
            // The color is set only when the drawable is a GradientDrawable; theme 1 takes the
            // primary color, and every other theme takes white_p20.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(themeStyle == 1 ? AppThemeInstance.getInstance().getPrimaryColorValue() : ContextCompat.getColor(getContext(), R.color.white_p20));
            }
            tvName.setBackgroundResource(R.drawable.shape_white20_8);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // Resource 0 clears the background, so a recycled row does not keep the selected look.
            tvName.setBackgroundResource(0);
            tvName.setTypeface(Typeface.DEFAULT);
            tvName.setTextColor(ContextCompat.getColor(getContext(), themeStyle == 1 ? R.color.black : R.color.white));
        }
    }

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // The position itself is sent as the payload; a non-empty payload routes the bind to the
        // payload convert overload above.
        notifyItemChanged(oldPosition, oldPosition);
        notifyItemChanged(selectedPosition, selectedPosition);
    }
}
