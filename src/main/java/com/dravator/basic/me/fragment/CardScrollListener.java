/*
 * Turns the card list's vertical scroll into effects on two screens. Each scroll event reads the
 * total distance scrolled and makes the card fragment rescale its background. On the parent
 * WalletHomeFragment, the same distance sets the bottom sheet's peek height, the scroll progress
 * and whether the pay code shows. The card fragment and the two pixel thresholds are fixed when
 * the listener is constructed.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.Logger;

public class CardScrollListener extends RecyclerView.OnScrollListener{
    public final WalletHomeRecyclerFragment fragment;
    public final int headerHeight;
    public final int triggerOffset;

    public CardScrollListener(WalletHomeRecyclerFragment walletHomeRecyclerFragment, int headerHeight, int triggerOffset) {
        fragment = walletHomeRecyclerFragment;
        this.headerHeight = headerHeight;
        this.triggerOffset = triggerOffset;
    }


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //滚动的距离 recyclerView垂直方向滚动的距离，并不是Y的坐标
        int scrollDistance = recyclerView.computeVerticalScrollOffset();
        // Scale falls linearly as the list scrolls: with headerHeight 400 and 100 px scrolled,
        // scale is 1 - 0.25 = 0.75. At 400 px it reaches 0, and it goes negative beyond that.
        float scale = 1 - (float) scrollDistance / headerHeight;
        fragment.updateScale(scale);
        Logger.log("recyclerView scrollDistance===" + scrollDistance +
                "height==========" + triggerOffset + "scan======" + scale);
        WalletHomeFragment parentFragment = (WalletHomeFragment) fragment.getParentFragment();
        if (parentFragment != null) {
            parentFragment.bottomSheet.setVisibility(View.VISIBLE);
            parentFragment.mBottomSheetStationBehavior.setPeekHeight(scrollDistance);
            parentFragment.onScrollChanged(triggerOffset, scrollDistance);
            // The pay code shows once the distance reaches triggerOffset and hides only at exactly
            // 0. Any distance in between leaves it as it was.
            if (scrollDistance >= triggerOffset) {
                parentFragment.showPayCode(fragment.cardInfo, true);
            } else if (scrollDistance == 0) {
                parentFragment.showPayCode(fragment.cardInfo, false);

            }
        }
    }
}
