// Stands in for Android-PickerView's (com.contrarywind:Android-PickerView, not served) choice callback: the
// chosen index at each level, and the view that confirmed it.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
