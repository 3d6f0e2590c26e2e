/*
 * Hides the fragment's floatShowLayout on click and removes its touch listener, so the hidden
 * layout keeps no touch handler.
 */
package news.fragment;

import android.view.View;

public class HideViewClickListener implements View.OnClickListener {

    private final NewsFragment mFragment;

    public HideViewClickListener(NewsFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.floatShowLayout.setVisibility(View.GONE);
        mFragment.floatShowLayout.setOnTouchListener(null);
    }
}
