/*
 * A bottom menu dialog built in code, with no layout file. The caller sets flags and listeners,
 * then calls showMenu, which builds the rows from the flags as they are at that moment and shows
 * them. A tap on the scan or save row goes to the OnItemClickListener with that row's fixed number
 * and does not close the dialog, so the listener is handed the dialog to close it. The cancel row
 * closes the dialog itself and is never reported.
 */
package tq;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

/**
 * The menu shown on a long press of a web page image, at the bottom of the screen. Its rows are
 * numbered for the listener: 0 read the QR code in the image, 1 save the image, 2 cancel. Rows
 * the page has switched off are not shown.
 */
public class ImageMenuDialog extends Dialog {

    /**
     * The dialog is passed in so the listener can dismiss it after acting.
     */
    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int position);
    }

    /**
     * These numbers stay the same whichever rows are shown: with scan off, the save row comes
     * first but still reports ITEM_SAVE, 1.
     */
    public static final int ITEM_SCAN = 0;
    public static final int ITEM_SAVE = 1;
    public static final int ITEM_CANCEL = 2;

    private WebView webView;
    private String imageUrl;
    /**
     * Both flags start false, so only the cancel row appears unless a flag is set before showMenu.
     */
    private boolean showScan;
    private boolean showSave;
    private LongClickConfig.OnQrCodeResult onQrCodeResult;
    private OnItemClickListener onItemClickListener;

    public ImageMenuDialog(Context context) {
        super(context);
        // A window feature has to be requested before content is set, so this happens here and not
        // in showMenu.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShowScan(boolean showScan) {
        this.showScan = showScan;
    }

    public void setShowSave(boolean showSave) {
        this.showSave = showSave;
    }

    public void setOnQrCodeResult(LongClickConfig.OnQrCodeResult onQrCodeResult) {
        this.onQrCodeResult = onQrCodeResult;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Builds the rows for the current settings and shows the menu. */
    public void showMenu() {
        Context context = getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        if (showScan) {
            menu.addView(row(context, "识别图中二维码", ITEM_SCAN));
        }
        if (showSave) {
            menu.addView(row(context, "保存图片", ITEM_SAVE));
        }
        // The cancel row is always added, so the menu is never empty.
        menu.addView(row(context, "取消", ITEM_CANCEL));
        setContentView(menu);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background leaves only the white rows visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // The window is full width and as tall as its rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private TextView row(Context context, String text, int position) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(0xFF333333);
        // 50 dp converted to pixels; for example, at density 3 each row is 150 px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.setOnClickListener(v -> {
            // Cancel is handled here, so the listener never receives ITEM_CANCEL.
            if (position == ITEM_CANCEL) {
                dismiss();
            } else if (onItemClickListener != null) {
                // Without a listener, a tap on scan or save does nothing and the menu stays open.
                onItemClickListener.onItemClick(this, position);
            }
        });
        return row;
    }
}
