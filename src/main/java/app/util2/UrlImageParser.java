/*
 * Loads remote images for a TextView in the background, handing back a placeholder at once and
 * filling it in when the image arrives. getDrawable creates a DrawableWrapper, starts a new
 * ImageLoadTask for the URL and returns the wrapper. The task fetches the bitmap with Glide off
 * the main thread. On the main thread it then sizes the image to size pixels tall, puts it into
 * the wrapper and invalidates the TextView so it redraws.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class UrlImageParser {
    public static final String TAG = "URLImageParser";
    public Context context;
    public TextView textView;
    public int size;
    /**
     * Holds only the most recently started task.
     */
    public ImageLoadTask imageTask;

    public UrlImageParser(TextView textView, Context context, int size) {
        this.textView = textView;
        this.context = context;
        this.size = size;
    }

    public Drawable getDrawable(String source) {
        DrawableWrapper placeholder = new DrawableWrapper();
        // an AsyncTask can only be executed once, so every image gets its own task
        this.imageTask = new ImageLoadTask(this.context);
        this.imageTask.setPlaceholder(placeholder);
        this.imageTask.setUrl(source);
        this.imageTask.execute(new TextView[]{this.textView});
        return placeholder;
    }

    public class ImageLoadTask
    extends AsyncTask<TextView, Void, Bitmap> {
        public String url;
        public DrawableWrapper placeholder;
        public Context context;
        public TextView targetView;

        @Override
        public Bitmap doInBackground(TextView ... views){
            this.targetView = views[0];
            try {
                // submit(...).get() blocks this background thread until Glide delivers a bitmap
                // bounded to size * 3 on each side. Any failure returns null.
                return Glide.with(this.context).asBitmap().load(this.url).submit(size * 3, size * 3).get();
            } catch (Exception exception) {
                return null;
            }
        }

        public String getUrl() {
            return this.url;
        }

        public DrawableWrapper getPlaceholder() {
            return this.placeholder;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            try {
                // A null bitmap throws here, and the exception is only logged. The width follows
                // the aspect ratio at height size: size 50 with a 300x150 bitmap gives 100x50.
                float ratio = (float)bitmap.getWidth() * 1.0f / (float)bitmap.getHeight();
                Drawable drawable = new BitmapDrawable(this.context.getResources(), bitmap);
                drawable.setBounds(0, 0, (int)((float)size * ratio), size);
                // The placeholder gets the same bounds as the image it forwards drawing to.
                this.placeholder.setBounds(0, 0, (int)((float)size * ratio), size);
                this.placeholder.drawable = drawable;
                this.placeholder.invalidateSelf();
                this.targetView.invalidate();
            } catch (Exception exception) {
                Log.e(TAG, "onPostExecute: " + exception.getMessage());
            }
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPlaceholder(DrawableWrapper placeholder) {
            this.placeholder = placeholder;
        }

        public ImageLoadTask(Context context) {
            this.context = context;
        }

        public ImageLoadTask(Context context, String url, DrawableWrapper placeholder) {
            this.context = context;
            this.url = url;
            this.placeholder = placeholder;
        }
    }
}
