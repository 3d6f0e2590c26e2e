package app.util2;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat API of the app, registered once at start and used by login and share.
 */
public class WxApiHolder {

    private static final WxApiHolder INSTANCE = new WxApiHolder();

    private IWXAPI api;

    public static WxApiHolder getInstance() {
        return INSTANCE;
    }

    public WxApiHolder setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    public IWXAPI getApi() {
        return api;
    }
}
