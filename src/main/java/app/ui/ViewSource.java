/*
 * Declares a single getter that supplies a View.
 */
package app.ui;

import android.view.View;

public interface ViewSource
{
    public View getView();
}
