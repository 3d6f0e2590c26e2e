/*
 * Shows a non-cancelable agreement prompt whose text contains two tappable agreement titles, and
 * reports acceptance through a SpeedListener. showWithType picks one of three fixed texts by type,
 * marks the two title ranges with UserAgreementSpan and PrivacyAgreementSpan, and shows the
 * dialog. Each span opens its page through openAgreement, which routes to the in-app web page with
 * the chosen address.
 */
package app.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.StatusBarUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.me.R;

import app.listener.SpeedListener;

import app.router.RouterHelper;

public class LoginAgreementDialog extends Dialog {
    public static String loginHint;
    public static String userTermsHint;
    public static String userPrivacyHint;
    public SpeedListener listener;
    public TextView labelView;
    public int type;

    static {
        // The character offsets in showWithType depend on these exact texts, so editing a text
        // means recomputing its span ranges.
        loginHint = "登录即同意中国移动认证服务条款和用户服务协议并使用本机号码登录";
        userTermsHint = "登录即代表同意《用户条款》和《隐私协议》";
        userPrivacyHint = "已经详细阅读并同意《用户协议》和《隐私协议》";
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Confirm reports an empty result and closes; with no listener set it just closes.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onResult("");
            dismiss();
        }
        dismiss();
    }

    public static void openAgreement(LoginAgreementDialog dialog, String url) {
        dialog.openWebPage(url);
    }

    /**
     * Navigates to the "/main/url" route with a WebBean carrying the address, and asks that page
     * to take its title from the HTML.
     */
    public final void openWebPage(String url) {
        RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(13, null, url))
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(getContext());
    }

    public void showWithType(int type, SpeedListener listener) {
        this.listener = listener;
        this.type = type;

        // Type 1, and any value other than 2 or 3, shows loginHint. Only types 1, 2 and 3 get
        // clickable spans, so any other type shows plain text.
        String textHint = loginHint;
        if (type == 2) {
            textHint = userTermsHint;
        } else if (type == 3) {
            textHint = userPrivacyHint;
        }
        labelView.setText(textHint);
        SpannableString spannableString = new SpannableString(textHint);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        PrivacyAgreementSpan privacyAgreementSpan = new PrivacyAgreementSpan(this);
        if (type == 1) {
            // Offsets are character indexes with the end excluded. Example: for type 2, the range
            // 7 to 13 covers the bracketed user-terms title (indexes 7 through 12), and 14 to 20
            // covers the bracketed privacy title.
            spannableString.setSpan(userAgreementSpan, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyAgreementSpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            spannableString.setSpan(userAgreementSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyAgreementSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 3) {
            spannableString.setSpan(userAgreementSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyAgreementSpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The span-bearing text replaces the plain text set above. LinkMovementMethod is what lets
        // the spans receive taps.
        labelView.setText(spannableString);
        labelView.setMovementMethod(LinkMovementMethod.getInstance());

        show();
    }

    public void bindViews() {
        labelView = findViewById(R.id.tv_label);
    }

    public void bindClickListeners() {
        findViewById(R.id.tv_no).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_yes).setOnClickListener(this::onConfirmClick);
    }

    public LoginAgreementDialog(@NonNull Context context) {
        this(context, R.style.user_default_dialog);
    }

    /**
     * The content view is set before bindViews and bindClickListeners, which look up views in it.
     * Because of setCancelable(false), back presses and outside touches do not close the dialog.
     */
    public LoginAgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(R.layout.dialog_login_agreement);
        StatusBarUtils.applyStatusBarTransparent(dialogWindow);
        dialogWindow.setWindowAnimations(R.style.dialog_window_anim);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        bindViews();
        bindClickListeners();
    }

    /**
     * Base for the two agreement spans. onClick does nothing here, and drawing uses the theme's
     * primary color with no underline. As an inner class, each subclass must be built with a
     * dialog instance as its enclosing object.
     */
    public class AgreementSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);

            ds.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            ds.setUnderlineText(false);
        }
    }

}
