package util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits until a list has laid out its first row, then hands on the height of that row (the
 * header) and of the list, which scroll effects need.
 */
public class ScrollBinder {

    public interface OnMeasured {
        void onMeasured(int headerHeight, int height);
    }

    public static void bind(final RecyclerView recyclerView, final OnMeasured onMeasured) {
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View header = recyclerView.getChildAt(0);
                if (header == null) {
                    return;
                }
                recyclerView.removeOnLayoutChangeListener(this);
                onMeasured.onMeasured(header.getHeight(), recyclerView.getHeight());
            }
        });
    }
}
