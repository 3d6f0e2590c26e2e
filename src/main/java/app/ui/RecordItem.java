/*
 * Mutable record holding a key, title, subtitle, integer status and long timestamp. It exposes
 * them through the record-source interface, and adds setters for the fields that the interface
 * only reads. Status changes go through the interface's setStatus; the other setters exist only on
 * this class.
 */
package app.ui;

public class RecordItem implements RecordItemSource {
    public String key;
    public String title;
    public String subtitle;
    public int status;
    public long timestamp;

    /**
     * Stores each argument as passed, with no null checks.
     */
    public RecordItem(String key, String title, String subtitle, int status, long timestamp) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.timestamp = timestamp;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
