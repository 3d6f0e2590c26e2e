/*
 * Wires the topic detail screen's header and body widgets into the activity. These are the app bar
 * with its title bar and toolbar, the top image and the view behind the title bar, the title and
 * content text, a divider, the carousel, the content frame and the empty-state layout. Each is
 * found by id under a root view and cast to the field's type, so a layout missing any of the
 * eleven ids fails during construction. No listeners are attached. unbind() drops the activity
 * reference first, then nulls the same eleven fields.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views and click handlers of TopicDetailBActivity. unbind() releases them again.
 */
public class TopicDetailBActivity_ViewBinding implements Unbinder {
    public TopicDetailBActivity target;

    @UiThread
    public TopicDetailBActivity_ViewBinding(TopicDetailBActivity target) {
        // Resolves views from the decor view, which holds them only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailBActivity_ViewBinding(final TopicDetailBActivity target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
        // Typed as a plain View, so any widget under this id passes the cast.
        target.vTitleBarBg = Utils.findRequiredViewAsType(source, R.id.vTitleBarBg, "field 'vTitleBarBg'", View.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EndTextView.class);
        target.contentDividerView = Utils.findRequiredViewAsType(source, R.id.contentDividerView, "field 'contentDividerView'", View.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CommonCarouselView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
        // This id is spelled in camel case (emptyView), unlike the empty_view of the other screens
        // here, so the layout must use this exact spelling.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailBActivity target = this.target;
        // Throws on a second call because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.titleBar = null;
        target.toolbar = null;
        target.ivTop = null;
        target.vTitleBarBg = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.contentDividerView = null;
        target.carouselView = null;
        target.flContent = null;
        target.emptyView = null;
    }
}
