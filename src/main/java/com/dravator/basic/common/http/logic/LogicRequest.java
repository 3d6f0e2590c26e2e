/*
 * Base for one unit of request logic run inside ALogicService. A subclass implements invokeLogic
 * and hands its work to the concurrent queue or the ordered queue, and DefaultCallback turns
 * results and errors into replies. Every reply, progress included, goes through replyRequest,
 * which broadcasts the Bundle to the one registered callback whose presenter cookie matches the
 * Bundle's presenter key. cancelTask stops the concurrent queue's tasks, and
 * DefaultCallback.onFinish removes the request from the service's running map.
 */
package com.dravator.basic.common.http.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import app.network.Constants2;
import app.network.HttpManager;

import com.dravator.basic.common.OnReplayAidlInterface;

import ci.ResultCallback;

import di.ConcurrentTaskQueue;
import di.ConcurrentTask;

import ei.OrderedTaskQueue;

import app.util2.Logger;

public abstract class LogicRequest {

    public Context context;
    public Bundle param;
    public Messenger replyTo;
    public RemoteCallbackList remoteCallbackList;
    public ConcurrentTaskQueue mConcurrenceQueue;
    public OrderedTaskQueue mOrderQueue;
    public DefaultCallback defaultCallBack;
    /**
     * Progress is written into this request's own param Bundle, which still holds the presenter
     * key that routes the reply; the Messenger passed on is not used by the reply.
     */
    public HttpManager.DownloadListener2 downloadProcessCallback = new HttpManager.DownloadListener2() {
        @Override
        public void onProgress(long currentSize, long total, boolean cancelled) {
            param.putLong(Constants2.DOWNLOAD_CURRENT_SIZE, currentSize);
            param.putLong(Constants2.DOWNLOAD_TOTAL_SIZE, total);
            param.putBoolean(Constants2.DOWNLOAD_RESULT, cancelled);
            replyDownloadProcess(replyTo, param);
        }
    };

    /**
     * Only the RemoteCallbackList constructor, the one ALogicService calls, sets
     * remoteCallbackList; with the other two it stays null and broadcastReply only logs.
     */
    public LogicRequest(final Context context, final Messenger replyTo, final Bundle reqParams) {
        this.context = context;
        this.param = reqParams;
        this.replyTo = replyTo;
        defaultCallBack = new DefaultCallback();
        mConcurrenceQueue = new ConcurrentTaskQueue();
        mOrderQueue = new OrderedTaskQueue();
    }

    public LogicRequest(final Context context, final DefaultCallback callback, final Bundle reqParams) {
        this.context = context;
        this.param = reqParams;
        this.defaultCallBack = callback;
        mConcurrenceQueue = new ConcurrentTaskQueue();
        mOrderQueue = new OrderedTaskQueue();
    }

    public LogicRequest(final Context context, final RemoteCallbackList remoteCallbackList, final Bundle reqParams) {
        this.context = context;
        this.param = reqParams;
        this.remoteCallbackList = remoteCallbackList;
        defaultCallBack = new DefaultCallback();
        mConcurrenceQueue = new ConcurrentTaskQueue();
        mOrderQueue = new OrderedTaskQueue();
    }


    public abstract void invokeLogic();

    public boolean reply() {
        return true;
    }

    /**
     * Each task is wrapped before it is queued; if the queue is null, the task is dropped
     * silently.
     */
    public void fireConcurrenceTask(ConcurrentTask action) {
        if (mConcurrenceQueue != null) {
            ConcurrentTaskQueue.ConcurrentTaskWrapper wrapper = new ConcurrentTaskQueue.ConcurrentTaskWrapper();
            wrapper.setTask(action);
            mConcurrenceQueue.enqueue(wrapper);
        }
    }

    /**
     * Only the concurrent queue is cancelled; work handed to fireOrderActionQueue is left running.
     */
    public void cancelTask() {
        if (mConcurrenceQueue != null) {
            mConcurrenceQueue.cancelAll();
        }


    }

    public void fireOrderActionQueue(OrderedTaskQueue.OrderedTask task, Object args, ResultCallback callback) {
        if (mOrderQueue != null) {
            mOrderQueue.execute(task, args, callback);
        }
    }

    /**
     * The return type is inferred from the caller, so a wrong target type fails at the call site
     * with a ClassCastException; an absent key gives null.
     */
    public <T> T getCommonParams() {
        return this.param.getParcelable("logic_param_key");
    }

    public HttpManager.UploadListener uploadProcessCallback = new HttpManager.UploadListener() {
        @Override
        public void onProgress(long currentSize, long total, boolean cancelled) {
            param.putLong(Constants2.UPLOAD_CURRENT_SIZE, currentSize);
            param.putLong(Constants2.UPLOAD_TOTAL_SIZE, total);
            param.putBoolean(Constants2.UPLOAD_RESULT, cancelled);
            replyUploadProcess(replyTo, param);
        }
    };

    public void setDownloadProcessCallback(HttpManager.DownloadListener2 downloadProcessCallback) {
        this.downloadProcessCallback = downloadProcessCallback;
    }

    public void setUploadProcessCallback(HttpManager.UploadListener uploadProcessCallback) {
        this.uploadProcessCallback = uploadProcessCallback;
    }

    public void replyRequest(int resultCode, Bundle result) {
        // Replies come from the worker threads of many requests, all through the service's one
        // RemoteCallbackList, whose broadcasts may not overlap: one reply at a time.
        synchronized (REPLYING) {
            broadcastReply(resultCode, result);
        }
    }

    /**
     * Static, so replies from every LogicRequest in the process wait on one lock.
     */
    private static final Object REPLYING = new Object();

    private void broadcastReply(int resultCode, Bundle result) {
        try {
            int broadcastCount;
            if (remoteCallbackList == null) {
                Logger.debug("remoteCallbackList is null");
                return;
            }
            try {
                // beginBroadcast returns the number of live callbacks and must be balanced by the
                // finishBroadcast at the end.
                broadcastCount = remoteCallbackList.beginBroadcast();
            } catch (Exception e) {
                remoteCallbackList.finishBroadcast();
                broadcastCount = 0;
            }
            // With no live callback nobody can take the reply, so the service is asked to stop.
            if (broadcastCount == 0) {
                remoteCallbackList.beginBroadcast();
                context.stopService(new Intent(context, ALogicService.class));
            } else {
                try {
                    for (int i = 0; i < broadcastCount; i++) {
                        // Callbacks without a cookie are skipped, and only the first live callback
                        // whose cookie equals the result's presenter key gets the reply, so a
                        // result without that key reaches nobody.
                        if (remoteCallbackList.getBroadcastCookie(i) != null
                                && ((String) remoteCallbackList.getBroadcastCookie(i)).equals(result.getString(Constants2.PRESENTER_KEY))) {
                            OnReplayAidlInterface broadcastItem = (OnReplayAidlInterface) remoteCallbackList.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // handleReplay is a call into the client process; an exception
                                // from it is printed and ends the loop for this reply.
                                broadcastItem.handleReplay(resultCode, result);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            remoteCallbackList.finishBroadcast();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replyDownloadProcess(final Messenger replyTo, final Bundle result) {
        // Progress replies differ from results only by code: CODE_134 for download and CODE_135
        // for upload, against CODE_130 for both results and errors.
        replyRequest(Constants2.CODE_134, result);
    }


    public void replyUploadProcess(final Messenger replyTo, final Bundle result) {
        replyRequest(Constants2.CODE_135, result);
    }


    /**
     * Default ResultCallback for queued work: a result or an error is written into param and
     * replied with CODE_130, so the two kinds of reply differ only by the key they set.
     */
    public class DefaultCallback<T> implements ResultCallback<T> {

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {
            // Done: the service no longer keeps this request for a cancel.
            if (context instanceof ALogicService) {
                ((ALogicService) context).runningRequests.values().remove(LogicRequest.this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A null message puts a null string under ERROR_KEY.
            param.putString(Constants2.ERROR_KEY, e.getMessage());
            replyRequest(Constants2.CODE_130, param);
        }

        @Override
        public void onResult(T result) {
            // The result must be Parcelable or the cast throws; a null result is stored as null.
            param.putParcelable(Constants2.RET_KEY, (Parcelable) result);
            replyRequest(Constants2.CODE_130, param);
        }
    }
}
