/*
 * LinkMovementMethod variant shared through a lazily created static instance; it can swallow touch
 * move events while still handling other touches as links.
 */
package app.dialog;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class ToggleLinkMovementMethod extends LinkMovementMethod {
    public static ToggleLinkMovementMethod instance;
    public static Object noCopySpan = new NoCopySpan.Concrete();
    /**
     * Static, so changing it affects every TextView using this movement method.
     */
    public static boolean consumeMove = false;

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new ToggleLinkMovementMethod();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Move events are swallowed here while consumeMove is off.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !consumeMove) {
           return true;
        }

        // Any other event, and move events while consumeMove is on, go to LinkMovementMethod's
        // normal handling.
        return super.onTouchEvent(widget, buffer, event);
    }


}
