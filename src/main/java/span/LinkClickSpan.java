package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tappable stretch of text drawn in the theme's link colour without an underline; a tap goes
 * to the given listener.
 */
public class LinkClickSpan extends ClickableSpan {
    private final Context context;
    private final View.OnClickListener listener;

    public LinkClickSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(android.R.color.holo_blue_dark, context.getTheme()));
        ds.setUnderlineText(false);
    }
}
