// Stands in for MagicIndicator's (com.github.hackware1993:MagicIndicator, JitPack only) navigator contract: the
// view a MagicIndicator shows, fed with the pager's scroll events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
