package app.news.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * Binding fragment with a title bar and a divider above its content. Pages that draw their own
 * header hide titleBar in initWidget.
 */
public class BaseLoadFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {
    public TitleBar titleBar;
    public View viewDivider;
    /** The frame around the content: the title bar and layContent, which holds the content view. */
    public ActivityBaseTitleVBinding baseTitleBinding;

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, View content) {
        ActivityBaseTitleVBinding frame = ActivityBaseTitleVBinding.inflate(inflater, container, false);
        baseTitleBinding = frame;
        titleBar = frame.navTitleBar;
        viewDivider = frame.viewGradientDivider;
        frame.layContent.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame.getRoot();
    }
}
