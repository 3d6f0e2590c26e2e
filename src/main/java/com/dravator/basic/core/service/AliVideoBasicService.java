/*
 * Service contract, resolved through ARouter, reporting whether video playback is available.
 */
package com.dravator.basic.core.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AliVideoBasicService extends IProvider {

     boolean isVideoAvailable();
}
