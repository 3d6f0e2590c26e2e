/*
 * Follows the scan link from page to label screen. WebNavigator.openUrl takes the app's own link
 * and starts the scanner for a result. The test hands back a scanned text through the Robolectric
 * shadow, catches the label screen intent this produces, and starts that screen from the intent to
 * read the text it shows.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.activity.ScanLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.bridge.WebNavigator;

/**
 * The app's scan link (innerModule:7, as pages hand it to the router) opens the
 * scan screen for a result, and a scanned text that is no web address is shown on the label screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeScannerTest {

    @Test
    public void scannedTextIsShownOnTheLabelScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted up front, so the test does not depend on a permission
        // request before the scanner opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanLabelActivity host = Robolectric.buildActivity(ScanLabelActivity.class).setup().get();

        // openUrl returns true for a link it handles itself.
        assertTrue("the link is the app's own", WebNavigator.openUrl(host, "innerModule:7"));
        // The start may be posted to the main thread, so the looper is idled before the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadowHost = shadowOf(host);
        // This reads the next activity started for a result, and null means the scanner was never
        // opened.
        ShadowActivity.IntentForResult scan = shadowHost.getNextStartedActivityForResult();
        assertNotNull("the scan screen is opened", scan);
        assertEquals(JsBridgeScanner.SCAN_ACTION, scan.intent.getAction());

        // Delivers a successful result with the scanned text under SCAN_RESULT, as the scan screen
        // would return it.
        shadowHost.receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(JsBridgeScanner.SCAN_RESULT, "NO.20240517-0031"));
        shadowOf(Looper.getMainLooper()).idle();

        // A text that is not a web address leads to the label screen, with the text under the
        // "result" extra.
        Intent label = shadowHost.getNextStartedActivity();
        assertEquals(ScanLabelActivity.class.getName(), label.getComponent().getClassName());
        assertEquals("NO.20240517-0031", label.getStringExtra("result"));

        // The label screen is started from the captured intent, to check that the extra reaches
        // its text view.
        ActivityController<ScanLabelActivity> shown = Robolectric.buildActivity(ScanLabelActivity.class, label).setup();
        TextView text = shown.get().findViewById(R.id.tv_label);
        assertEquals("NO.20240517-0031", text.getText().toString());
    }
}
