package com.dravator.basic.news.widget.header;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * What the area headers of the local channel tell their page.
 */
public class BaseAreaHeader {

    /** An area picked from the header's area list, and the list closing. */
    public interface OnAreaListener {
        void onAreaSelected(ChannelBean channel);

        void onDismiss();
    }
}
