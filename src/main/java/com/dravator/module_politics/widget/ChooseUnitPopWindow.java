package com.dravator.module_politics.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The pop-up that chooses the unit a question goes to. PoliticAddQaActivity keeps a field of it but
 * picks the unit with its options picker, so nothing opens it.
 */
public class ChooseUnitPopWindow extends PopupWindow {

    public ChooseUnitPopWindow(Context context) {
        super(context);
    }
}
