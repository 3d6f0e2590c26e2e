package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The QiYu customer-service SDK behind the router path /qiyukf/KFService. Its SDK may read device
 * data only after agreePrivacy().
 */
public interface QIYUKFService extends IProvider {

    void agreePrivacy();

    /** Opens the customer-service chat. */
    void open(Context context);

    void openCustomerService(Context context);
}
