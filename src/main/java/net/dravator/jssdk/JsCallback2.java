package net.dravator.jssdk;

import androidx.annotation.Nullable;

/**
 * The answer to one call of a page: the script that hands the data back to the page
 * (javascript:window.xhWebJSBridge.nativeCallJS(...)), or null when the data can't be sent.
 */
public interface JsCallback2 {
    @Nullable
    String getCallbackJsAction(Object data);
}
