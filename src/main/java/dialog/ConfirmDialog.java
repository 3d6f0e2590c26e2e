/*
 * Shows a fixed, untitled notice that an application was sent and waits for its confirm text to be
 * tapped. The constructor builds every view in code: a white rounded vertical panel holding the
 * message and a red confirm label. Sizes given in dp are turned into pixels by the screen density.
 * The dialog cannot be cancelled, so it stays open until the listener passed in closes it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The notice that a media-account application was sent (AuthPermissionListActivity): one message and
 * one confirm button, whose tap goes to the listener handed in.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Public so callers can restyle it or swap the click handler after construction.
     */
    public final TextView confirmButton;

    public ConfirmDialog(Context context, View.OnClickListener onConfirm) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do nothing, so only the onConfirm listener can close the
        // dialog.
        setCancelable(false);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // dp to pixels, truncated by the cast: at density 3 the padding is 60 px, and at density
        // 1.5 it is 30 px.
        int padding = (int) (20 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setText("您的申请已提交，请等待审核");
        root.addView(message);
        confirmButton = new TextView(context);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(0xFFF54D42);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only top padding, reusing the panel padding, spaces the button below the message.
        confirmButton.setPadding(0, padding, 0, 0);
        confirmButton.setText("确定");
        // The tap only calls onConfirm; the dialog does not dismiss itself, so the listener has
        // to.
        confirmButton.setOnClickListener(onConfirm);
        root.addView(confirmButton);
        setContentView(root);
    }
}
