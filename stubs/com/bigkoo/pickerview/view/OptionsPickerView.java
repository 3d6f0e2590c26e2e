// Stands in for Android-PickerView's (not served) OptionsPickerView: a bottom dialog with up to three linked
// wheels (platform NumberPickers: the second level follows the first, the third the first two) under the
// caller's own layout, with cancel and confirm buttons. Confirm reports the chosen indices to the builder's
// OnOptionsSelectListener. Items show as their toString().
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's own WheelView wheels, this stub uses platform NumberPickers, each painted
 * wholly in textColorCenter, so textColorOut and dividerColor change nothing.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        // The library lets the inflated custom layout take the place of the default buttons and
        // wheels, and uses it only when a CustomListener is given; here it is inflated whenever
        // layoutRes is set and stacked above them.
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        }
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(options.context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(options.context);
        submit.setText("确定");
        // The library colours the confirm button with its own submit colour; this stub reuses
        // cancelColor.
        submit.setTextColor(options.cancelColor);
        submit.setOnClickListener(this::confirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheelRow = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill(1));
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2));
        root.addView(wheelRow);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(options.bgColor));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1 == null ? Collections.<T>emptyList() : options1;
        items2 = options2;
        items3 = options3;
        fill(0);
    }

    /** Refills the wheel at level and those after it, keeping each selection in range. */
    private void fill(int level) {
        for (int i = level; i < wheels.length; i++) {
            List<T> items = itemsAt(i);
            NumberPicker wheel = wheels[i];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            String[] labels = labels(items);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, labels.length - 1));
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.min(wheel.getValue(), Math.max(0, labels.length - 1)));
        }
    }

    private List<T> itemsAt(int level) {
        int o1 = wheels[0].getValue();
        int o2 = wheels[1].getValue();
        if (level == 0) return items1;
        if (level == 1) return items2 == null ? null : (o1 < items2.size() ? items2.get(o1) : Collections.<T>emptyList());
        if (items3 == null) return null;
        if (o1 >= items3.size() || o2 >= items3.get(o1).size()) return Collections.emptyList();
        return items3.get(o1).get(o2);
    }

    private static String[] labels(List<?> items) {
        if (items == null || items.isEmpty()) return new String[]{""};
        List<String> labels = new ArrayList<>();
        for (Object item : items) {
            labels.add(String.valueOf(item));
        }
        return labels.toArray(new String[0]);
    }

    private void confirm(View v) {
        if (options.listener != null) {
            options.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
