// Stands in for update_app's (com.qianwen:update-app, not served; the app uses a modified fork) HttpManager: the
// app's own way of checking the version (asyncGet answers an UpdateInfo) and of downloading a file.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;

import app.update.UpdateInfo;

public interface HttpManager extends Serializable {

    void asyncGet(String url, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(UpdateInfo result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
