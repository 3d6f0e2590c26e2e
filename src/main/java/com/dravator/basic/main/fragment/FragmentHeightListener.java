/*
 * Measures every page of the owner's service pager once a layout pass completes, hands the
 * per-page heights to the pager and sizes the pager to the first page's height. It runs once,
 * because it unregisters itself after reading the heights.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final HomeServerFragment owner;

    public FragmentHeightListener(HomeServerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        List<Integer> heightList = new ArrayList<>();
        for (Fragment fragment : owner.navigationFragments) {
            View view = fragment.getView();
            if (view != null) {
                // Width is fixed to the pager's current width; a height spec of 0 means
                // UNSPECIFIED, so each page reports its full natural height.
                view.measure(View.MeasureSpec.makeMeasureSpec(owner.viewPager.getWidth(), View.MeasureSpec.EXACTLY), 0);
                heightList.add(view.getMeasuredHeight());
            } else {
                // A page without a view yet gets 0, so list positions still match page positions.
                heightList.add(0);
            }
        }
        owner.viewPager.setFragmentHeights(heightList);
        owner.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!heightList.isEmpty()){
            ViewGroup.LayoutParams layoutParams = owner.viewPager.getLayoutParams();
            layoutParams.height = heightList.get(0);
            owner.viewPager.setLayoutParams(layoutParams);
        }

    }
}
