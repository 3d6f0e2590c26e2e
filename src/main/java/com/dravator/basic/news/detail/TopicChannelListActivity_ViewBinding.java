/*
 * Wires the back button and the title text of the topic channel list into the activity's fields.
 * Each is found by id under a root view, and binding fails at once if one is missing or of another
 * type. unbind() nulls both fields and refuses a second call.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.news.R;

/**
 * Binds the views and click handlers of TopicChannelListActivity. unbind() releases them again.
 */
public class TopicChannelListActivity_ViewBinding implements Unbinder {
    public TopicChannelListActivity target;

    @UiThread
    public TopicChannelListActivity_ViewBinding(TopicChannelListActivity target) {
        // Binds against the decor view, so call this only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicChannelListActivity_ViewBinding(final TopicChannelListActivity target, View source) {
        this.target = target;

        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicChannelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
    }
}
