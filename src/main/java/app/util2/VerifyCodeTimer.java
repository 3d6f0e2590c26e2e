/*
 * Countdown timer for a send-code text view. On each tick it disables clicks and shows the
 * remaining whole seconds in a fixed colour. When the countdown ends it restores idleText, or a
 * built-in default, and idleColor, or a default colour resource, and re-enables clicks. Without a
 * text view, onFinish instead finishes the context as an Activity.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dravator.basic.common.R;

public class VerifyCodeTimer
extends CountDownTimer {
    public TextView textView;
    public Context context;
    public int state;
    /**
     * Colour resource id, not a colour value; 0 selects R.color.color_22_99.
     */
    public int idleColor;
    /**
     * Text shown when the countdown ends; null or empty selects the built-in default.
     */
    public String idleText;

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval, int state) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.state = state;
    }

    public VerifyCodeTimer(Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
    }

    public VerifyCodeTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    public VerifyCodeTimer(Context context, TextView textView, long millisInFuture, long countDownInterval, String idleText, int idleColor) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
        this.idleText = idleText;
        this.idleColor = idleColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.textView != null) {
            this.textView.setClickable(false);
            // Whole seconds left, rounded down: 59500 ms shows 59.
            this.textView.setText("\u91cd\u65b0\u53d1\u9001(" + millisUntilFinished / 1000 + "s)");
            this.textView.setTextColor(this.context.getResources().getColor(R.color.color_b7_99));
            SpannableString spannableString = new SpannableString(this.textView.getText().toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.color_b7_99));
            // Applies the same colour from index 4 to the end; flag 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), 17);
            this.textView.setText(spannableString);
        }
    }

    @Override
    public void onFinish() {
        // With no text view, context is cast to Activity and finished, so the constructors without
        // a text view need an Activity context or this throws ClassCastException.
        if (this.textView == null) {
            ((Activity)this.context).finish();
        } else {
            String text = TextUtils.isEmpty(this.idleText) ? "\u53d1\u9001\u9a8c\u8bc1\u7801" : this.idleText;
            this.textView.setText(text);
            this.textView.setClickable(true);
            this.textView.setTextColor(0 == this.idleColor ? this.context.getResources().getColor(R.color.color_22_99) : this.context.getResources().getColor(this.idleColor));
        }
    }
}
