// Stands in for Umeng Share's WeChat platform handler (share-wx, not served): subclasses choose the listener a
// share reports to; the WeChat answer of a share (handed over by the app's WeChat callback) reaches that listener.
package com.umeng.socialize.handler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMWXHandler {

    public UMShareListener getShareListener(UMShareListener listener) {
        return listener;
    }

    /** Reports WeChat's answer to the share listener: done, cancelled or failed. */
    public IWXAPIEventHandler getWXEventHandler() {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                UMShareListener listener = getShareListener(null);
                if (listener == null || resp == null) {
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onResult(SHARE_MEDIA.WEIXIN);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(SHARE_MEDIA.WEIXIN);
                } else {
                    listener.onError(SHARE_MEDIA.WEIXIN, new Throwable(resp.errStr));
                }
            }
        };
    }
}
