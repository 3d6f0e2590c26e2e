/*
 * Exposes the one-click login as a router-discoverable service that initializes the SDK and starts
 * OneLoginLauncher in one of its two modes.
 */
package net.dravator.onelogin;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.OneLoginService;

import kotlin.Unit;

import loginsdk.OneLoginInitializer;

@Route(path = "/onelogin/service/OneLoginService")
public class OneLoginServiceImpl implements OneLoginService {

    @Override
    public void init(Context context) {
        OneLoginInitializer.initialize(context);
    }

    @Override
    public void oneLoginForResult(Context context, kotlin.jvm.functions.Function0<Unit> loginSuccess, kotlin.jvm.functions.Function0<Unit> loginFailure, kotlin.jvm.functions.Function0<Unit> retry) {
        // Passing no authMaterialsClose makes fallback logins report through the three result
        // lambdas.
        OneLoginLauncher.startOneLogin(context, loginSuccess, loginFailure, retry, null);
    }

    @Override
    public void oneLogin(Context context, kotlin.jvm.functions.Function0<Unit> authMaterialsClose) {
        // Passing only authMaterialsClose makes fallback logins open the login page, and no result
        // lambda is ever called.
        OneLoginLauncher.startOneLogin(context, null, null, null, authMaterialsClose);
    }
}
