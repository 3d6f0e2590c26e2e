/*
 * Lets the user pick one of four text sizes on a RangeBar and previews the choice on a sample
 * text. The choice is stored in preferences under WORD_SIZE as 1 to 4, while the bar and the
 * fontSizes array use indexes 0 to 3. Reads therefore subtract one and saveWordSize adds one. Each
 * bar move saves the new value first and then resizes the preview.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.util2.SpUtils;

@Route(path = "/me/FontSizeSettingActivity")
public class FontSizeSettingActivity extends BaseActivity {

    @BindView(R2.id.rangeBar)
    public RangeBar rangeBar;
    @BindView(R2.id.tv_detail)
    public TextView tv_detail;

    /**
     * Sizes in sp for indexes 0 to 3; a stored value of 3 maps to index 2, which is 18sp.
     */
    public int[] fontSizes = { 14, 16, 18, 20 };

    @Override
    public void initView2() {
        tv_detail.setText(AppThemeInstance.getInstance().getDescription());
        // Defaults to 2 when nothing is saved, which is index 1 and 16sp; the lookup below needs
        // the stored value to be between 1 and 4.
        int wordSize = SpUtils.getInt(activity, "WORD_SIZE", 2);
        tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizes[wordSize - 1]);
        rangeBar.setThumbIndices(wordSize - 1);
        rangeBar.setOnRangeBarChangeListener(this::onSizeChanged);
    }

    private void onSizeChanged(RangeBar rangeBar, int rightThumbIndex) {
        saveWordSize(activity, rightThumbIndex);
        // Only indexes 0 to 3 change the preview; saveWordSize likewise writes nothing for any
        // other index.
        if (rightThumbIndex >= 0 && rightThumbIndex < fontSizes.length) {
            tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizes[rightThumbIndex]);
        }
    }

    public final void saveWordSize(Activity activity, int rightThumbIndex) {
        // Stores the index plus one; for example, index 3 stores 4.
        switch (rightThumbIndex) {
            case 0:
                SpUtils.putInt(activity, "WORD_SIZE", 1);
                break;

            case 1:
                SpUtils.putInt(activity, "WORD_SIZE", 2);
                break;

            case 2:
                SpUtils.putInt(activity, "WORD_SIZE", 3);
                break;

            case 3:
                SpUtils.putInt(activity, "WORD_SIZE", 4);
                break;
        }
    }

    @OnClick(R2.id.ib_back)
    public void onClick(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_size_setting;
    }
}
