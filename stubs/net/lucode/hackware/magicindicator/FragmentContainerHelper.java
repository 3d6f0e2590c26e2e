// Stands in for MagicIndicator's (JitPack only) FragmentContainerHelper, for its position helper: the position
// of a tab by index, imitated past either end (the first or last tab shifted by whole tab widths) so that
// indicators can scroll towards a tab that is not there.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public final class FragmentContainerHelper {

    private FragmentContainerHelper() {
    }

    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int shift = offset * reference.width();
        result.left = reference.left + shift;
        result.top = reference.top;
        result.right = reference.right + shift;
        result.bottom = reference.bottom;
        result.innerLeft = reference.innerLeft + shift;
        result.innerTop = reference.innerTop;
        result.innerRight = reference.innerRight + shift;
        result.innerBottom = reference.innerBottom;
        return result;
    }
}
