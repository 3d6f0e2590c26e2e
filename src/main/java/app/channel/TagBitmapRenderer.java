package app.channel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small tags put before a title ("报名", "主推" ...): a tag layout drawn off screen into a picture.
 */
public class TagBitmapRenderer {

    /** The view drawn at the size it wants (measured first when it was never laid out). */
    public static Bitmap renderToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The tag layout with the text in its (first) text view, drawn for the title view. */
    public static Bitmap render(TextView title, int layoutRes, String text) {
        View tag = LayoutInflater.from(title.getContext()).inflate(layoutRes, null);
        TextView label = findText(tag);
        if (label != null) {
            label.setText(text);
        }
        return renderToBitmap(tag);
    }

    public static Drawable createTagDrawable(TextView title, int layoutRes, String text) {
        Bitmap bitmap = render(title, layoutRes, text);
        BitmapDrawable drawable = new BitmapDrawable(title.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
