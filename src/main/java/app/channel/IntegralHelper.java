/*
 * Awards and reports user points by sending requests to the server through Retrofit and RxJava.
 * The point-award paths (type, click, task and live) build a key=value string from parameter
 * fields, sign it with RsaSigner, store the signature on the parameter and post it on the io
 * scheduler, handling the reply on the Android main thread. submitIntegral is the main path: it
 * may wait first, converts an AddIntegralParam into an AddIntegralHZParam through toHzParam, reads
 * a per-task record from LocalDataManager to decide whether to post, and saves every reply back
 * under that task id. A successful award with added score is broadcast as an UpdateIntegralEvent
 * on EventBus and shown as a toast, while the daily-living, visit-record and second activity
 * reports ignore their results.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.events.UpdateIntegralEvent;
import com.dravator.basic.dao.model.params.main.DailyLivingParams;
import com.dravator.basic.dao.model.params.main.ServiceVisitRecordParams;
import com.dravator.basic.dao.model.params.news.AddIntegralClickParam;
import com.dravator.basic.dao.model.params.news.AddIntegralHZParam;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddIntegralTypeParam;
import com.dravator.basic.dao.model.params.news.AddLiveIntegralParam;
import com.dravator.basic.dao.model.params.news.NuiTokenParam;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;

import app.api.IntegralUrls;
import storage.LocalDataManager;
import app.main.MainApiService;
import app.network.HttpManager;
import app.user.UserManager;
import app.util2.SpUtils;
import app.util2.ToastUtils2;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * @describe:积分工具类
 */

public class IntegralHelper {
    public interface IntegralService {

        /**
         * Used by postAddIntegralHz; the reply's data carries the added score, available score and
         * message that the success handlers read.
         */
        @retrofit2.http.Headers("filterSignature:true")
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<AddIntegralHZResponse>> postIntegralHz(@Url String url, @retrofit2.http.Body AddIntegralHZParam param);

        /**
         * 推送积分点击
         *
         * @param param 积分
         */
        @retrofit2.http.Headers("filterSignature:true")
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<String>> postIntegralClick(@Url String url, @retrofit2.http.Body AddIntegralClickParam param);

        /**
         * 推送积分
         *
         * @param param 积分
         */
        @retrofit2.http.Headers("filterSignature:true")
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<String>> postIntegralType(@Url String url, @retrofit2.http.Body AddIntegralTypeParam param);

        @retrofit2.http.Headers("filterSignature:true")
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<HashMap<String, String>>> postNuiToken(@Url String url, @retrofit2.http.Body NuiTokenParam param);

        /**
         * Used by addLiveIntegral, whose reply goes through handleAddScoreResponse.
         */
        @retrofit2.http.Headers("filterSignature:true")
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<AddIntegralHZResponse>> postLiveIntegral(@Url String url, @retrofit2.http.Body AddLiveIntegralParam param);

        /**
         * The body is typed Object so reportActivity can pass a plain HashMap for the converter to
         * serialize.
         */
        @retrofit2.http.Headers("filterSignature:true")
        @retrofit2.http.POST
        io.reactivex.Observable<BaseResponse3<AddIntegralHZResponse>> postActivityReport(@Url String url, @retrofit2.http.Body Object object);
    }

    public static io.reactivex.disposables.Disposable addIntegralType(final Context context, final AddIntegralTypeParam addIntegralTypeParam) {
        StringBuilder stringBuilder = new StringBuilder();
        // The signed text lists keys alphabetically as key=value pairs joined by &, e.g. timeStamp
        // 100 and type 3 give "timeStamp=100&type=3".
        stringBuilder.append("timeStamp").append("=").append(addIntegralTypeParam.timeStamp);
        stringBuilder.append("&").append("type").append("=").append(addIntegralTypeParam.type);

        RsaSigner rsaSigner = new RsaSigner();
        rsaSigner.setPrivateKey("YOUR_RSA_PRIVATE_KEY");
        String sign = null;
        // If signing throws, the stack trace is printed and sign stays null, so the request still
        // goes out with a null sign field.
        try {
            sign = rsaSigner.sign(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addIntegralTypeParam.sign = sign;

        // Subscribes at once; the returned Disposable lets the caller cancel, and the reply or
        // error reaches onTypeIntegralResponse or onTypeIntegralError on the main thread.
        return HttpManager.getInstance().createService(IntegralService.class).postIntegralType(IntegralUrls.INSTANCE.getUpdateByTypeUrl(),
                addIntegralTypeParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse3<String>>() {
                    @Override
                    public void accept(BaseResponse3<String> stringBaseResponse) throws Exception {
                        onTypeIntegralResponse(stringBaseResponse);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onTypeIntegralError(throwable);
                    }
                });
    }

    /**
     * addIntegralClick
     *
     * @param addIntegralClickParam
     * @return
     */
    public static io.reactivex.disposables.Disposable addIntegralClick(final AddIntegralClickParam addIntegralClickParam) {
        StringBuilder stringBuilder = new StringBuilder();
        // Same signing scheme with the keys content and timeStamp, e.g. content "abc" and
        // timeStamp 100 give "content=abc&timeStamp=100".
        stringBuilder.append("content").append("=").append(addIntegralClickParam.content);
        stringBuilder.append("&").append("timeStamp").append("=").append(addIntegralClickParam.timeStamp);

        RsaSigner rsaSigner = new RsaSigner();
        rsaSigner.setPrivateKey("YOUR_RSA_PRIVATE_KEY");
        String sign = null;
        try {
            sign = rsaSigner.sign(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addIntegralClickParam.sign = sign;
        // The reply goes to onClickIntegralResponse and any failure to onClickIntegralError.
        return HttpManager.getInstance().createService(IntegralService.class).postIntegralClick(IntegralUrls.INSTANCE.getPushClickUrl(),
                addIntegralClickParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse3<String>>() {
                    @Override
                    public void accept(BaseResponse3<String> stringBaseResponse) throws Exception {
                        onClickIntegralResponse(stringBaseResponse);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onClickIntegralError(throwable);

                    }
                });

    }

    /**
     * Maps the task code to the server task id; unknown codes map to 0.
     */
    public static AddIntegralHZParam toHzParam(AddIntegralParam addIntegralParam) {
        AddIntegralHZParam addIntegralHZParam = new AddIntegralHZParam();
        // When the user is not logged in M2oID is sent as an empty string, not null.
        String m2oId = "";
        if (UserManager.getInstance().isLogin()) {
            m2oId = UserManager.getInstance().getUserInfo().getM2oId();
        }
        addIntegralHZParam.setM2oID(m2oId);
        String deviceId = DeviceIdUtils.getDeviceId();
        addIntegralHZParam.setDeviceID(deviceId);
        addIntegralHZParam.setObjectId(addIntegralParam.getContentId());
        int id = 0;
        // Switching on a null code throws NullPointerException; inside submitIntegral that ends in
        // its empty error consumer. Example: "comment" gives 6, "praise" gives 23.
        switch (addIntegralParam.getCode()) {
            case "read":
                id = 2;
                break;
            case "login":
                id = 1;
                break;
            case "comment":
                id = 6;
                break;
            case "share":
                id = 5;
                break;
            case "hzVideo":
                id = 3;
                break;
            case "hzCollect":
                id = 7;
                break;
            case "follow":
                id = 4;
                break;
            case "praise":
                id = 23;
                break;
        }
        addIntegralHZParam.setTaskId(id);
        return addIntegralHZParam;
    }

    /**
     * Has an effect only for a successful reply whose added score is positive: the available score
     * is posted as an UpdateIntegralEvent, then any toast from ToastUtils is cancelled before
     * ToastUtils2 shows the server message.
     */
    public static void handleAddScoreResponse(BaseResponse3<AddIntegralHZResponse> response) throws Exception {
        if (response.isSuccess()) {
            AddIntegralHZResponse data = response.getData();
            if (data != null && data.getAddScore() > 0) {
                UpdateIntegralEvent updateIntegralEvent = new UpdateIntegralEvent(data.getAvailableScore());
                org.greenrobot.eventbus.EventBus.getDefault().post(updateIntegralEvent);
                if (data.getAddScore() > 0) {
                    ToastUtils.cancel();
                    ToastUtils2.show(data.getMessage());
                }
            }
        }
    }

    /**
     * Signs the task parameters and builds the request; the object id is left out for the login task.
     */
    public static io.reactivex.Observable<BaseResponse3<AddIntegralHZResponse>> postAddIntegralHz(final AddIntegralHZParam addIntegralHZParam) {
        StringBuilder stringBuilder = new StringBuilder();
        // Example: login (task id 1) signs "taskId=1&timeStamp=T", while a read of object abc
        // signs "objectId=abc&taskId=2&timeStamp=T".
        if (addIntegralHZParam.getTaskId() != 1) {
            stringBuilder.append("objectId=").append(addIntegralHZParam.getObjectId()).append("&");
        }
        stringBuilder.append("taskId=").append(addIntegralHZParam.getTaskId()).append("&");
        stringBuilder.append("timeStamp=").append(addIntegralHZParam.getTimeStamp());


        RsaSigner rsaSigner = new RsaSigner();
        rsaSigner.setPrivateKey("YOUR_RSA_PRIVATE_KEY");

        String sign = null;

        try {
            sign = rsaSigner.sign(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addIntegralHZParam.setSign(sign);
        // Returns the Retrofit Observable unsubscribed; submitIntegral flattens it into its own
        // chain, which sets the threads and handles the reply.
        return HttpManager.getInstance().createService(IntegralService.class).postIntegralHz(IntegralUrls.INSTANCE.getFinishHzTaskUrl(),
                addIntegralHZParam);
    }


    /**
     * Passes the param through unchanged and ignores the timer's tick value, so it only serves as
     * the step that runs after the delay.
     */
    public static AddIntegralParam delayParam(AddIntegralParam addIntegralParam, Long aLong) throws Exception {
        return addIntegralParam;
    }

    /**
     * Signs "taskId=..&timeStamp=.." and posts to the live task URL; a reply goes through
     * handleAddScoreResponse, so the score event and toast follow the same rule as the other
     * awards.
     */
    public static io.reactivex.disposables.Disposable addLiveIntegral(final Context context, final AddLiveIntegralParam addIntegralHZParam) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("taskId").append("=").append(addIntegralHZParam.taskId);
        stringBuilder.append("&").append("timeStamp").append("=").append(addIntegralHZParam.timeStamp);

        RsaSigner rsaSigner = new RsaSigner();
        rsaSigner.setPrivateKey("YOUR_RSA_PRIVATE_KEY");
        String sign = null;
        try {
            sign = rsaSigner.sign(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addIntegralHZParam.sign = sign;

        return HttpManager.getInstance().createService(IntegralService.class).postLiveIntegral(IntegralUrls.INSTANCE.getFinishLiveTaskUrl(),
                addIntegralHZParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse3<AddIntegralHZResponse>>() {
                    @Override
                    public void accept(BaseResponse3<AddIntegralHZResponse> addIntegralHZResponseBaseResponse2) throws Exception {
                        handleAddScoreResponse(addIntegralHZResponseBaseResponse2);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLiveIntegralError(throwable);

                    }
                });
    }

    /**
     * 每日生活
     * @param content 内容
     */
    public static void postDailyLiving(String content) {
        // Sends nothing when the feature is off, when no user id is stored, or when content is
        // null or empty (TextUtils.isEmpty covers both).
        if (!FeatureSwitch.isLivingEnabled()) return;
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId()) || TextUtils.isEmpty(content)) return;
        DailyLivingParams params = new DailyLivingParams(content);
        MainApiService service = HttpManager.getInstance().createService(MainApiService.class);
        // Fire-and-forget: the Observer ignores every signal and drops the Disposable it receives,
        // so the call cannot be cancelled and failures stay silent.
        service.addDailyLiving(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Void data) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param activityName
     */
    public static void reportActivity(String activityName) {
        if (!FeatureSwitch.isActivityEnabled()) {
            return;
        }
        // Login is required because the m2oId entry below is read from the logged-in user's info.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // The same map goes to both endpoints below.
        HashMap<String, String> map = new HashMap<>();
        map.put("activityName", activityName);
        map.put("m2oId", UserManager.getInstance().getUserInfo().getM2oId());
        IntegralService integralService = HttpManager.getInstance().createService(IntegralService.class);
        IntegralUrls integralUrls = IntegralUrls.INSTANCE;
        // Only this first reply updates the score and shows a toast, with the same
        // positive-added-score rule as handleAddScoreResponse.
        integralService.postActivityReport(integralUrls.getFinishServeTaskUrl(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<AddIntegralHZResponse>>() {
                    @Override
                    public void onNext(BaseResponse3<AddIntegralHZResponse> addIntegralHZResponseBaseResponse2) {
                        if (addIntegralHZResponseBaseResponse2.isSuccess()) {
                            AddIntegralHZResponse data = addIntegralHZResponseBaseResponse2.getData();
                            if (data != null && data.getAddScore() > 0) {
                                UpdateIntegralEvent updateIntegralEvent = new UpdateIntegralEvent(data.getAvailableScore());
                                org.greenrobot.eventbus.EventBus.getDefault().post(updateIntegralEvent);
                                ToastUtils2.show(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }
                });

        // A second, independent request to the click-count URL whose reply is ignored; the two
        // requests have no ordering between them.
        HttpManager.getInstance().createService(IntegralService.class).postActivityReport(integralUrls.getAddKingKongClicksUrl(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<AddIntegralHZResponse>>() {
                    @Override
                    public void onNext(BaseResponse3<AddIntegralHZResponse> addIntegralHZResponseBaseResponse2) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }
                });
    }

    /**
     * The points for a watched short video: submitted as "hzVideo", so they are sent only after
     * the stored readNewsSeconds; disposing of the handle before then (the video was left) sends
     * nothing.
     */
    @Nullable
    public static io.reactivex.disposables.Disposable addVideoIntegral(@NonNull Context context, String contentId) {
        AddIntegralParam addIntegralParam = new AddIntegralParam();
        addIntegralParam.setUserId(UserManager.getInstance().getUserId());
        addIntegralParam.setCode("hzVideo");
        addIntegralParam.setContentId(contentId);
        return submitIntegral(context, addIntegralParam);
    }

    /**
     * @param context
     * @param addIntegralParam
     */

    @Nullable
    public static io.reactivex.disposables.Disposable submitIntegral(@NonNull final Context context, @NonNull final AddIntegralParam addIntegralParam) {
        // Returns null when the activity feature is off, so callers must null-check the result
        // before disposing of it.
        if (!FeatureSwitch.isActivityEnabled()) {
            return null;
        }
        // One-element array so the anonymous functions can share the task id: flatMap writes it
        // before posting and the success consumer reads it to key the saved record.
        final int[] taskId = {0};
        // Delay in seconds read from SpUtils, 5 when nothing is stored.
        int readNewsSeconds = SpUtils.getInt(context, "readNewsSeconds", 5);
        io.reactivex.Observable<AddIntegralParam> observable;
        // Only read and hzVideo go through io.reactivex.Observable.timer with the stored readNewsSeconds value,
        // default 5, in seconds; every other code starts from the param itself.
        if (TextUtils.equals("read", addIntegralParam.getCode()) || TextUtils.equals("hzVideo", addIntegralParam.getCode())) {
            observable = io.reactivex.Observable.timer(readNewsSeconds, TimeUnit.SECONDS).map(new io.reactivex.functions.Function<Long, AddIntegralParam>() {
                @Override
                public AddIntegralParam apply(Long aLong) throws Exception {
                    return delayParam(addIntegralParam, aLong);
                }
            });
        } else {
            observable = io.reactivex.Observable.just(addIntegralParam);
        }

        // toHzParam runs after any delay, so login state and device id are read when the timer
        // fires, not when submitIntegral is called. On the timer path Observable.timer emits on
        // RxJava's computation scheduler, so these steps and the record lookup run there;
        // subscribeOn(io) governs only the immediate just path.
        return observable.map(new io.reactivex.functions.Function<AddIntegralParam, AddIntegralHZParam>() {
                    @Override
                    public AddIntegralHZParam apply(AddIntegralParam addIntegralParam) throws Exception {
                        return toHzParam(addIntegralParam);
                    }
                })
                .flatMap(new io.reactivex.functions.Function<AddIntegralHZParam, ObservableSource<BaseResponse3<AddIntegralHZResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse3<AddIntegralHZResponse>> apply(AddIntegralHZParam addIntegralHZParam) throws Exception {
                        // Stored before any early return, so the saved record key always matches
                        // the task that was posted.
                        taskId[0] = addIntegralHZParam.getTaskId();
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        BaseResponse3<AddIntegralHZResponse> today = localDataManager.getRecord(String.valueOf(addIntegralHZParam.getTaskId()));
                        // This check runs when a saved record with a time exists for the task id;
                        // otherwise the task reaches postAddIntegralHz below.
                        if (today != null && today.getData() != null && !TextUtils.isEmpty(today.getData().getTime())) {
                            String currentDate = AppGlobals.getCurrentDate();
                            // Compares the first ten characters of the current date and of the
                            // saved time; a string shorter than ten characters throws, which ends
                            // the chain in the empty error consumer.
                            if (currentDate.substring(0, 10).equals(today.getData().getTime().substring(0, 10))) {
                                // On the same day, task id 0 (an unmatched code) or a saved reply
                                // code of 200002 gives an empty Observable, so no request, no
                                // callback and no new record; any other saved code posts again.
                                if (addIntegralHZParam.getTaskId() == 0 || today.getCode() == 200002) {
                                    return io.reactivex.Observable.empty();
                                } else {
                                    return postAddIntegralHz(addIntegralHZParam);
                                }
                            }
                        }
                        // No usable record, or a record from another day, always leads to a
                        // request.
                        return postAddIntegralHz(addIntegralHZParam);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResponse3<AddIntegralHZResponse>>() {
                    @Override
                    public void accept(BaseResponse3<AddIntegralHZResponse> response) throws Exception {
                        LocalDataManager localDataManager = new LocalDataManager(context);
                        // Every reply, success or not, is saved as the record for its task id, so
                        // its code and time steer the next same-day check; e.g. a "praise" reply
                        // is saved under "23".
                        localDataManager.saveRecord(String.valueOf(taskId[0]), response);
                        // Same award rule as handleAddScoreResponse, except no ToastUtils toast is
                        // cancelled first.
                        if (response.isSuccess()) {
                            AddIntegralHZResponse data = response.getData();
                            if (data != null && data.getAddScore() > 0) {
                                UpdateIntegralEvent updateIntegralEvent = new UpdateIntegralEvent(data.getAvailableScore());
                                org.greenrobot.eventbus.EventBus.getDefault().post(updateIntegralEvent);
                                ToastUtils2.show(data.getMessage());
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Errors from the delay, conversion, date check or network end here and are
                    // dropped; because this consumer is supplied, RxJava does not pass them to its
                    // global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * addReadIntegral
     *
     * @param context
     * @param contentId
     * @return
     */
    @Nullable
    public static io.reactivex.disposables.Disposable addReadIntegral(final @NonNull Context context, @NonNull String contentId) {
        // Code "read" maps to task id 2 and takes the readNewsSeconds delay, so disposing of the
        // handle within that time cancels the award.
        AddIntegralParam param = new AddIntegralParam();
        param.userId = UserManager.getInstance().getUserId();
        param.setContentId(contentId);
        param.setCode("read");
        return submitIntegral(context, param);
    }

    /**
     * Builds the same "hzVideo" request as addVideoIntegral, so it gets task id 3 and the same
     * delay; it sets userId on the field directly.
     */
    @Nullable
    public static io.reactivex.disposables.Disposable addHzVideoIntegral(final @NonNull Context context, @NonNull String contentId) {
        AddIntegralParam param = new AddIntegralParam();
        param.userId = UserManager.getInstance().getUserId();
        param.setContentId(contentId);
        param.setCode("hzVideo");
        return submitIntegral(context, param);
    }

    /**
     * 记录服务办事足迹
     */
    public static void recordServiceVisit(int serviceCode, String objectId) {
        // Unlike postDailyLiving there is no user check; only the visit-record switch gates the
        // request, and its result and errors are ignored.
        if (!FeatureSwitch.isVisitRecordEnabled()) return;
        ServiceVisitRecordParams params = new ServiceVisitRecordParams(serviceCode, objectId);
        MainApiService service = HttpManager.getInstance().createService(MainApiService.class);
        service.addServiceVisitRecord(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Void data) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Error sink for addIntegralType; with an empty body the error is dropped.
     */
    public static void onTypeIntegralError(Throwable throwable) throws Exception {

    }

    /**
     * Reply sink for addIntegralClick; the reply is not read.
     */
    public static void onClickIntegralResponse(BaseResponse3<String> stringBaseResponse) throws Exception {

    }

    /**
     * Error sink for addIntegralClick; the error is dropped.
     */
    public static void onClickIntegralError(Throwable throwable) throws Exception {

    }

    /**
     * Reply sink for addIntegralType; no score event or toast follows a type award.
     */
    public static void onTypeIntegralResponse(BaseResponse3<String> stringBaseResponse) throws Exception {
    }

    /**
     * Error sink for addLiveIntegral; the error is dropped.
     */
    public static void onLiveIntegralError(Throwable throwable) throws Exception {

    }
}
