// Stands in for Umeng Share's WeChat platform handler (share-wx, not served): subclasses choose the listener a
// share reports to.
package com.umeng.socialize.handler;

import com.umeng.socialize.UMShareListener;

public class UMWXHandler {

    public UMShareListener getShareListener(UMShareListener listener) {
        return listener;
    }
}
