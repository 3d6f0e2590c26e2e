/*
 * Wraps a non-cancelable Dialog around the view_alertdialog layout, which shows a message and up
 * to two buttons. create() inflates the views that every setter uses, so it must run before them.
 * create() hides the title, nickname input, buttons and divider. Each button setter shows its
 * button and updates the divider. Setters return this so calls can be chained, ending in show().
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.R;

/**
 * A message with an agree and a refuse button (layout view_alertdialog). Each setter fills one part;
 * setBold(b) makes the part set last bold or not. A button press closes the dialog and then calls its
 * listener.
 */
public class CommonAlertDialog {

    public interface OnTextButtonClickListener {
        void onClick(View view, String text);
    }

    public final Context context;
    public Dialog dialog;
    public View view;
    public TextView messageView;
    public TextView positiveView;
    public TextView negativeView;
    /**
     * lastSet remembers which view the latest setter filled. It is null before any setter runs,
     * and setBold then does nothing.
     */
    public TextView lastSet;

    public CommonAlertDialog(Context context) {
        this.context = context;
    }

    public CommonAlertDialog create() {
        view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        // The title and nickname input are always hidden; the buttons stay hidden until their
        // setters run.
        view.findViewById(R.id.txt_title).setVisibility(View.GONE);
        view.findViewById(R.id.input_nick).setVisibility(View.GONE);
        messageView = view.findViewById(R.id.txt_msg);
        positiveView = view.findViewById(R.id.btn_pos);
        negativeView = view.findViewById(R.id.btn_neg);
        positiveView.setVisibility(View.GONE);
        negativeView.setVisibility(View.GONE);
        view.findViewById(R.id.img_line).setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Back presses and outside taps do not close the dialog; only a button or dismiss() does.
        dialog.setCancelable(false);
        return this;
    }

    public CommonAlertDialog setMessage(CharSequence message) {
        messageView.setText(message);
        lastSet = messageView;
        return this;
    }

    public CommonAlertDialog setBold(boolean bold) {
        if (lastSet != null) {
            lastSet.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        return this;
    }

    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveView.setText(text);
        positiveView.setVisibility(View.VISIBLE);
        positiveView.setOnClickListener(v -> {
            // The dialog closes first, so a listener that opens another dialog shows it over an
            // already closed one.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        lastSet = positiveView;
        updateLine();
        return this;
    }

    public CommonAlertDialog setNegativeButton(String text, OnTextButtonClickListener listener) {
        negativeView.setText(text);
        negativeView.setVisibility(View.VISIBLE);
        negativeView.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // The listener receives the button's text along with the view.
                listener.onClick(v, text);
            }
        });
        lastSet = negativeView;
        updateLine();
        return this;
    }

    public void updateLine() {
        // The divider between the buttons is shown only when both are visible; with one button it
        // stays hidden.
        boolean both = positiveView.getVisibility() == View.VISIBLE && negativeView.getVisibility() == View.VISIBLE;
        view.findViewById(R.id.img_line).setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public CommonAlertDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
