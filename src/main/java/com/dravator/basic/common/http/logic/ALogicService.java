/*
 * Runs request logic inside a bound service and sends results back through a RemoteCallbackList.
 * Clients bind, register an OnReplayAidlInterface under a presenter string and pass request
 * Bundles to LogicBinder.sendRequest. executeRequest builds the LogicRequest subclass named in the
 * Bundle by reflection. It then either starts that request or cancels the running request with the
 * same id. Running requests stay in runningRequests until their callback finishes.
 */
package com.dravator.basic.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.network.Constants2;
import app.util2.Logger;

import com.dravator.basic.dao.presenter.BasePresenter;

/**
 * 在Service里面后台执行请求，结果通过RemoteCallbackList广播回调给注册的presenter
 */
public class ALogicService extends Service {
    /**
     * Null until onBind; every LogicRequest built here shares this list, and each reply goes to
     * the callback whose presenter cookie matches.
     */
    public RemoteCallbackList<OnReplayAidlInterface> callbackList;
    public final String logTag = getClass().getName();
    /** The requests running, by the id their presenter gave them, so that a cancel of one reaches its tasks. */
    public final Map<Long, LogicRequest> runningRequests = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("ALogicService onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("ALogicService onStartCommand");
        // START_STICKY asks the system to recreate the service after killing it, possibly calling
        // this again with a null intent.
        return Service.START_STICKY;
    }


    @Override
    public IBinder onBind(Intent arg) {
        Logger.debug("ALogicService onBind");
        callbackList = new RemoteCallbackList<>();
        return new LogicBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("ALogicService onUnbind");
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger.debug("ALogicService onRebind");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callbackList != null) {
            callbackList.kill();
        }
        Logger.debug("ALogicService onDestroy");
    }

    public class LogicBinder extends SendRequestAidlInterface.Stub {
        @Override
        public void sendRequest(Bundle params) {
            handleRequest(ALogicService.this, params);
        }

        @Override
        public void registerListener(OnReplayAidlInterface cb, String presenter) {
            if (getCallbackList(ALogicService.this) != null) {
                // The presenter string becomes the cookie that LogicRequest compares with a
                // reply's presenter key.
                getCallbackList(ALogicService.this).register(cb, presenter);
            }
        }

        @Override
        public void unRegisterListener(OnReplayAidlInterface cb) {
            if (getCallbackList(ALogicService.this) != null) {
                getCallbackList(ALogicService.this).unregister(cb);
            }
        }
    }


    public static void handleRequest(ALogicService logicService, Bundle request) {
        logicService.executeRequest(request);
    }

    /**
     * 通过反射去构建所需的对象
     */
    public final void executeRequest(Bundle request) {
        try {
            // Set so that Parcelable values inside the Bundle unparcel with this app's classes.
            request.setClassLoader(this.getClass().getClassLoader());
            String callLogicClsName = request.getString(Constants2.REQUEST_LOGIC_KEY);
            Class logicClass = Class.forName(callLogicClsName);

            // Each logic class needs a (Context, RemoteCallbackList, Bundle) constructor; without
            // it this throws and the catch drops the request.
            Constructor constructor =
                    logicClass.getDeclaredConstructor(Context.class, RemoteCallbackList.class, Bundle.class);

            constructor.setAccessible(true);
            LogicRequest logicReq = (LogicRequest) constructor.newInstance(this, callbackList, request);
            if (logicReq != null) {
                // The boolean selects cancelTask, on the running instance of the same request, instead of
                // invokeLogic on the new instance.
                long requestId = request.getLong(BasePresenter.REQUEST_ID_KEY);
                if (request.getBoolean(Constants2.IS_CANCEL_REQUEST_KEY)) {
                    // A Bundle without an id reads 0 from getLong, so all such requests share one
                    // entry; the new instance built for a cancel Bundle is never invoked.
                    LogicRequest running = runningRequests.remove(requestId);
                    if (running != null) {
                        running.cancelTask();
                    }
                } else {
                    // Reusing a live id replaces its entry; the earlier request keeps running but
                    // can no longer be cancelled.
                    runningRequests.put(requestId, logicReq);
                    logicReq.invokeLogic();
                }
            }
        } catch (Exception e) {
            // Any failure, from an unknown class name to an exception from invokeLogic, is only
            // printed, and the client gets no reply.
            e.printStackTrace();
        }
    }

    public static RemoteCallbackList getCallbackList(ALogicService service) {
        return service.callbackList;
    }
}
