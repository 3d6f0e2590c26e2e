package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets for a row of cards: every item gets left/top/right/bottom, but the first item's left
 * offset is firstLeft and the last item's right offset is lastRight. With one spacing value the
 * items are spaced by it, with none after the last item.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SPACING_DP = 10;

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int firstLeft;
    private final int lastRight;

    public SpaceItemDecoration2(Context context) {
        this(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING_DP,
                context.getResources().getDisplayMetrics())));
    }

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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        outRect.set(left, top, right, bottom);
        if (position == 0) {
            outRect.left = firstLeft;
        }
        if (position == adapter.getItemCount() - 1) {
            outRect.right = lastRight;
        }
    }
}
