package listener;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel selection changed: selected, unselected, always-selected and to-be-added channels.
 */
public interface ChannelChangeListener {
    void onChannelsLoaded(List<ChannelBean> selected, List<ChannelBean> unselected, List<ChannelBean> alwaysSelected,
                          ArrayList<ChannelBean> toBeAdded);
}
