/*
 * Clickable span for the user agreement in LoginAgreementDialog. A tap passes one address to
 * UrlChecker, whose boolean result picks which of two agreement addresses openAgreement opens;
 * true chooses the address that was checked.
 */
package app.me.dialog;

import android.view.View;

import app.util.UrlChecker;

public class UserAgreementSpan extends LoginAgreementDialog.AgreementSpan {
    private final LoginAgreementDialog dialog;

    public UserAgreementSpan(LoginAgreementDialog dialog) {
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        String vpnUrl = "https://app.portal.example/html/agreement.html";
        UrlChecker.check(vpnUrl, this::openAgreementPage);
    }

    private void openAgreementPage(boolean isVpnUrl) {
        String url = isVpnUrl ? "https://app.portal.example/html/agreement.html" : "https://www.portal.example/html/agreement.html?siteId=YOUR_SITE_ID";
        LoginAgreementDialog.openAgreement(dialog, url);
    }
}
