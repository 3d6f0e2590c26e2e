/*
 * Loads the gift entry and exit animations from XML resources and casts each to its concrete type.
 */
package app.ui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.dravator.basic.core.R;

public class GiftAnimations {
    public static Animation loadGiftIn(Context context) {
        // The cast needs gift_in to have a translate root, or it throws ClassCastException; the
        // return type then widens the result back to Animation.
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    public static AnimationSet loadGiftOut(Context context) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }
}
