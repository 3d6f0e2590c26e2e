package emptyload;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import emptyview.EmptyView;

/**
 * Puts an EmptyView over a target (an activity's content or a view) and switches it between loading,
 * empty, error and hidden. A target that is a FrameLayout takes the EmptyView as its top child; any
 * other target is wrapped in a FrameLayout that takes its place (getLayout() returns that layout).
 */
public class EmptyLoadHelper {
    public final FrameLayout layout;
    public final EmptyView emptyView;

    public EmptyLoadHelper(View target, EmptyView.OnEmptyClickListener listener) {
        emptyView = new EmptyView(target.getContext());
        emptyView.setOnEmptyClickListener(listener);
        if (target instanceof FrameLayout) {
            layout = (FrameLayout) target;
        } else {
            layout = new FrameLayout(target.getContext());
            ViewGroup parent = target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null;
            if (parent != null) {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                parent.removeViewAt(index);
                parent.addView(layout, index, params);
            } else if (target.getLayoutParams() != null) {
                layout.setLayoutParams(target.getLayoutParams());
            }
            layout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    public FrameLayout getLayout() {
        return layout;
    }

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public void showLoading() {
        emptyView.bringToFront();
        emptyView.setState(EmptyView.STATE_LOADING, 0, null);
    }

    /** Hides the loading state; an empty or error state stays. */
    public void hideLoading() {
        if (emptyView.getState() == EmptyView.STATE_LOADING) {
            hide();
        }
    }

    public void showEmpty() {
        showEmpty(0, null);
    }

    public void showEmpty(int iconRes, String text) {
        emptyView.bringToFront();
        emptyView.setState(EmptyView.STATE_EMPTY, iconRes, text);
    }

    public void showError() {
        emptyView.bringToFront();
        emptyView.setState(EmptyView.STATE_ERROR, 0, null);
    }

    public void showContent() {
        hide();
    }

    /**
     * The state by the codes of the app's EmptyLayout: 1 network error, 2 loading, 4 hidden, any
     * other code (no data, no content ...) empty.
     */
    public void setErrorType(int type) {
        if (type == 1) {
            showError();
        } else if (type == 2) {
            showLoading();
        } else if (type == 4) {
            hide();
        } else {
            showEmpty();
        }
    }

    /** The content loaded: the layer goes. */
    public void showSuccess() {
        hide();
    }

    public void hide() {
        emptyView.setState(EmptyView.STATE_HIDDEN, 0, null);
    }

    public static class Builder {
        public View target;
        public EmptyView.OnEmptyClickListener listener;

        /** The activity's content view. */
        public Builder attach(Activity activity) {
            target = activity.findViewById(android.R.id.content);
            return this;
        }

        public Builder attach(View view) {
            target = view;
            return this;
        }

        public Builder onRetry(EmptyView.OnEmptyClickListener listener) {
            this.listener = listener;
            return this;
        }

        public EmptyLoadHelper build() {
            return new EmptyLoadHelper(target, listener);
        }
    }
}
