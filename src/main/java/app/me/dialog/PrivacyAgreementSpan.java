/*
 * Clickable span for the privacy agreement in LoginAgreementDialog. A tap passes one address to
 * UrlChecker, and the boolean it reports picks which of two privacy addresses is opened.
 */
package app.me.dialog;

import android.view.View;

import app.util.UrlChecker;

public class PrivacyAgreementSpan extends LoginAgreementDialog.AgreementSpan {
    private final LoginAgreementDialog dialog;

    public PrivacyAgreementSpan(LoginAgreementDialog dialog) {
        // dialog.super() supplies the enclosing LoginAgreementDialog that the inner AgreementSpan
        // class needs.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        String vpnUrl = "https://app.portal.example/html/privacyStatement.html";

        UrlChecker.check(vpnUrl, this::openPrivacyPage);
    }

    /**
     * 根据检查结果打开相应的隐私协议页面
     */
    private void openPrivacyPage(boolean isVpnUrl) {
        String url = isVpnUrl ?
                "https://app.portal.example/html/privacyStatement.html" :
                "https://www.portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";

        LoginAgreementDialog.openAgreement(dialog, url);
    }

}
