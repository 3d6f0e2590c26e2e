/*
 * Draws a horizontal divider below each visible RecyclerView item. getItemOffsets reserves the
 * divider's intrinsic height under every item, and onDrawOver paints the recoloured drawable into
 * that gap after the items are drawn, inset from the sides.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    /**
     * Measured in raw pixels, not dp, and applied to both the left and the right edge inside the
     * parent's padding.
     */
    public int horizontalInset = 15;    //去掉左右padding

    /**
     * Each constructor recolours the loaded drawable in place, so the drawable must be a
     * GradientDrawable or the cast throws.
     */
    public ListDividerDecoration(Context ctx, int resId) {
        divider = ctx.getResources().getDrawable(resId);
        ((GradientDrawable) divider).setColor(ContextCompat.getColor(ctx, R.color.common_line));
    }

    public ListDividerDecoration(Context res) {
        divider = res.getResources().getDrawable(R.drawable.shape_divider);
        ((GradientDrawable) divider).setColor(ContextCompat.getColor(res, R.color.common_line));
    }

    public ListDividerDecoration(Context ctx, int dividerResId, int dividerColor) {
        divider = ctx.getResources().getDrawable(dividerResId);
        ((GradientDrawable) divider).setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom offset of every item, the last one included, equals the divider height, so a
        // drawable with no intrinsic height reserves nothing.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For example, a 1080-pixel-wide list with no padding draws from 15 to 1065.
        int left = parent.getPaddingLeft() + horizontalInset;
        int right = parent.getWidth() - parent.getPaddingRight() - horizontalInset;

        int bottom;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin places the divider directly below the child's margin,
            // inside the space reserved by getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
