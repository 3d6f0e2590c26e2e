/*
 * Connects ExaminationActivity's fields and click method to its layout. The constructor looks up
 * each required view and stores five of them in the target's fields. It routes taps on fourteen
 * views, from icons and titles to descriptions and the score, to the one target.click. unbind
 * clears the fields and listeners and may run only once.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of ExaminationActivity. unbind() releases them again.
 */
public class ExaminationActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target means the binding has already been cleared.
     */
    public ExaminationActivity target;

    /**
     * Kept only so that unbind can remove each listener; view1 is also the target's ivBack.
     */
    public View view1;
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;
    public View view11;
    public View view12;
    public View view13;
    public View view14;

    @UiThread
    public ExaminationActivity_ViewBinding(ExaminationActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
        this.target = target;

        // Each lookup throws at once when the id is missing or of the wrong type, with the quoted
        // description in the message.
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
        target.tvAnswerTimes = Utils.findRequiredViewAsType(source, R.id.tv_answer_times, "field 'tvAnswerTimes'", TextView.class);
        target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
        target.ivBac = Utils.findRequiredViewAsType(source, R.id.iv_bac, "field 'ivBac'", ImageView.class);
        // iv_back is both a field and a click source, so it is found once and then cast for the
        // field.
        view1 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a double tap calls click once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // All thirteen remaining sources call the same click(View), which must tell them apart by
        // the view it receives.
        view2 = Utils.findRequiredView(source, R.id.iv_first, "method 'click'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.iv_second, "method 'click'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.iv_third, "method 'click'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.iv_bottom, "method 'click'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.tv_first_title, "method 'click'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view7 = Utils.findRequiredView(source, R.id.tv_second_title, "method 'click'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view8 = Utils.findRequiredView(source, R.id.tv_third_title, "method 'click'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view9 = Utils.findRequiredView(source, R.id.tv_bottom_title, "method 'click'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.tv_first_description, "method 'click'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view11 = Utils.findRequiredView(source, R.id.tv_second_description, "method 'click'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view12 = Utils.findRequiredView(source, R.id.tv_third_description, "method 'click'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view13 = Utils.findRequiredView(source, R.id.tv_bottom_description, "method 'click'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // tv_score is a click source only; its text is not stored on the target.
        view14 = Utils.findRequiredView(source, R.id.tv_score, "method 'click'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationActivity target = this.target;
        // A second call fails fast here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields lets the activity drop its view references after unbind.
        target.ivBack = null;
        target.ivUserLogo = null;
        target.tvAnswerTimes = null;
        target.tvScoreCount = null;
        target.ivBac = null;
        // Removing each listener breaks the link from the view to target.click.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
    }
}
