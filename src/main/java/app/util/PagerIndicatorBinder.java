/*
 * Forwards page-change events from a ViewPager or ViewPager2 to a MagicIndicator, so the
 * indicator's scroll offset and selection follow the pager. Each method adds a listener instead of
 * replacing one, so binding the same pager twice forwards every event twice.
 */
package app.util;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.account.AccountUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import player.VideoPlayerManager;

public class PagerIndicatorBinder {
    public static void bindViewPager(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                // Only the ViewPager variant does this: selecting a page while
                // AccountUtils.isActive() is false also calls
                // VideoPlayerManager.releaseAllVideos(); the ViewPager2 variant forwards the
                // selection alone.
                if (!AccountUtils.isActive()) {
                    VideoPlayerManager.releaseAllVideos();
                }
            }
        });
    }

    public static void bindViewPager2(final MagicIndicator indicator, ViewPager2 vp) {
        // The callback object is not returned to the caller, so it stays registered on the pager
        // with no way to unregister it from here.
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }
}
