package app.group;

import android.view.View;

import androidx.annotation.NonNull;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Holder of a row of the grouped record lists (app.me.GroupedAdapter): finds the row's views by id
 * and sets their text, colour and visibility.
 */
public class GroupedViewHolder extends BaseViewHolder {

    public GroupedViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return get(id);
    }

    public GroupedViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}
