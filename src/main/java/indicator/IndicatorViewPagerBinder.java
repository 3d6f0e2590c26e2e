/*
 * Forwards each ViewPager2 page callback unchanged to a MagicIndicator, so the indicator's
 * offsets, selection and scroll state follow the pager. bind registers a new callback on each call
 * and keeps none to remove later, so binding one pair twice sends every event twice.
 */
package indicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps a MagicIndicator in step with a ViewPager2 (the indicator's own helper only knows ViewPager).
 */
public class IndicatorViewPagerBinder {

    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Offsets pass through as is, so the indicator moves along during a swipe.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
