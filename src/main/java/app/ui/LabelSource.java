/*
 * Declares getters for a label, a description and an icon URL.
 */
package app.ui;

public interface LabelSource {
    public String getLabel();
    public String getDescription();
    public String getIconUrl();
}
