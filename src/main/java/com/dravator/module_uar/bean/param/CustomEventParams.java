package com.dravator.module_uar.bean.param;

/**
 * A custom event for the usage statistics.
 */
public class CustomEventParams {
}
