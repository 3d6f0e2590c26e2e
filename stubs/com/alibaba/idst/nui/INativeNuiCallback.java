// Stands in for Alibaba NUI's recognizer callback (not served): its events, its requests for audio and audio states.
package com.alibaba.idst.nui;

public interface INativeNuiCallback {

    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float value);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
