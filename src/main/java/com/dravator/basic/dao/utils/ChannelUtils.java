package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

public class ChannelUtils {

    /** True when the site has live broadcasting switched off, so its live channel is not offered. */
    public static boolean isLiveHidden() {
        return !AppThemeInstance.getInstance().isLiveOpen();
    }
}
