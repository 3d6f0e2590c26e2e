// Stands in for Android-PickerView's (not served) callback for the caller's own picker layout, once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
