/*
 * Wires JiaXiuGuiYangHotDetailActivity to its layout. The constructor looks up four views by id
 * into the activity's fields and routes taps on the back image to myClick; unbind clears those
 * fields and the listener again. The one-argument constructor searches the window's decor view,
 * and unbind may run only once per binding.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

/**
 * Binds the views and click handlers of JiaXiuGuiYangHotDetailActivity. unbind() releases them again.
 */
public class JiaXiuGuiYangHotDetailActivity_ViewBinding implements Unbinder {
    public JiaXiuGuiYangHotDetailActivity target;

    public View view1;

    @UiThread
    public JiaXiuGuiYangHotDetailActivity_ViewBinding(JiaXiuGuiYangHotDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaXiuGuiYangHotDetailActivity_ViewBinding(final JiaXiuGuiYangHotDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is missing or
        // the view has another type.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        view1 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Debounced, so rapid repeated taps are dropped before reaching myClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaXiuGuiYangHotDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.ivText = null;
        target.ivBack = null;
        target.emptyView = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
