/*
 * Full-screen, non-cancelable dialog with a themed entrance image and a close button. Tapping the
 * image closes the dialog and navigates to the elder-edition main route with a fade-out
 * transition. Each show sets a stored preference flag to false.
 */
package app.main.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.StatusBarUtils;

import com.dravator.basic.main.R;

import app.router.NavCallback2;

import app.router.RouterHelper;

import app.util2.SpUtils;

import app.channel.ThemeIconUtil;

public class ElderEntranceDialog extends Dialog {

    public Context context;

    public ElderEntranceDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
        // context is assigned only here, after the two-argument constructor has finished; show()
        // reads it for the preference write.
        this.context = context;
    }

    public ElderEntranceDialog(@NonNull Context context, int themeResId) {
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
        // The image is chosen by file name through the theme icon helper rather than by resource
        // id.
        ThemeIconUtil.setIconByName(ivImg,"icon_sj_older_version.png");
        ivImg.setOnClickListener(v -> onEntranceClick(context, v));
        window.<ImageView>findViewById(R.id.ivClose).setOnClickListener(v->onCloseClick(v));
    }

    private void onEntranceClick(Context context,View view){
        // The dialog is dismissed before the route is built and navigation starts.
        dismiss();
        RouterHelper.getInstance().build("/main/ElderEditionMainActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(context, new NavCallback2(context));
    }

    private void onCloseClick(View view){
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Cleared on every show, so the stored flag reads false from the first display onward.
        SpUtils.putBoolean(context, "KEY_SHOW_ELDER_GUILD_DIALOG",false);
    }

}
