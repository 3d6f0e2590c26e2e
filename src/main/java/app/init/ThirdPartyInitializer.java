package app.init;

import android.app.Application;

import app.analytics.Analytics;

/**
 * Sets up the third-party SDKs the application starts itself when the edition switch is on: the
 * analytics (Getui GS) through Analytics, which sends nothing until this has run.
 */
public class ThirdPartyInitializer {

    public void init(Application application) {
        Analytics.getInstance().init(application);
    }
}
