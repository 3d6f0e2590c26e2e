/*
 * Shows an agreement page in a web view inside a transparent bottom dialog, and stores a
 * preference flag only when the user accepts.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import base.BaseBottomDialog
import app.util2.SpUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.web.X5WebView

class AiChatAgreementDialog : BaseBottomDialog() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_ai_argeement
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.trans
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        val webView = findViewById<X5WebView>(R.id.webView)
        webView.loadUrl("https://docs.example/privacy/aigc.html")
        // Only the on-screen zoom buttons are hidden here; the page itself is loaded first.
        webView.settings.displayZoomControls = false
        findViewById<View>(R.id.tv_yes).setOnClickListener {
            // The AI_CHAT_AGREEMENT flag is written as true before dismissing, while the no button
            // below dismisses without touching it.
            SpUtils.putBoolean(context, "AI_CHAT_AGREEMENT", true)
            dismiss()
        }

        findViewById<View>(R.id.tv_no).setOnClickListener {
            dismiss()
        }
    }
}
