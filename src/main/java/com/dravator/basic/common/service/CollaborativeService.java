package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A service of a collaborating module, found through the router by its type; the application
 * initialises it in every process.
 */
public interface CollaborativeService extends IProvider {
}
