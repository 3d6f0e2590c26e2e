/*
 * Wraps a Dialog built from an inflated alert layout with a title, a message, an optional text
 * input, and up to two buttons. The calls must come in order: construct, call build() to inflate
 * and look up every view, then call the chainable setters, which write straight into those views
 * and so fail before build(). The has* flags record which setters ran. show() then calls
 * refreshButtons() to turn those flags into visibility, default texts and button backgrounds
 * before displaying the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.common.R;

public class CustomAlertDialog {

    public Context context;
    public Dialog dialog;
    public LinearLayout layoutBg;
    public TextView txtTitle;
    public TextView txtMsg;
    public EditText inputView;
    public Button btnNeg;
    public Button btnPos;
    public ImageView imgLine;
    public Display display;
    public OnInputConfirmListener listener;

    /**
     * Set only by setTitle, showInput, setPositiveButton and setNegativeButton, and read only by
     * refreshButtons.
     */
    public boolean hasTitle = false;
    public boolean hasInput = false;
    public boolean hasPositive = false;
    public boolean hasNegative = false;

    public CustomAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every optional view starts out GONE, so only what the setters and refreshButtons enable is
     * ever shown. Calling build() again inflates a new layout and replaces all view fields and the
     * dialog.
     */
    public CustomAlertDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_alertdialog, null);

        layoutBg = view.findViewById(R.id.lLayout_bg);
        txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setVisibility(View.GONE);
        txtMsg = view.findViewById(R.id.txt_msg);
        txtMsg.setVisibility(View.GONE);
        inputView = view.findViewById(R.id.input_nick);
        inputView.setVisibility(View.GONE);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnNeg.setVisibility(View.GONE);
        btnPos = view.findViewById(R.id.btn_pos);
        btnPos.setVisibility(View.GONE);
        imgLine = view.findViewById(R.id.img_line);
        imgLine.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The background is three quarters of the display width, so a 1080-pixel-wide display
        // gives 810. The height wraps its content.
        layoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void setListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }

    public CustomAlertDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    /**
     * Applies the flags in order. A default title appears only when there is neither a title nor
     * an input. An input replaces the message. The button layout depends on which buttons were
     * set: none gives one default button that only dismisses, both gives left and right
     * backgrounds with the divider line, and one gives a single full-width background.
     */
    public final void refreshButtons() {
        if (!hasTitle && !hasInput) {
            txtTitle.setText("提示");
            txtTitle.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            txtTitle.setVisibility(View.VISIBLE);
        }

        // Hides the message even if setMsg made it visible, so a dialog shows either the input or
        // the message, never both.
        if (hasInput) {
            txtMsg.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && !hasNegative) {
            btnPos.setText("确定");
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (hasPositive && hasNegative) {
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_right_selector);

            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setBackgroundResource(R.drawable.alertdialog_left_selector);

            imgLine.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            btnPos.setVisibility(View.VISIBLE);
            btnPos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!hasPositive && hasNegative) {
            btnNeg.setVisibility(View.VISIBLE);
            btnNeg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Unlike the other setters, this sets visibility at once instead of through a flag.
     */
    public CustomAlertDialog setMsg(String msg) {
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(msg);
        return this;
    }

    public CustomAlertDialog showInput() {
        hasInput = true;
        return this;
    }

    /**
     * An empty string swaps in a fixed default label, while a null text goes straight to setText.
     * On click, the caller's listener runs first and then the dialog is dismissed, so the listener
     * still sees the dialog's views.
     */
    public CustomAlertDialog setNegativeButton(String text,
                                               final View.OnClickListener l) {
        hasNegative = true;
        if ("".equals(text)) {
            btnNeg.setText("取消");
        } else {
            btnNeg.setText(text);
        }
        btnNeg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                l.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The click passes the trimmed input text to the listener and then dismisses. The text is read
     * even when the input is hidden, where it is normally empty. A null listener only dismisses.
     */
    public CustomAlertDialog setPositiveButton(String text,
                                               final OnInputConfirmListener l) {
        hasPositive = true;
        if ("".equals(text)) {
            btnPos.setText("确定");
        } else {
            btnPos.setText(text);
        }
        btnPos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String input = inputView.getText().toString().trim();
                if (l != null) {
                    l.onConfirm(v, input);
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * An empty title is replaced by a fixed placeholder text, and hasTitle is set either way.
     */
    public CustomAlertDialog setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            txtTitle.setText("标题");
        } else {
            txtTitle.setText(title);
        }

        return this;
    }

    /**
     * The layout is refreshed on every show, so setters called between two shows take effect the
     * next time.
     */
    public void show() {
        refreshButtons();
        dialog.show();
    }

    /**
     * 监听器
     */
    public interface OnInputConfirmListener {
        void onConfirm(View view, String input);
    }
}
