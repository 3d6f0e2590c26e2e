package com.dravator.basic.dao.utils;

import app.channel.DeviceIdUtils;

public class DeviceUtils {

    /** The id of this device, as sent with every request. */
    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }
}
