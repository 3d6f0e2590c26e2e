// Stands in for MagicIndicator's (JitPack only) PositionData: a tab's bounds in the navigator, and the bounds of
// its content (e.g. the text) inside it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int innerLeft;
    public int innerTop;
    public int innerRight;
    public int innerBottom;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    public int innerWidth() {
        return innerRight - innerLeft;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
