/*
 * The constructor fills the fragment's view fields and puts a debounced click listener on the
 * three buttons, all calling the same target.click. Each button's raw view is also kept in a field
 * of this class. unbind relies on those fields: it clears the fragment's fields first, then
 * detaches the listeners through the kept views. This is why the constructor must have run in full
 * before unbind is called.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * Binds the web page's title bar (back, title, share and close buttons), its progress bar and page
 * container, and routes clicks on right_btn, left_btn and share_btn to target.click.
 */
public class UrlFragment_ViewBinding implements Unbinder {
    public UrlFragment target;

    /**
     * These three are kept only so unbind can remove the click listeners after the fragment's own
     * fields are gone.
     */
    public View rightButtonView;
    public View leftButtonView;
    public View shareButtonView;

    @UiThread
    public UrlFragment_ViewBinding(final UrlFragment target, View source) {
        this.target = target;

        View view;
        // The raw view is fetched first and cast afterwards: the cast result goes to the fragment,
        // and the uncast view keeps the listener.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'click'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a quick double tap reaches target.click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons call the same method with the tapped view, so click itself
                // must tell right, left and share apart.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'click'");
        target.share_btn = Utils.castView(view, R.id.share_btn, "field 'share_btn'", ImageButton.class);
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", FrameLayout.class);
        target.pageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'pageContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrlFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the clearing below makes a second unbind throw instead of touching
        // the released views again.
        this.target = null;

        target.rightBtn = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.progressBar = null;
        target.right_layout = null;
        target.share_btn = null;
        target.appBarLayout = null;
        target.pageContainer = null;

        // The three views are non-null here because the constructor set all of them; afterwards
        // each button holds no listener that could still call into the fragment.
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
    }
}
