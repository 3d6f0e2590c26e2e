/*
 * Shortens a TextView's text and appends a clickable expand label, and can also show the full text
 * with a clickable collapse label. The limit is either a line count measured from the laid-out
 * text or a plain character count. Tapping the expand label navigates to a fixed detail route
 * carrying actionId, and tapping the collapse label re-runs truncation. The builder holds defaults
 * that the constructor copies once. The clicked flag is shared with both spans.
 */
package ui.dialog;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.router.RouterHelper;

/**
 * 展开全文
 */
public class ExpandTextHelper {
    public static final String TAG = "ExpandTextHelper";
    public static final String DETAIL_PATH = "/civilization/actionShowDetailActivity";
    /**
     * maxLines means a count of laid-out lines in this mode.
     */
    public static final int MODE_LINE = 1;
    /**
     * maxLines means a count of characters in this mode.
     */
    public static final int MODE_LENGTH = 2;
    /**
     * Set true by a span click and reset to false each time a span's draw state is updated, which
     * also happens on redraws.
     */
    public boolean clicked = false;
    public Context context;
    public String expandLabel;
    public String collapseLabel;
    public int expandColor;
    public int collapseColor;
    public int mode;
    public boolean transition;
    public boolean underline;
    public int maxLines;
    /**
     * Sent as the "action_id" string extra when the expand label is tapped. It may be null if
     * never set.
     */
    public String actionId;

    /**
     * Values are copied, so changing the builder after build() does not affect this helper.
     */
    public ExpandTextHelper(ExpandTextBuilder builder) {
        this.context = builder.context;
        this.maxLines = builder.maxLines;
        this.mode = builder.mode;
        this.expandLabel = builder.expandLabel;
        this.collapseLabel = builder.collapseLabel;
        this.expandColor = builder.expandColor;
        this.collapseColor = builder.collapseColor;
        this.underline = builder.underline;
        this.transition = builder.transition;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    /**
     * Defaults are a three-line limit in line mode, no underline and no layout animation.
     */
    public static class ExpandTextBuilder {
        public Context context;
        public int maxLines = 3;
        public int mode = MODE_LINE;
        public String expandLabel = "全文";
        public String collapseLabel = "收起";
        public int expandColor = Color.parseColor("#4385F4");
        public int collapseColor = Color.parseColor("#4385F4");
        public boolean underline = false;
        public boolean transition = false;

        public ExpandTextBuilder(Context context) {
            this.context = context;
        }

        public ExpandTextHelper build() {
            return new ExpandTextHelper(this);
        }

        /**
         * 设置是否需要动画
         */
        public ExpandTextBuilder setTransition(boolean transition) {
            this.transition = transition;
            return this;
        }

        /**
         * 展开全文和收起的下划线
         */
        public ExpandTextBuilder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        /**
         * 收起 文字
         */
        public ExpandTextBuilder setCollapseLabel(String collapseLabel) {
            this.collapseLabel = collapseLabel;
            return this;
        }

        /**
         * 收起字体颜色
         */
        public ExpandTextBuilder setCollapseColor(int collapseColor) {
            this.collapseColor = collapseColor;
            return this;
        }


        /**
         * 设置展开全文文字
         */
        public ExpandTextBuilder setExpandLabel(String expandLabel) {
            this.expandLabel = expandLabel;
            return this;
        }

        /**
         * 设置展开全文字体颜色
         */
        public ExpandTextBuilder setExpandColor(int expandColor) {
            this.expandColor = expandColor;
            return this;
        }

        /**
         * 设置最大行数
         *
         * @param mode     Has two values:{@link ExpandTextHelper#MODE_LINE} and {@link ExpandTextHelper#MODE_LENGTH}.
         *                 default value is {@link ExpandTextHelper#MODE_LINE}.
         */
        public ExpandTextBuilder setMaxLinesAndMode(int maxLines, int mode) {
            // Nothing else in this class checks mode: anything other than MODE_LENGTH follows the
            // line-based path.
            this.maxLines = maxLines;
            this.mode = mode;
            return this;
        }


    }

    /**
     * Removes the line limit so the whole text plus the collapse label fits. For example, a
     * 10-character text with a 2-character label gives a span over 10 to 12, which covers exactly
     * the label.
     */
    public final void applyCollapseSpan(final TextView textView, final CharSequence text) {

        textView.setMaxLines(Integer.MAX_VALUE);
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(collapseLabel);
        SpannableString spannableString = SpannableString.valueOf(builder);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View v) {
                setClicked(true);
                // new Handler() binds to the calling thread's looper, which is the UI thread when
                // this is called from a click. Truncation therefore runs after the current click
                // dispatch returns instead of replacing the text inside it.
                new Handler().post(() -> runTruncated(textView, text));
            }

            private void runTruncated(TextView textView, CharSequence text) {
                applyTruncatedText(textView, text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                setClicked(false);
                ds.setUnderlineText(underline);
                ds.setColor(collapseColor);
            }
        }, spannableString.length() - collapseLabel.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * In length mode, short text is set directly and returned, while longer text skips setText and
     * goes straight to the posted truncation. In line mode the full text is set first so that a
     * layout exists to count lines against.
     */
    public void applyTruncatedText(final TextView textView, final CharSequence text) {
        if (mode == MODE_LENGTH) {
            if (text.length() <= maxLines) {
                textView.setText(text);
                return;
            }
        } else {
            textView.setText(text);
        }

        // Calculate truncated
        textView.post(new Runnable() {
            @Override
            public void run() {
                int start;
                Layout layout;
                // In length mode this stays maxLines and is used directly as the number of
                // characters kept.
                int length = maxLines;

                if (mode == MODE_LINE) {
                    if (null == textView || null == textView.getLayout()) {
                        return;
                    }
                    layout = textView.getLayout();
                    if (layout.getLineCount() <= maxLines) {
                        textView.setText(text);
                        return;
                    }
                    ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    start = layout.getLineStart(0);
                    int end = layout.getLineEnd(maxLines - 1);
                    String s = text.toString();
                    String substring = s.substring(start, end);
                    // Keeps the characters of the first maxLines lines, minus room for the label,
                    // one more character, and the right margin divided by six. For example, 60
                    // characters with a 2-character label and a 30-pixel margin give 60 - 2 - 1 -
                    // 5 = 52. A negative result is clamped to 0.
                    int endPos = substring.length() - expandLabel.length() - 1 - marginParam.rightMargin / 6;
                    length =  Math.max(0, endPos);
                }

                // Because start is the first line's start, length counts from the beginning of
                // text, and the result ends with "..." followed by the expand label.
                SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, length)).append("...").append(expandLabel);
                SpannableString spannableString = SpannableString.valueOf(builder);

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        setClicked(true);
                        // Expanding does not change this TextView. It opens the detail route and
                        // passes the current actionId.
                        RouterHelper.getInstance().build(DETAIL_PATH)
                                .withString("action_id", getActionId()).navigation();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        setClicked(false);
                        ds.setUnderlineText(underline);
                        ds.setColor(expandColor);
                    }
                }, spannableString.length() - expandLabel.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Installs an animation for size changes on the parent when the text is replaced.
                // The parent must be a ViewGroup for the cast to succeed.
                if (transition) {
                    ViewGroup containerView = (ViewGroup) textView.getParent();
                    LayoutTransition layoutTransition = new LayoutTransition();
                    layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                    containerView.setLayoutTransition(layoutTransition);
                }

                textView.setText(spannableString);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });

    }
}
