/*
 * Test fragment that only supplies its layout id, fragment_test2, to BaseFragment.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.main.R;

public class FragmentTest2 extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_test2;
    }
}
