package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.activity.ScanLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The application's lifecycle tracker tells the analytics manager when the user
 * comes back after a long stay in the background, which ends the tracked session.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSessionTest {

    @Test
    public void sessionEndsAfterMoreThanHalfAMinuteInTheBackground() {
        ForegroundTracker tracker = ((CoreApplication) RuntimeEnvironment.getApplication()).lifecycleCallbacks;
        ActivityController<ScanLabelActivity> screen = Robolectric.buildActivity(ScanLabelActivity.class).setup();
        String session = AnalyticsManager.getInstance().getSessionId();

        screen.pause().stop();
        screen.restart().resume();
        assertEquals("a short stay keeps the session", session, AnalyticsManager.getInstance().getSessionId());

        screen.pause().stop();
        // The app went to the background 31 seconds ago.
        tracker.backgroundSinceMillis -= 31_000;
        screen.restart().resume();
        assertNotEquals(session, AnalyticsManager.getInstance().getSessionId());
    }
}
