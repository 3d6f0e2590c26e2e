/*
 * Puts a full-size white layer over the content in one of four states: a spinner while loading, an
 * icon with text when empty or on error, or nothing when hidden. The constructor stacks a progress
 * bar, an image and a text in a centred vertical box. setState is the one method that switches
 * their visibility and fills the icon and text, using the state's default resource when given 0 or
 * null. The layer itself is clickable, so it takes taps meant for the content under it, and it
 * passes them to onEmptyClickListener only in the empty and error states.
 */
package emptyview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * Loading / empty / error states laid over a screen's content. A click on the empty or error state
 * goes to the OnEmptyClickListener (a retry).
 */
public class EmptyView extends FrameLayout {
    /**
     * Any other value passed to setState makes the layer visible but blank, with no spinner, icon
     * or text.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    public interface OnEmptyClickListener {
        void onEmptyClick(View v);
    }

    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Written by setState together with the children's visibility, so setting it directly leaves
     * the two out of step.
     */
    public int state = STATE_HIDDEN;
    public OnEmptyClickListener onEmptyClickListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the layer take every touch, so the covered content can't be tapped while a state
        // is shown.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(imageView);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            // Taps while loading are taken but dropped, so a retry can't start during a running
            // load.
            if ((state == STATE_EMPTY || state == STATE_ERROR) && onEmptyClickListener != null) {
                onEmptyClickListener.onEmptyClick(v);
            }
        });
        // The field already holds STATE_HIDDEN, but this call is what makes the layer GONE and
        // hides the children.
        setState(STATE_HIDDEN, 0, null);
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.onEmptyClickListener = listener;
    }

    public int getState() {
        return state;
    }

    /** iconRes 0 keeps the state's own icon; text null keeps the state's own text. */
    public void setState(int state, int iconRes, CharSequence text) {
        this.state = state;
        // GONE takes the layer out of layout, so taps reach the content again.
        setVisibility(state == STATE_HIDDEN ? GONE : VISIBLE);
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        imageView.setVisibility(state == STATE_EMPTY || state == STATE_ERROR ? VISIBLE : GONE);
        if (state == STATE_EMPTY) {
            // For example, setState(STATE_EMPTY, 0, null) shows ic_no_data with empty_no_content,
            // and setState(STATE_EMPTY, someIcon, "No posts") shows both given values.
            imageView.setImageResource(iconRes != 0 ? iconRes : R.drawable.ic_no_data);
            textView.setText(text != null ? text : getResources().getString(R.string.empty_no_content));
        } else if (state == STATE_ERROR) {
            imageView.setImageResource(iconRes != 0 ? iconRes : R.drawable.ic_load_error);
            textView.setText(text != null ? text : getResources().getString(R.string.empty_load_error));
        } else if (state == STATE_LOADING) {
            // iconRes is ignored here; the image view keeps its last icon but stays hidden.
            textView.setText(text != null ? text : getResources().getString(R.string.empty_loading));
        } else {
            // Hidden and unknown codes clear the text and ignore both iconRes and text.
            textView.setText(null);
        }
    }
}
