package base;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A centred dialog fragment kept getLeftMargin/getRightMargin away from the screen edges. Its
 * view is the layout of getLayoutId, or the content layout placed into a root layout when
 * getRootLayoutId is given.
 */
public abstract class BaseBottomSheetDialog extends BaseBottomDialog {
    /** The root layout around the content (getRootLayoutId), or the content itself. */
    public View backgroundView;

    public int getRootLayoutId() {
        return 0;
    }

    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getContentLayoutId();
    }

    public int getLeftMargin() {
        return 0;
    }

    public int getRightMargin() {
        return 0;
    }

    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (getRootLayoutId() == 0) {
            backgroundView = super.createContentView(inflater, container);
            return backgroundView;
        }
        ViewGroup root = (ViewGroup) inflater.inflate(getRootLayoutId(), container, false);
        inflater.inflate(getContentLayoutId(), root, true);
        backgroundView = root;
        return root;
    }

    @Override
    public int windowWidth() {
        return getResources().getDisplayMetrics().widthPixels - getLeftMargin() - getRightMargin();
    }
}
