/*
 * A page that only inflates the item_horizontal_2 layout and adds no behavior.
 */
package com.dravator.basic.me.fragment;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.me.R;

public class ItemFragment2 extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.item_horizontal_2;
    }
}
