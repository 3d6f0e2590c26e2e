package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the horizontal card strips: every item gets left/top/right/bottom, the first item firstLeft
 * in place of left and the last item lastRight in place of right.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int firstLeft;
    public final int lastRight;

    /** 8dp between the items, 12dp before the first and after the last. */
    public SpaceItemDecoration2(Context context) {
        this(0, 0, dp(context, 8), 0, dp(context, 12), dp(context, 12));
    }

    /** spacing between the items. */
    public SpaceItemDecoration2(int spacing) {
        this(0, 0, spacing, 0, 0, 0);
    }

    public SpaceItemDecoration2(int left, int top, int right, int bottom, int firstLeft, int lastRight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.firstLeft = firstLeft;
        this.lastRight = lastRight;
    }

    public static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.set(position == 0 ? firstLeft : left, top, position == count - 1 ? lastRight : right, bottom);
    }
}
