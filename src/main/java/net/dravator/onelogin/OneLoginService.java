package net.dravator.onelogin;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The one-click login (the carrier's number), reached through ARouter at
 * "/onelogin/service/OneLoginService".
 */
public interface OneLoginService extends IProvider {

    void oneLoginForResult(Context context, Function0<Unit> loginSuccess, Function0<Unit> loginFailure, Function0<Unit> retry);

    /** authMaterialsClose runs when the user goes on to the code or password login instead. */
    void oneLogin(Context context, Function0<Unit> authMaterialsClose);
}
