/*
 * Runs each request through the bound ALogicService over AIDL and routes the answers back.
 * requestData stamps a bundle with this presenter's key and a new id and records it in
 * requestingList, sending it at once or queuing it in waiting until onServiceConnected registers
 * the listener and flushes the queue. Replies are posted to the main thread, matched by id and
 * passed through handleReply to the subclass hooks. destroy is final: it cancels pending requests,
 * unbinds and drops the view.
 */
package com.dravator.basic.dao.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.common.http.logic.LogicRequest;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.network.Constants2;

/**
 * Base of the presenters: sends requests to ALogicService (bound on first use) as bundles naming
 * the logic class, its params and this presenter's key, and gets the replies back on the main
 * thread. A reply whose response came and says success goes to handleSuccessReply, anything else to
 * handleError (isFromBackend true when the server answered, false when the request failed).
 */
public abstract class BasePresenter<V extends IBaseView> {

    private static final String TAG = "BasePresenter";
    public static final String LOGIC_PARAM_KEY = "logic_param_key";
    public static final String REQUEST_ID_KEY = "request_id";
    /**
     * Shared by every presenter in the process; ids start at 1, so a reply lacking one reads 0 and
     * matches nothing.
     */
    private static final AtomicLong REQUEST_IDS = new AtomicLong();

    public Context context;
    /**
     * Nulled by destroy; onReply returns once destroyed is set, so no reply reaches the view
     * afterwards.
     */
    public V mView;
    /** Requests sent (or waiting for the service) and not yet answered. */
    public List<Bundle> requestingList = new ArrayList<>();

    /**
     * Bundles awaiting the connection; each is also in requestingList.
     */
    private final List<Bundle> waiting = new ArrayList<>();
    /**
     * Class name plus hex identity hash, e.g.
     * com.dravator.basic.dao.presenter.main.LeaderHomePresenter@1b6d3586; the same key is
     * registered with the listener and written into every request.
     */
    private final String presenterKey = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SendRequestAidlInterface service;
    /**
     * True only if bindService succeeded; it blocks a second bind and decides whether destroy
     * unbinds.
     */
    private boolean bound;
    private boolean destroyed;

    private final OnReplayAidlInterface.Stub replyCallback = new OnReplayAidlInterface.Stub() {
        @Override
        public void handleReplay(final int code, final Bundle result) {
            // handleReplay runs on a binder thread; this moves onReply and all handlers onto the
            // main thread.
            mainHandler.post(() -> onReply(code, result));
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = SendRequestAidlInterface.Stub.asInterface(binder);
            if (service == null) {
                Log.e(TAG, "ALogicService gave no binder");
                return;
            }
            // The listener is registered before the queue is flushed so those replies have a
            // listener; a failure is only logged and the requests still go out.
            try {
                service.registerListener(replyCallback, presenterKey);
            } catch (RemoteException e) {
                Log.e(TAG, "registerListener", e);
            }
            List<Bundle> toSend = new ArrayList<>(waiting);
            waiting.clear();
            for (Bundle bundle : toSend) {
                send(bundle);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true, so new requests queue and bind returns early; they go out when the
            // system reconnects and onServiceConnected runs again.
            service = null;
        }
    };

    @SuppressWarnings("unchecked")
    public BasePresenter(Context context, V view) {
        this.context = context;
        this.mView = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    /** Binds the logic service ahead of the first request. */
    public void start() {
        bind();
    }

    public <P extends Parcelable> void request(P params, Class<? extends LogicRequest> logic) {
        Bundle bundle = new Bundle();
        // onReply reads this key back from the reply, and subclasses compare it with the logic
        // class's getName.
        bundle.putString(Constants2.REQUEST_LOGIC_KEY, logic.getName());
        if (params != null) {
            bundle.putParcelable(LOGIC_PARAM_KEY, params);
        }
        requestData(bundle);
    }

    public void request(Class<? extends LogicRequest> logic) {
        request(null, logic);
    }

    /** Sends a ready request bundle (it names its logic under "request_logic"). */
    public void requestData(Bundle bundle) {
        if (destroyed) {
            return;
        }
        // The caller's bundle is changed in place, with a fresh id on every call.
        bundle.putString(Constants2.PRESENTER_KEY, presenterKey);
        bundle.putLong(REQUEST_ID_KEY, REQUEST_IDS.incrementAndGet());
        requestingList.add(bundle);
        if (service != null) {
            send(bundle);
        } else {
            // If bindService fails, bound stays false and the next request retries; the queue
            // keeps waiting.
            waiting.add(bundle);
            bind();
        }
    }

    private void bind() {
        if (bound || destroyed || context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        bound = app.bindService(new Intent(app, ALogicService.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void send(Bundle bundle) {
        try {
            service.sendRequest(bundle);
        } catch (RemoteException | RuntimeException e) {
            Log.e(TAG, "sendRequest", e);
        }
    }

    private void onReply(int code, Bundle result) {
        if (destroyed || result == null) {
            return;
        }
        // The bundle crossed processes; this loader lets the app's Parcelable response and params
        // unmarshal.
        result.setClassLoader(BasePresenter.class.getClassLoader());
        String logicName = result.getString(Constants2.REQUEST_LOGIC_KEY);
        // Progress leaves the request pending in requestingList.
        if (code == Constants2.CODE_134 || code == Constants2.CODE_135) {
            handleProcess(code, logicName, result);
            return;
        }
        // Any code other than 130 is dropped without removing the request.
        if (code != Constants2.CODE_130) {
            return;
        }
        long id = result.getLong(REQUEST_ID_KEY);
        for (Iterator<Bundle> it = requestingList.iterator(); it.hasNext(); ) {
            if (it.next().getLong(REQUEST_ID_KEY) == id) {
                it.remove();
                break;
            }
        }
        BaseResponse response = result.getParcelable(Constants2.RET_KEY);
        Parcelable params = result.getParcelable(LOGIC_PARAM_KEY);
        // No response means the request itself failed: isFromBackend false, code 0, message from
        // ERROR_KEY.
        if (response == null) {
            handleError(false, logicName, 0, result.getString(Constants2.ERROR_KEY));
        } else {
            handleReply(logicName, response, params);
        }
    }

    /**
     * A reply with a response: success (transport and status 200) goes to handleSuccessReply,
     * a refusal to handleError with the server's status and message (or the HTTP code and body).
     */
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, T response, P paramsModel) {
        // Example: _success true, isSuccess() false, status 403 and an empty msg give
        // handleError(true, name, 403, _response); _success false with _responseCode 404 gives
        // handleError(true, name, 404, _response).
        if (response._success && response.isSuccess()) {
            handleSuccessReply(logicName, response, paramsModel);
        } else if (response._success) {
            handleError(true, logicName, response.status, TextUtils.isEmpty(response.msg) ? response._response : response.msg);
        } else {
            handleError(true, logicName, response._responseCode, response._response);
        }
    }

    /**
     * No-op by default; subclasses override it and branch on logicName.
     */
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P paramsModel) {
    }

    /** Download (134) and upload (135) progress of a request. */
    protected void handleProcess(int code, String logicName, Bundle result) {
    }

    public abstract void handleError(boolean isFromBackend, String logicName, int code, String msg);

    /** Stops listening: unanswered requests are cancelled, the service is unbound and the view let go. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        waiting.clear();
        if (service != null) {
            // Each pending request goes back as a copy flagged IS_CANCEL_REQUEST_KEY, keeping its
            // logic name, key and id, before the listener is unregistered.
            for (Bundle bundle : requestingList) {
                Bundle cancel = new Bundle(bundle);
                cancel.putBoolean(Constants2.IS_CANCEL_REQUEST_KEY, true);
                send(cancel);
            }
            try {
                service.unRegisterListener(replyCallback);
            } catch (RemoteException | RuntimeException e) {
                Log.e(TAG, "unRegisterListener", e);
            }
        }
        // Cleared even when no service was there to receive cancels.
        requestingList.clear();
        if (bound) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            try {
                app.unbindService(connection);
            } catch (RuntimeException e) {
                Log.e(TAG, "unbindService", e);
            }
            bound = false;
        }
        service = null;
        mView = null;
    }
}
