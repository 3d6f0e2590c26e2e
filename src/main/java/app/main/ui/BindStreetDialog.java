/*
 * Full-screen, non-cancelable dialog that shows a remotely loaded image with a close button.
 * Tapping the image sends a logged-in user to the profile-editing route and anyone else to phone
 * login for a result, then closes the dialog. Each show clears a stored preference flag, so the
 * flag reads false once the dialog has been displayed.
 */
package app.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.RouteNavigator;
import app.util.StatusBarUtils;

import com.dravator.basic.main.R;

import app.user.UserManager;

import app.util2.SpUtils;

import image.GlideHelper;

public class BindStreetDialog extends Dialog {

    /**
     * Request code handed to the login route so the returned result can be matched to this
     * dialog's request.
     */
    public final static int REQUEST_LOGIN = 57;
    public Activity activity;

    public BindStreetDialog(@NonNull Activity activity, String img) {
        this(activity, R.style.user_default_dialog, img);
        // Only this constructor sets activity, and show() reads it when writing the preference.
        this.activity = activity;
    }

    public BindStreetDialog(@NonNull Context context, int themeResId, String img) {
        super(context, themeResId);
        setCancelable(false);
        Window window = getWindow();
        window.setContentView(R.layout.layout_dialog_older_entrance);
        StatusBarUtils.applyStatusBarTransparent(window);
        window.setWindowAnimations(R.style.dialog_anim);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置布局大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        ImageView ivImg = window.findViewById(R.id.iv_img);
        GlideHelper.with(context).load(img).into(ivImg);
        ivImg.setOnClickListener(v -> onBindClick(context, v));
        window.<ImageView>findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClick(v));
    }

    private void onBindClick(Context context, View view) {
        if (UserManager.getInstance().isLogin()) {
            RouteNavigator.openRoute("/me/ModifyInfoActivity");
        } else {
            // The cast requires the dialog's context to be an Activity on the not-logged-in path.
            RouteNavigator.startRouteForResult((Activity) context, "/me/loginByPhone", null, REQUEST_LOGIN);
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, after super.show() returns, so later reads of the key see false.
        SpUtils.putBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", false);
    }
}
