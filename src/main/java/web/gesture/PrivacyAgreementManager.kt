package web.gesture

import android.app.Activity

/**
 * Link tests of the web screens and the router, and the privacy-agreement step of the splash screen.
 */
class PrivacyAgreementManager {

    companion object {
        fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
    }

    object LinkChecker {
        /** The app's own link scheme (live streams and other in-app pages). */
        const val APP_LINK_PREFIX = "MediaConvergenceXinhua"

        /** A web address the app opens in its own web screen. */
        @JvmStatic
        fun isExternal(url: String?): Boolean =
            url != null && (url.startsWith("http://") || url.startsWith("https://"))

        /** A link of the app's own scheme. */
        @JvmStatic
        fun isValidLink(url: String?): Boolean = url != null && url.startsWith(APP_LINK_PREFIX)

        /**
         * Called once the privacy dialog is up: the startup waits for the user's answer in that
         * dialog, so nothing more is needed here.
         */
        @JvmStatic
        fun checkAgreement(activity: Activity) {
        }
    }
}
