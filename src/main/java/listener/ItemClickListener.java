package listener;

import com.dravator.basic.dao.model.others.LabelSelectionItem;

/**
 * A label (channel) row was tapped outside edit mode.
 */
public interface ItemClickListener {
    void onLabelSelected(LabelSelectionItem item);
}
