/*
 * Provides static helpers that inflate a loading layout into a new Dialog and keep it in the
 * shared field. Each show method sets the text, dismisses any earlier dialog through
 * dismissLoading, and only then creates, stores, shows and returns the new one. The plain variant
 * is cancelable with a default text. The options variant takes the cancel flag, an optional
 * dismiss listener and a 0.4 dim amount from the caller.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;

/**
 * Tracks a single loading dialog in a static field. Showing a new one dismisses the previous
 * dialog first.
 */
public class LoadingDialogUtil {

    /**
     * Shared across all callers, and set to null by dismissLoading.
     */
    public static Dialog currentDialog;

    public static void dismissLoading() {
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                // The dialog's context is a wrapper, so its base context is unwrapped to find the
                // owning Activity.
                Context context = ((ContextWrapper) currentDialog.getContext())
                        .getBaseContext();
                if (context instanceof Activity) {
                    // Dismissal is skipped while the Activity is finishing or destroyed, and the
                    // dialog is not touched then.
                    if (!((Activity) context).isFinishing()
                            && !((Activity) context).isDestroyed()) {
                        currentDialog.dismiss();
                    }
                } else {
                    currentDialog.dismiss();
                }
            }
            // The field is cleared even when the dialog was not showing or dismissal was skipped,
            // so the next call never reaches that dialog again.
            currentDialog = null;
        }

    }

    public static Dialog showLoading(Activity context) {
        return showLoadingWithText(context, "");
    }

    public static Dialog showLoadingWithText(Activity context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        TextView tvText = v
                .findViewById(R.id.id_tv_loading_dialog_text);
        // Both null and empty messages fall back to a fixed loading text.
        if (TextUtils.isEmpty(message)) {
            tvText.setText("加载中...");
        } else {
            tvText.setText(message);
        }
        // Called before the field is replaced, so the earlier dialog is still referenced and can
        // be dismissed.
        dismissLoading();
        currentDialog = new Dialog(context, R.style.CustomProgressDialog);

        currentDialog.setCancelable(true);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        currentDialog.show();
        return currentDialog;
    }

    public static Dialog showLoadingWithOptions(Activity context, String message, boolean isCancel, DialogInterface.OnDismissListener dismissListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);
        TextView tvText = v
                .findViewById(R.id.id_tv_loading_dialog_text);
        // Unlike showLoadingWithText, the message is used as is, with no default for an empty
        // value.
        tvText.setText(message);
        dismissLoading();
        currentDialog = new Dialog(context, R.style.CustomProgressDialog);
        currentDialog.setCancelable(isCancel);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (dismissListener != null) {
            currentDialog.setOnDismissListener(dismissListener);
        }
        Window window = currentDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.4f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        currentDialog.show();
        return currentDialog;
    }
}
