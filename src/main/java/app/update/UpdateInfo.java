package app.update;

import java.io.Serializable;

/**
 * What a version check found (update_app's bean in the app's fork): whether there is a newer version, whether
 * it must be installed, its version name, title, notes and download URL.
 */
public class UpdateInfo implements Serializable {

    private boolean hasUpdate;
    private boolean forceUpdate;
    private String version;
    private String title;
    private String content;
    private String downloadUrl;

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean isForce() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionName() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
