/*
 * Shows a progress spinner dialog with a message. Back can cancel it, but a touch outside does
 * not. onStart resizes the window to a square a third of the screen wide each time the dialog
 * starts.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.R;

public class LoadingDialog extends Dialog {

    public final TextView messageView;
    public final ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingView);
        setContentView(R.layout.item_loading_view);
        messageView = findViewById(R.id.tv_message);
        progressBar = findViewById(R.id.progress_bar);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The flag only picks one of two spinner tint colour resources. Otherwise this matches the
     * one-argument constructor.
     */
    public LoadingDialog(@NonNull Context context, boolean isZwfw) {
        super(context, R.style.LoadingView);
        setContentView(R.layout.item_loading_view);
        messageView = findViewById(R.id.tv_message);
        progressBar = findViewById(R.id.progress_bar);
        if (isZwfw){
            progressBar.setIndeterminateTintList(getContext().getResources().getColorStateList(com.dravator.basic.common.R.color.color_037bff));
        }else {
            progressBar.setIndeterminateTintList(getContext().getResources().getColorStateList(com.dravator.basic.common.R.color.color_e34d4d));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A null message is replaced by a fixed default text, while an empty string is shown as is.
     */
    public void setMessage(String message) {
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText("加载中");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives a 360 by 360 window.
        params.width = screenWidth / 3;
        params.height = params.width;
        getWindow().setAttributes(params);
    }
}
