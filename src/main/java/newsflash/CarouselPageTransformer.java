package newsflash;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The carousel's cards side by side: the card shown at full size, its neighbours shrunk to
 * minScale and pulled in so that their edges show beside it.
 */
public class CarouselPageTransformer implements ViewPager2.PageTransformer {
    public final float minScale;
    public final float pullPx;

    public CarouselPageTransformer(Context context, float minScale) {
        this.minScale = minScale;
        this.pullPx = 40 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-position * pullPx);
    }
}
