/*
 * Moves the one shared floating view from FloatWindowUtils into the given activity's content
 * frame, and takes it out again. show first detaches the view from any parent it still has and
 * then remembers it in floatView. dismiss removes it from its current parent and forgets it.
 */
package floatwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;

/**
 * Shows the app-wide floating view (FloatWindowUtils.floatView), when there is one, on top of one
 * activity's content, and takes it off again.
 */
public class FloatWindowHelper {
    public View floatView;

    public void show(Activity activity) {
        View view = FloatWindowUtils.floatView;
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // A view that still has a parent can't be added elsewhere, so it is first taken off the
        // previous screen.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        floatView = view;
    }

    public View getFloatView() {
        return floatView;
    }

    public void dismiss() {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}
