/*
 * Holds the subscription update count as a static string and broadcasts changes as
 * UpdateCountEvent on the default EventBus. refreshCount fetches the count only when FeatureSwitch
 * reports logged-in or subscribed; otherwise it posts "0" without touching the stored value.
 * getCount applies the same gate, so it reports "0" whenever neither condition holds.
 */
package app.channel;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.MediaNewsUpdateNumData;

import app.network.HttpManager;
import app.service.MediaNewsService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class UpdateCountCache {
    /**
     * Last fetched count as a string, starting at "0" and shared across the app.
     */
    public static String updateCount = "0";

    public static void resetCount(){
        updateCount = "0";
        EventBus.getDefault().post(new UpdateCountEvent(updateCount));
    }

    public static String getCount(){
        // Gated by the same check as refreshCount, so a stored count stays hidden once neither
        // condition holds.
        return FeatureSwitch.isLoggedIn()||FeatureSwitch.isSubscribed()?updateCount:"0";
    }

    public static void refreshCount(){
        if(FeatureSwitch.isLoggedIn()||FeatureSwitch.isSubscribed()){
            HttpManager.getInstance().createService(MediaNewsService.class).getUpdateNum(new BaseParam().getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MediaNewsUpdateNumData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MediaNewsUpdateNumData data) {
                            // The fetched count replaces the stored value and is broadcast so that
                            // subscribers refresh.
                            updateCount = data.getUpdateCount();
                            EventBus.getDefault().post(new UpdateCountEvent(updateCount));
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // On failure listeners get "0", but updateCount keeps its previous
                            // value, so a later getCount may still return it.
                            EventBus.getDefault().post(new UpdateCountEvent("0"));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else {
            EventBus.getDefault().post(new UpdateCountEvent("0"));
        }
    }

    /**
     * Event payload carrying the count string that listeners display.
     */
    public static class UpdateCountEvent{
        public String count;

        public UpdateCountEvent(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

}
