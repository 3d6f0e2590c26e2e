package banner;

import android.view.View;

/**
 * Binds one item of a carousel to its page: the page's layout, and how an item fills it.
 */
public interface BannerAdapter2<T> {
    int getLayoutRes();

    void bind(View view, T data);
}
