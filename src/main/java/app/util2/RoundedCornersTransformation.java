/*
 * Glide bitmap transformation that centre-crops the source to the requested aspect ratio and draws
 * it with rounded corners, any of which can be left square. transform sizes the crop from the
 * source and outWidth/outHeight, scales the radius to the crop's resolution, and takes a target
 * bitmap from the Glide pool or creates one. It then paints the source through a shader shifted to
 * the crop's centre. The corner flags are read when transform runs, so setRoundedCorners must be
 * called before the transformation is applied.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation
implements Transformation<Bitmap> {
    /**
     * Corner radius in output pixels; transform scales it to the cropped bitmap's size.
     */
    public float radius;
    /**
     * Pool used both to obtain the target bitmap and to wrap the result returned to Glide.
     */
    public BitmapPool bitmapPool;
    public boolean roundTopLeft = true;
    public boolean roundTopRight = true;
    public boolean roundBottomLeft = true;
    public boolean roundBottomRight = true;

    public RoundedCornersTransformation(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public String getId() {
        return this.getClass().getName();
    }

    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.roundTopLeft = topLeft;
        this.roundTopRight = topRight;
        this.roundBottomLeft = bottomLeft;
        this.roundBottomRight = bottomRight;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        int height;
        int width;
        Bitmap bitmap = resource.get();
        // crop to the target aspect ratio
        if (outWidth > outHeight) {
            // For a wide target, the full width is kept and the height derived, falling back to
            // full height if that is too tall. Example: a 400x300 source with a 200x100 output
            // gives a 400x200 crop.
            width = bitmap.getWidth();
            height = (int)((float)bitmap.getWidth() * ((float)outHeight / (float)outWidth));
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int)((float)bitmap.getHeight() * ((float)outWidth / (float)outHeight));
            }
        } else if (outWidth < outHeight) {
            height = bitmap.getHeight();
            width = (int)((float)bitmap.getHeight() * ((float)outWidth / (float)outHeight));
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int)((float)bitmap.getWidth() * ((float)outHeight / (float)outWidth));
            }
        } else {
            width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            height = width;
        }
        // Converts the radius to crop pixels: a crop height of 200 for an output height of 100
        // doubles it.
        float radius = this.radius * ((float)height / (float)outHeight);
        Bitmap result = this.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            // Used when the pool has no bitmap of this size and config.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centres the crop. With the 400x300 source and 400x200 crop, offsetY is 50 and the shader
        // shifts up 50, so source rows 50 to 250 are drawn.
        int offsetX = (bitmap.getWidth() - width) / 2;
        int offsetY = (bitmap.getHeight() - height) / 2;
        if (offsetX != 0 || offsetY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate((float)(- offsetX), (float)(- offsetY));
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, (float)canvas.getWidth(), (float)canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // a cleared flag paints that corner square again
        if (!this.roundTopLeft) {
            // The square is drawn with the same shader paint, so it fills the cut corner with
            // image pixels.
            canvas.drawRect(0.0f, 0.0f, radius, radius, paint);
        }
        if (!this.roundTopRight) {
            canvas.drawRect((float)canvas.getWidth() - radius, 0.0f, (float)canvas.getWidth(), radius, paint);
        }
        if (!this.roundBottomLeft) {
            canvas.drawRect(0.0f, (float)canvas.getHeight() - radius, radius, (float)canvas.getHeight(), paint);
        }
        if (!this.roundBottomRight) {
            canvas.drawRect((float)canvas.getWidth() - radius, (float)canvas.getHeight() - radius, (float)canvas.getWidth(), (float)canvas.getHeight(), paint);
        }
        // Wraps the result so that Glide can return it to bitmapPool when it is released.
        return BitmapResource.obtain(result, this.bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
