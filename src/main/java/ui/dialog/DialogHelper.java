package ui.dialog;

import com.dravator.basic.news.widget.header.BaseAreaHeader;

/**
 * The default reactions of the dialog listeners: an area list closing needs nothing done by its
 * listener (the header resets its own select button).
 */
public class DialogHelper {
    public static void dispatchDismiss(BaseAreaHeader.OnAreaListener listener) {
    }
}
