package app.util2;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Hands out the WeChat API that WxApiHolder keeps.
 */
public class WxApiProvider {

    private static final WxApiProvider INSTANCE = new WxApiProvider();

    public static WxApiProvider getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return WxApiHolder.getInstance().getApi();
    }
}
