// Stands in for update_app's (not served; the app uses a modified fork) UpdateAppManager. checkNewApp asks the
// app's HttpManager for the version at the update URL and answers the UpdateCallback: hasNewApp when there is a
// newer one, noNewApp otherwise or when the check fails. download() fetches that version's package through the
// HttpManager into the app's download folder and hands the finished file to the platform installer. Progress
// notifications are not shown (both callers turn them off).
package com.vector.update_app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import app.update.UpdateCallback;
import app.update.UpdateInfo;

public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private UpdateInfo updateInfo;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
    }

    public void checkNewApp(final UpdateCallback callback) {
        httpManager.asyncGet(updateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateInfo result) {
                if (result != null && result.hasUpdate()) {
                    updateInfo = result;
                    callback.hasNewApp(result, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp();
            }
        });
    }

    /** Downloads the version found by checkNewApp; does nothing before one was found. */
    public void download() {
        if (updateInfo == null || updateInfo.getDownloadUrl() == null || updateInfo.getDownloadUrl().isEmpty()) return;
        String url = updateInfo.getDownloadUrl();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = activity.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) name = "update_" + updateInfo.getVersionName() + ".apk";
        httpManager.download(url, dir.getPath(), name, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
                Log.w(TAG, "download failed: " + error);
            }

            @Override
            public void onResponse(File file) {
                install(file);
            }

            @Override
            public void onBefore() {
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open the installer for " + file, e);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private boolean dismissNotificationProgress;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder dismissNotificationProgress() {
            this.dismissNotificationProgress = true;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || updateUrl == null) {
                throw new NullPointerException("activity, httpManager and updateUrl must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
