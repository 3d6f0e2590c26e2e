package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * A plain dialog on its own layout: the subclass names the layout and sets up its views,
 * listeners and data, in that order, when the dialog is created.
 */
public abstract class BaseDialog2 extends Dialog {
    public Context context;

    public BaseDialog2(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
        initListener();
        initData();
    }
}
