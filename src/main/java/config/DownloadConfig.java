package config;

import android.os.Environment;

import java.io.File;

import app.util2.AppUtils;

/**
 * Where downloads go unless a task says otherwise: the app's own download folder.
 */
public class DownloadConfig {

    public static String getDefaultSavePath() {
        File dir = AppUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(AppUtils.getAppContext().getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }
}
