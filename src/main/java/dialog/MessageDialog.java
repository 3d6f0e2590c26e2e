/*
 * Shows a web page over the whole screen, with the window background made transparent so only the
 * page's own drawing is visible. A 44 dp close mark is pinned to the top end corner. The
 * constructor builds the views and starts loading the url. The overridden dismiss also destroys
 * the web view.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.core.widget.web.X5WebView;

/**
 * A page shown over the screen (the lottery page after a login): the web page of the url on a
 * transparent window, with a close mark in its corner.
 */
public class MessageDialog extends Dialog {

    private final X5WebView webView;

    public MessageDialog(Activity activity, String url) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        webView = new X5WebView(activity);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The web view fills the frame; the close mark is added after it, so it is drawn on top.
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        close.setGravity(Gravity.CENTER);
        close.setContentDescription("关闭");
        // 44 dp in pixels, for example 132 px at density 3, used for both width and height of the
        // close mark.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, activity.getResources().getDisplayMetrics());
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> dismiss());
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Without the transparent drawable, the dialog's default background would show behind
            // the see-through page.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        webView.loadUrlWithCheck(url, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After dismiss the web view is destroyed, so a dismissed instance has no live page to
        // show again.
        webView.destroy();
    }
}
