/*
 * Full-screen dialog that cannot be cancelled and offers two choices, street and department. It
 * highlights the choice that matches the given template code with white text on a rounded
 * primary-colour background. Tapping either choice starts the same routed activity for a result,
 * passing the id, the chosen template code and a localized title, and then closes the dialog.
 * Cancel only closes it. The context must be an Activity, because the click handlers cast it.
 */
package app.me.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.RouteNavigator;
import app.util.StatusBarUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import app.util2.ColorUtils2;

import app.util2.DensityUtils;

public class BindingStreetDialog extends Dialog {
    /**
     * Only the three-argument constructor sets this field, after the delegated constructor has
     * finished. The themed constructor leaves it null, and the click lambdas use their captured
     * parameter instead.
     */
    public Context context;

    public BindingStreetDialog(@NonNull Context context, String template, String id) {
        this(context, R.style.user_default_dialog, template, id);
        this.context = context;
    }

    public BindingStreetDialog(@NonNull Context context, int themeResId, String template, String id) {
        super(context, themeResId);
        // Back presses and outside touches do not close the dialog; only cancel or a choice does.
        setCancelable(false);
        Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_binding_street);
        StatusBarUtils.applyStatusBarTransparent(window);
        // With zero decor padding and MATCH_PARENT width and height, the layout fills the whole
        // window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        window.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        TextView tv_street = window.findViewById(R.id.tv_street);
        TextView tv_dept = window.findViewById(R.id.tv_dept);

        // highlight the option matching the current template
        int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        // TCOM018 highlights the street option and TCOM019 the department option; any other value,
        // null included, leaves both plain. The corner radius is 25dp converted to pixels.
        if (TextUtils.equals(template, "TCOM018")) {
            tv_street.setTextColor(Color.WHITE);
            tv_street.setBackground(ColorUtils2.createShapeDrawable(0, primaryColor, primaryColor, (int) DensityUtils.dpToPx(context, 25)));
        } else if (TextUtils.equals(template, "TCOM019")) {
            tv_dept.setTextColor(Color.WHITE);
            tv_dept.setBackground(ColorUtils2.createShapeDrawable(0, primaryColor, primaryColor, (int) DensityUtils.dpToPx(context, 25)));
        }

        // The lambdas capture the constructor's id and context, so navigation does not depend on
        // the context field.
        tv_street.setOnClickListener(v -> onStreetClick(id, context, v));
        tv_dept.setOnClickListener(v -> onDeptClick(id, context, v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onStreetClick(String id, Context context, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_TEMPLATE", "TCOM018");
        bundle.putString("KEY_TITLE", context.getString(R.string.select_street));
        // Both choices use this route and request code 1, so only KEY_TEMPLATE in the bundle tells
        // them apart. A context that is not an Activity throws ClassCastException here.
        RouteNavigator.startRouteForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
        dismiss();
    }

    private void onDeptClick(String id, Context context, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_TITLE", context.getString(R.string.select_dept));
        bundle.putString("KEY_TEMPLATE", "TCOM019");
        RouteNavigator.startRouteForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
        dismiss();
    }

    /**
     * Only calls the superclass, so showing behaves the same as in Dialog.
     */
    @Override
    public void show() {
        super.show();
    }
}
