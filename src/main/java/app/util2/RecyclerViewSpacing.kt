package app.util2

import androidx.recyclerview.widget.RecyclerView

/** Padding around a list's items that they scroll through. */
fun RecyclerView.setSpacing(left: Int, top: Int, right: Int, bottom: Int) {
    RecyclerViewUtils.setPadding(this, left, top, right, bottom)
}
