/*
 * Wraps Glide to load URLs into image views, and wraps the platform bitmap and MediaStore calls
 * for scaling, JPEG bytes, view capture and saving to the shared Pictures collection. The methods
 * are static and keep no state. ImageSaver builds its share and gallery helpers on view2Bitmap,
 * scale and saveBitmap.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Pictures: loading into views (type 3 cuts a circle, as for avatars), scaling, bytes, views drawn
 * to bitmaps and bitmaps saved to the gallery.
 */
public class ImageUtils {

    /**
     * The only type value loadImage reacts to; any other type loads the picture uncropped.
     */
    public static final int TYPE_CIRCLE = 3;

    public static void loadImage(int type, Context context, ImageView view, String url) {
        loadImage(type, context, view, url, 0, 0);
    }

    public static void loadImage(int type, Context context, ImageView view, String url, int placeholder, int error) {
        // A null context or view makes the call do nothing, so no Glide request is started.
        if (context == null || view == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // 0 stands for no resource, so a placeholder or error image is only set when a real id is
        // given.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        if (type == TYPE_CIRCLE) {
            options = options.circleCrop();
        }
        // Glide.with(context) ties the load to that context's lifecycle.
        RequestBuilder<?> request = Glide.with(context).load(url).apply(options);
        request.into(view);
    }

    public static void loadAvatar(int type, Context context, ImageView view, String url) {
        loadImage(type, context, view, url);
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // Each side is held at 1 px or more because createScaledBitmap rejects zero; filtering is
        // on for smoother downscaling.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100; transparency is not kept, since JPEG has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** The view as it is drawn now. */
    public static Bitmap view2Bitmap(View view) {
        // A view that is not laid out yet has width or height 0, so it yields a 1 by 1 bitmap
        // instead of an exception.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG in the gallery (Pictures); false when it can't be written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The file name is built from the current time in milliseconds: IMG_, that count, then
        // .jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // The insert reserves a MediaStore row first; a null Uri means the provider refused it and
        // nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream after compress, and any exception while opening or
        // writing reports false.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            if (saved) {
                // The toast appears only after a successful write.
                ToastUtils2.show("已保存到相册");
            }
            return saved;
        } catch (Exception e) {
            return false;
        }
    }
}
