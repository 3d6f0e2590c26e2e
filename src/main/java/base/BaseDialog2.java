package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

/**
 * A plain dialog on its own layout: the subclass names the layout and sets up its views,
 * listeners and data, in that order, as the dialog is made, so its views can be filled before it
 * shows (callers set options, cards or texts and then show it).
 */
public abstract class BaseDialog2 extends Dialog {

    public BaseDialog2(@NonNull Context context) {
        super(context);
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
