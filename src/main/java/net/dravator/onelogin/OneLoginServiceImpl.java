package net.dravator.onelogin;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.OneLoginService;

import dz.r2_2;

import loginsdk.OneLoginInitializer;

/**
 * ARouter finds this implementation by this path.
 */
@Route(path = "/onelogin/service/OneLoginService")
public class OneLoginServiceImpl implements OneLoginService {

    @Override
    public void init(Context context) {
        OneLoginInitializer.initialize(context);
    }

    @Override
    public void oneLoginForResult(Context context, b00.a_2<r2_2> loginSuccess, b00.a_2<r2_2> loginFailure, b00.a_2<r2_2> retry) {
        OneLoginLauncher.startOneLogin(context, loginSuccess, loginFailure, retry, null);
    }

    @Override
    public void oneLogin(Context context, b00.a_2<r2_2> authMaterialsClose) {
        // With no result callbacks, the launcher's code or password buttons take the
        // route-navigation branch.
        OneLoginLauncher.startOneLogin(context, null, null, null, authMaterialsClose);
    }
}
