package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One-click (carrier) login, provided through the router at /onelogin/service/OneLoginService.
 * The router calls init(Context) when it first hands the service out.
 */
public interface OneLoginService extends IProvider {

    void oneLoginForResult(Context context, Function0<Unit> loginSuccess, Function0<Unit> loginFailure, Function0<Unit> retry);

    void oneLogin(Context context, Function0<Unit> authMaterialsClose);
}
