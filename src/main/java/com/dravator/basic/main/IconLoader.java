package com.dravator.basic.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.io.File;

/**
 * Icons of the theme's navigation. A theme from the backend has its icons downloaded into the
 * theme's NavIcon folder; the bundled theme names icons that ship as drawables (the file name of
 * the icon address without its extension).
 */
public final class IconLoader {

    private IconLoader() {
    }

    /** Loads the icon of the bundled theme: its drawable if one ships, else the address itself. */
    public static void loadIcon(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        Context context = imageView.getContext();
        int resId = context.getResources().getIdentifier(fileName(url), "drawable", context.getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** Loads an icon of a downloaded theme from the NavIcon folder of the theme's version. */
    public static void loadUpdatedIcon(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        File file = new File(AppThemeInstance.getInstance().getNavIconPath(), url.substring(url.lastIndexOf("/") + 1));
        Glide.with(imageView.getContext()).load(file.exists() ? file : url).into(imageView);
    }

    private static String fileName(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name).toLowerCase();
    }
}
