package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

/**
 * A plain dialog on its own layout: the subclass names the layout and sets up its views,
 * listeners and data, in that order, when the dialog is constructed.
 */
public abstract class BaseDialog2 extends Dialog {
    public Context context;

    /**
     * The layout is set and the views, listeners and data set up here, so that a subclass's
     * show method (bindAndShow, showAd ...) can fill the views before the dialog shows.
     */
    public BaseDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(getLayoutId());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }
}
