package c70

import android.view.View
import androidx.annotation.DrawableRes

/** Sets the view's background from a drawable resource. */
fun View.setBackgroundByDrawableId(@DrawableRes drawableId: Int) {
    setBackgroundResource(drawableId)
}
