/*
 * Sets the activity's content view background from the app theme after the parent onCreate has
 * created it: the card colour for list style 2, and the standard colour for any other style.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.presenter.BasePresenter;

public abstract class NewsCardActivity<T extends BasePresenter> extends BaseActivity<T>{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView must already be set by the parent's onCreate, or this line throws.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            contentView.setBackgroundResource(R.color.color_card_bg);
        } else {
            contentView.setBackgroundResource(R.color.login_register_bg);
        }
    }
}
