/*
 * Turns the home title bar's add icon back to 0° when the toolbar popup closes, undoing the 45°
 * turn on open.
 */
package com.dravator.basic.main.fragment;

import razerdp.basepopup.BasePopupWindow;

public class ToolbarPopDismissListener extends BasePopupWindow.OnDismissListener {

    private final HomeFragment homeFragment;

    public ToolbarPopDismissListener(HomeFragment f) {
        homeFragment = f;
    }

    @Override
    public void onDismiss() {
        homeFragment.titleBar.getAddImg().animate().rotation(0);
    }
}
