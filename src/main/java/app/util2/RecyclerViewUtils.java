package app.util2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Padding of a list that its items scroll through.
 */
public class RecyclerViewUtils {

    public static void setPadding(RecyclerView recyclerView, int left, int top, int right, int bottom) {
        recyclerView.setPadding(left, top, right, bottom);
        recyclerView.setClipToPadding(false);
    }
}
