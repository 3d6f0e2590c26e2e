package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A decoration whose subclass decides the offsets of each item from its adapter position.
 */
public abstract class OffsetItemDecoration extends RecyclerView.ItemDecoration {

    /** The space around one item, in pixels. */
    public static class Offsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public abstract Offsets getOffsets(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Offsets offsets = getOffsets(position, parent);
        outRect.set(offsets.left, offsets.top, offsets.right, offsets.bottom);
    }
}
