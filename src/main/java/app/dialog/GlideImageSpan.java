/*
 * Inline image span that draws a placeholder mipmap until Glide has fetched the bitmap at url,
 * then scales it to a 20dp longest side and installs it into the framework's ImageSpan by
 * reflection. getDrawable starts the request while loaded is false. The callback replaces
 * ImageSpan's private mDrawable and clears DynamicDrawableSpan's cached mDrawableRef so the new
 * drawable is picked up, then re-sets the TextView's text to force a new layout and draw.
 */
package app.dialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.core.R;

import java.lang.reflect.Field;

import app.util2.DensityUtil;

public class GlideImageSpan extends ImageSpan {
    public String url;
    public TextView textView;
    public boolean loaded;

    public GlideImageSpan(String url, TextView textView) {
        super(textView.getContext(), R.mipmap.more_pic);
        this.url = url;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable() {

        // loaded only becomes true inside the callback, so each call before the load finishes
        // issues another request; if the reflection fails it stays false.
        if (!loaded) {
            // Load the image
            Glide.with(textView.getContext())
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new FitCenter()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            Resources mResources = textView.getContext().getResources();
                            Bitmap scaledDrawable = scaleBitmap(resource, DensityUtil.dp2px(20.0F));
                            Drawable drawableNew = new BitmapDrawable(mResources, scaledDrawable);
                            // Bounds must be set because the span measures and draws from the
                            // drawable's bounds.
                            drawableNew.setBounds(0, 0, drawableNew.getIntrinsicWidth(), drawableNew.getIntrinsicHeight());
                            // Update the underlying drawable
                            try {
                                Field mDrawableField = ImageSpan.class.getDeclaredField("mDrawable");
                                mDrawableField.setAccessible(true);
                                mDrawableField.set(GlideImageSpan.this, drawableNew);

                                Field mDrawableRefField = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                mDrawableRefField.setAccessible(true);
                                mDrawableRefField.set(GlideImageSpan.this, null);

                                loaded = true;
                                textView.setText(textView.getText());
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        // Returns the placeholder until the swap has happened, then the scaled bitmap.
        return super.getDrawable();
    }

    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int targetSize) {
        float scale;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scales by the longer side so both sides fit targetSize: 200x100 with target 60 gives
        // scale 0.3 and a 60x30 bitmap; a square image takes the height branch with the same
        // result.
        if (width > height)
            scale = targetSize / (float) width;
        else
            scale = targetSize / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
