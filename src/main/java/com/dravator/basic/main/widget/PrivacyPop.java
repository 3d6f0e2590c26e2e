/*
 * Consent popup with fixed size. The constructor sizes the content view, makes the two bracketed
 * titles in the text clickable, and wires the disagree and agree buttons to the listener. Link
 * targets come from the theme settings, with the class constants as fallbacks. The popup never
 * closes itself: the listener must call dismiss(activity). Call setActivity and setPrivacyListener
 * before it is shown.
 */
package com.dravator.basic.main.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

import app.router.RouterHelper;
import razerdp.basepopup.BasePopupWindow;

/**
 * The privacy consent shown on the first start of each version: the user agreement and the
 * privacy policy are links, and nothing else of the app starts before the user agrees.
 */
public class PrivacyPop extends BasePopupWindow {

    /**
     * Fallback targets, used only when the theme settings leave the matching URL empty.
     */
    public static final String AGREEMENT_URL = "https://app.portal.example/html/agreement.html";
    public static final String PRIVACY_URL = "https://app.portal.example/html/privacyStatement.html";

    private Activity activity;
    private PrivacyPopListener privacyListener;

    /**
     * width and height replace the content view's layout size, so callers pass pixel sizes or
     * layout constants.
     */
    public PrivacyPop(Context context, int width, int height) {
        super(context);
        ViewGroup.LayoutParams lp = getContentView().getLayoutParams();
        lp.width = width;
        lp.height = height;
        getContentView().setLayoutParams(lp);
        // Only the two buttons close it.
        setBackPressEnable(false);
        TextView content = (TextView) findViewById(R.id.tv_privacy_content);
        content.setText(buildContent(getContext().getString(R.string.privacy_pop_content)));
        // Without LinkMovementMethod the ClickableSpans draw but do not react to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // With no listener set, both buttons do nothing, and the back key is disabled as well.
        findViewById(R.id.tv_privacy_disagree).setOnClickListener(v -> {
            if (privacyListener != null) privacyListener.onDisagree();
        });
        findViewById(R.id.tv_privacy_agree).setOnClickListener(v -> {
            if (privacyListener != null) privacyListener.onAgree();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy);
    }

    /** The activity the agreement pages are opened from. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPrivacyListener(PrivacyPopListener privacyListener) {
        this.privacyListener = privacyListener;
    }

    /** Closes the pop while its activity is still alive (a finished window can't be closed). */
    public void dismiss(Activity activity) {
        if (isShowing() && !activity.isFinishing()) {
            dismiss();
        }
    }

    /**
     * Theme settings are read each time the popup is built, so a changed URL affects only popups
     * created afterwards.
     */
    private CharSequence buildContent(String text) {
        SpannableString spannable = new SpannableString(text);
        String agreementUrl = AppThemeInstance.getInstance().getAgreementUrl();
        String privacyUrl = AppThemeInstance.getInstance().getPrivacyStatementUrl();
        addLink(spannable, "《用户协议》", TextUtils.isEmpty(agreementUrl) ? AGREEMENT_URL : agreementUrl);
        addLink(spannable, "《隐私政策》", TextUtils.isEmpty(privacyUrl) ? PRIVACY_URL : privacyUrl);
        return spannable;
    }

    /**
     * Only the first occurrence of name is linked. If the text lacks it, the text is left plain.
     */
    private void addLink(SpannableString spannable, String name, String url) {
        int start = spannable.toString().indexOf(name);
        if (start < 0) return;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page title is name without its first and last character, the 《 》 marks. With
                // no activity set, the popup's own context starts the page.
                RouterHelper.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(13, name.substring(1, name.length() - 1), url))
                        .withBoolean("getHtmlTitle", true)
                        .navigation(activity != null ? activity : getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link colour comes from privacy_link and the underline is turned off.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.privacy_link));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Both callbacks run on a button tap, and neither closes the popup.
     */
    public interface PrivacyPopListener {
        void onDisagree();

        void onAgree();
    }
}
