/*
 * Builds the whole dialog in code from the builder's settings: a white rounded card holding a
 * padded body with the title and message, a thin divider, and a row of equal-width buttons. The
 * card is fixed at 280 dp wide on a transparent window. All appearance is set at construction, so
 * the builder must be complete before build, and only the message view can be reached afterwards.
 * Button taps dismiss the dialog and then call the listener. A cancel reaches onCancel through the
 * cancel listener, and every close reaches onDismiss and the builder's own dismiss listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The app's confirm dialog: a title, a message and one or two buttons, built with
 * {@link CommonDialogBuilder}. The listener hears the confirm and cancel taps.
 */
public class CommonDialog extends Dialog {

    /** What the dialog reports. Only the confirm tap must be handled. */
    public interface CommonDialogListener {
        void onConfirm();

        default void onCancel() {
        }

        default void onInput(String text) {
        }

        default void onDismiss() {
        }
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;

    /**
     * Private, so a dialog can only be made through CommonDialogBuilder.build.
     */
    private CommonDialog(CommonDialogBuilder b) {
        super(b.context);
        // Removes the platform title bar so that only the custom title shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(b.paddingLeft, b.paddingTop, b.paddingRight, b.paddingBottom);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(b.titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleTextSize);
        titleView.setText(b.title);
        // An empty or null title is set to GONE and takes no space; the message below is handled
        // the same way.
        titleView.setVisibility(TextUtils.isEmpty(b.title) ? View.GONE : View.VISIBLE);
        body.addView(titleView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(b.contentColor);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
        messageView.setText(b.message);
        messageView.setVisibility(TextUtils.isEmpty(b.message) ? View.GONE : View.VISIBLE);
        // The 12 dp gap above the message is added only when a title sits above it.
        if (!TextUtils.isEmpty(b.title)) {
            messageView.setPadding(0, (int) dp(context, 12), 0, 0);
        }
        body.addView(messageView);
        root.addView(body);

        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        // A divider one pixel high that spans the full width of the card.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons are always created, so the listeners can be attached to both, even when
        // only one of them is added to the row.
        negativeButton = button(context, b.negativeText, 0xFF666666);
        positiveButton = button(context, b.positiveText, b.buttonColor);
        // The cancel button joins the row only when single-button mode is off and it has text.
        // Otherwise the confirm button fills the row alone.
        if (!b.singleButton && !TextUtils.isEmpty(b.negativeText)) {
            // A width of 0 with weight 1 gives each added button an equal share of the row.
            buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, (int) dp(context, 48), 1));
        }
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, (int) dp(context, 48), 1));
        root.addView(buttons);
        // Fixes the card width at 280 dp, converted to pixels; the height follows the content.
        setContentView(root, new ViewGroup.LayoutParams((int) dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // A transparent window background lets the rounded corners show instead of the default
            // frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        final CommonDialogListener listener = b.listener;
        // The builder defaults to false, so back presses are ignored unless setCancelable(true)
        // was called.
        setCancelable(b.cancelable);
        // dismiss does not go through the cancel listener below, so a tap here calls onCancel
        // exactly once.
        negativeButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Fires when the dialog is cancelled, for example by a back press while it is cancelable.
        // A cancel also dismisses the dialog, so onDismiss follows.
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // Runs on every close, whether by button or by cancel, and calls the dialog listener
        // before the builder's own dismiss listener.
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss();
            }
            if (b.onDismissListener != null) {
                b.onDismissListener.onDismiss(d);
            }
        });
        // The show listener is installed only when one was given.
        if (b.onShowListener != null) {
            setOnShowListener(b.onShowListener);
        }
    }

    /**
     * Converts dp to pixels for the context's screen density, e.g. 24 dp at density 2.0 gives 48
     * px.
     */
    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Buttons are plain centred 16 sp text with no background of their own.
     */
    private static TextView button(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        return button;
    }

    /**
     * The one view exposed after building, for changing the message's text or look on an existing
     * dialog.
     */
    public TextView getMessageView() {
        return messageView;
    }

    public void showDialog() {
        show();
    }

    public static class CommonDialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * The confirm button's text when setPositiveText is never called.
         */
        private CharSequence positiveText = "确定";
        /**
         * Null by default, which keeps the cancel button out of the row.
         */
        private CharSequence negativeText;
        private CommonDialogListener listener;
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;
        /**
         * Both sizes are in sp and are applied with COMPLEX_UNIT_SP.
         */
        private float titleTextSize = 17;
        private float textSize = 15;
        private int titleColor = 0xFF333333;
        private int contentColor = 0xFF666666;
        private int buttonColor = 0xFF3478F6;
        /**
         * Both flags default to false: the dialog is not cancelable and shows two buttons when
         * cancel text is set.
         */
        private boolean cancelable;
        private boolean singleButton;

        public CommonDialogBuilder(Context context) {
            this.context = context;
            // The default padding is 24 dp on every side, turned into pixels with this context's
            // density; setPadding replaces it with raw pixel values.
            int padding = (int) dp(context, 24);
            paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        }

        public CommonDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public CommonDialogBuilder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** Shows the confirm button alone. */
        public CommonDialogBuilder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        public CommonDialogBuilder setListener(CommonDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /** Padding around the title and message, in pixels. */
        public CommonDialogBuilder setPadding(int left, int top, int right, int bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            return this;
        }

        /** Message text size, in sp. */
        public CommonDialogBuilder setTextSize(float sp) {
            this.textSize = sp;
            return this;
        }

        public CommonDialogBuilder setTitleTextSize(float sp) {
            this.titleTextSize = sp;
            return this;
        }

        public CommonDialogBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public CommonDialogBuilder setContentColor(int color) {
            this.contentColor = color;
            return this;
        }

        /** Message text colour, from a colour resource. */
        public CommonDialogBuilder setColorRes(int colorRes) {
            // Resolves the resource to a colour value immediately, so whichever of this and
            // setContentColor is called last wins.
            return setContentColor(ContextCompat.getColor(context, colorRes));
        }

        public CommonDialogBuilder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.onShowListener = listener;
            return this;
        }

        public CommonDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CommonDialog build() {
            // Each call creates a new dialog from the current settings, so one builder can produce
            // several dialogs that share the same listeners.
            return new CommonDialog(this);
        }
    }
}
