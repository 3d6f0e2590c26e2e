// Stands in for DiscreteScrollView's (com.yarolegovich:discrete-scrollview, not served) scroll direction.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
