package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import android.graphics.Bitmap;

import util.BlurTransformation;

/**
 * Image loading through Glide with a small builder: load an address, set the placeholder and
 * error images and an optional blur, then put it into a view. A builder can be changed and used
 * again for another view.
 */
public class GlideHelper {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private int placeholder;
        private int error;
        private int blurRadius;
        private int blurSampling;
        private int width;
        private int height;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        /** Image shown while loading; 0 for none. */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** Image shown when loading fails; 0 for none. */
        public Builder error(int error) {
            this.error = error;
            return this;
        }

        public Builder blur(int radius, int sampling) {
            this.blurRadius = radius;
            this.blurSampling = sampling;
            return this;
        }

        /** Loads the image at this size (then stretched to the view); 0 for the view's size. */
        public Builder override(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void into(ImageView view) {
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(url);
            if (placeholder != 0) {
                request = request.placeholder(placeholder);
            }
            if (error != 0) {
                request = request.error(error);
            }
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            if (blurRadius > 0) {
                request = request.transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new BlurTransformation(blurRadius, blurSampling)));
            }
            request.into(view);
        }
    }
}
