/*
 * Holds app-wide playback and selection state in one Application object and publishes that object
 * through a static field so other code can reach it. The state covers the current content id, live
 * id, playback position, the live, radio and on-demand beans, and two list selection positions.
 * onCreate sets the static instance first, then registers a single ForegroundTracker for activity
 * lifecycle events. When FeatureSwitch is enabled it also adds a SignInterceptor to HttpManager
 * and runs ThirdPartyInitializer. onTerminate unregisters the tracker, and removeMsg clears most
 * of the state between items.
 */
package com.dravator.basic.core;

import app.tracking.ForegroundTracker;
import app.network.SignInterceptor;
import app.channel.FeatureSwitch;
import app.init.ThirdPartyInitializer;
import app.network.HttpManager;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

public class CoreApplication extends BaseApplication {

    /**
     * Null until onCreate runs; getGsInstance, instance and setGsInstance all read or write this
     * one field.
     */
    public static CoreApplication gsInstance;

    public static CoreApplication getGsInstance() {
        return gsInstance;
    }

    /**
     * Alias of getGsInstance that returns the same field.
     */
    public static CoreApplication instance() {
        return gsInstance;
    }

    public static void setGsInstance(CoreApplication gsInstance) {
        CoreApplication.gsInstance = gsInstance;
    }

    public String contentId;//内容id
    public String currentLiveId;//直播id
    public long currentPosition;//视频/音频当前播放的进度

    public RTFLiveBean rtfLiveBean;//直播信息
    public RadioTelevisionBean radioTelevisionBean;//广播
    public VodProgramBean vodProgramBean;//点播
    public int rftOutLiveSelectPos;//电视上下直播左滑选择位置
    public int mainPageSelectPos;

    public String getContentId() {
        return contentId;
    }

    public String getCurrentLiveId() {
        return currentLiveId;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getMainPageSelectPos() {
        return mainPageSelectPos;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public int getRftOutLiveSelectPos() {
        return rftOutLiveSelectPos;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup below, so the static accessors return this object from this point
        // on.
        setGsInstance(this);

        // The null check registers at most one tracker per application object, and the field keeps
        // it for unregistering later.
        if (null == lifecycleCallbacks) {
            lifecycleCallbacks = new ForegroundTracker();
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // Request signing and third-party initialization happen only when the switch is on;
        // otherwise neither the interceptor nor the initializer is created.
        if (FeatureSwitch.isEnabled()) {
            HttpManager.getInstance().addInterceptor(new SignInterceptor());
            new ThirdPartyInitializer().init(this);
        }
    }

    /**
     * Null until onCreate assigns it; onTerminate reads it to unregister the same callbacks.
     */
    public ForegroundTracker lifecycleCallbacks;


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Guarded because the tracker exists only if onCreate ran.
        if (null != lifecycleCallbacks) {
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 清除相关信息
     */
    public void removeMsg() {
        // Resets ids to empty strings rather than null, and replaces the beans with new empty
        // instances, so getters still return non-null objects after clearing. currentLiveId and
        // mainPageSelectPos are left unchanged.
        contentId = "";
        currentPosition = 0;
        rtfLiveBean = new RTFLiveBean();
        radioTelevisionBean = new RadioTelevisionBean();
        vodProgramBean = new VodProgramBean();
        rftOutLiveSelectPos = 0;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentLiveId(String currentLiveId) {
        this.currentLiveId = currentLiveId;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMainPageSelectPos(int mainPageSelectPos) {
        this.mainPageSelectPos = mainPageSelectPos;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public void setRftOutLiveSelectPos(int rftOutLiveSelectPos) {
        this.rftOutLiveSelectPos = rftOutLiveSelectPos;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
