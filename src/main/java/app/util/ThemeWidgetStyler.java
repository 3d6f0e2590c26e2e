/*
 * Applies the blue or red theme, as reported by AppThemeInstance, to progress-bar drawables and to
 * EditText cursor drawables.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.lang.reflect.Field;

public class ThemeWidgetStyler {

    public static Drawable getProgressBarDrawable(Context context) {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            return ContextCompat.getDrawable(context, R.drawable.blue_progress_bar);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.red_progress_bar);
        }
    }

    public static void tintEditTextCursor(Context mContext, EditText editText) {
        // The cast requires the cursor resource to be a shape drawable.
        GradientDrawable textCursorDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.edittext_cursor_drawable);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            textCursorDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_theme_blue));
        } else {
            textCursorDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_theme_red));
        }
        // Sets the cursor size to 4 by 20 pixels before the drawable is applied.
        textCursorDrawable.setSize(4, 20);
        //设置游标颜色
        try {
            // Below Android Q, writes through reflection to the private editor's cursor field; any
            // failure is swallowed and the cursor keeps its current look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editText.setTextCursorDrawable(textCursorDrawable);
                return;
            }
            Field field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);
            // The editor's cursor field is named "mDrawableForCursor" on Android P and
            // "mCursorDrawable" on earlier versions.
            Field cursorField = editor.getClass().getDeclaredField(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? "mDrawableForCursor" : "mCursorDrawable");
            cursorField.setAccessible(true);
            // A field of type Drawable gets the drawable directly. Otherwise the field is filled
            // with a two-slot array that holds the same drawable in both slots.
            if (cursorField.getType() == Drawable.class) {
                cursorField.set(editor, textCursorDrawable);
            } else {
                cursorField.set(editor, new Drawable[]{textCursorDrawable, textCursorDrawable});
            }
        } catch (Exception e) {
            //ignore
        }
    }
}
