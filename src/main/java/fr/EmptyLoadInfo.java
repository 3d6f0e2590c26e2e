package fr;

import android.view.View;

import emptyload.EmptyLoadHelper;
import emptyview.EmptyView;

/**
 * The loading/empty layer over one view of a page (not the whole page), built by its Builder.
 */
public class EmptyLoadInfo extends EmptyLoadHelper {

    public EmptyLoadInfo(View target, EmptyView.OnEmptyClickListener listener) {
        super(target, listener);
    }

    public static Builder startBuilder() {
        return new Builder();
    }

    public static class Builder extends EmptyLoadHelper.Builder {

        /** The view the layer covers. */
        public Builder bindTarget(View target) {
            attach(target);
            return this;
        }

        /** Called on a tap on the empty or error state (to load again). */
        public Builder setEmptyClickListener(EmptyView.OnEmptyClickListener listener) {
            onRetry(listener);
            return this;
        }

        @Override
        public EmptyLoadInfo build() {
            return new EmptyLoadInfo(target, listener);
        }
    }
}
