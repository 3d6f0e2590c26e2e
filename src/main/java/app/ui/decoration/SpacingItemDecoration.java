/*
 * Adds a fixed spacing to the left and bottom of each item, dropping the left spacing on every
 * item whose layout position is a multiple of three.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 顶部不设置间距，设置左和下方间距
        outRect.left = spacing;
        outRect.bottom = spacing;

        // 第一列不需要设置左侧间距
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
        }


    }
}
