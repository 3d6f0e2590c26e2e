package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 72 (share): the share sheet a detail screen opens lists the share targets; a tap on "复制链接"
 * copies the content's address, marked with the site's share id, and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareSheetTest {

    @Test
    public void copyLinkOfTheSheetCopiesTheMarkedAddress() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class)
                .create().get();
        activity.setTheme(R.style.AppTheme);
        ShareInfo info = new ShareInfo();
        info.id = "1024";
        info.shareTitle = "城市新闻";
        info.shareUrl = "https://news.example/a/1024.html";

        ShareDialogHelper helper = ShareDialogHelper.getInstance();
        helper.showShareSheet(activity, info);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sheet is shown", helper.bottomSheetDialog.isShowing());

        RecyclerView list = helper.shareRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        View copy = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.share_name);
            if (label != null && "复制链接".contentEquals(label.getText())) {
                copy = list.getChildAt(i);
            }
        }
        assertTrue("the sheet lists 复制链接", copy != null);
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/a/1024.html?shareAppId=" + AppThemeInstance.getInstance().getSiteId(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse("the sheet closes", helper.bottomSheetDialog.isShowing());
    }
}
