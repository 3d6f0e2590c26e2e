/*
 * Gives a recycler list fragment a background that follows the app theme. After the parent creates
 * the view, the card colour is used when the theme's list style is 2 and the standard colour
 * otherwise. Subclasses can return false from isSettingBgColor to keep their own background, or
 * override setBgColor.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public abstract class NewsCardFragment<T, K extends XYBaseViewHolder> extends BaseLRecyclerViewFragment<T, K> {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (isSettingBgColor()) {
            setBgColor();
        }
        return rootView;
    }

    public void setBgColor() {
        // Uses the rootView field set by the parent's onCreateView, not the local variable
        // returned there.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(R.color.login_register_bg);
        }
    }

    public boolean isSettingBgColor() {
        return true;
    }
}
