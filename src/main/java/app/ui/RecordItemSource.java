/*
 * Declares read access to a record's title, subtitle, key, timestamp and status, plus a status
 * setter.
 */
package app.ui;

public interface RecordItemSource {
    public String getTitle();
    public long getTimestamp();
    public String getSubtitle();
    public void setStatus(int type);
    public String getKey();
    public int getStatus();
}
