/*
 * Checks two settings without a backend: the read-aloud speed page stores the chosen grade in
 * SpUtils and a new page shows that grade selected, and the font size dialog stores its choice
 * only on submit and hands the chosen size's label to its callback.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.me.activity.BroadcastSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.me.dialog.FontSizeDialog;
import app.util2.SpUtils;

/** A setting chosen in the settings screens is kept and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MeSettingsTest {

    @Test
    public void chosenReadAloudSpeedIsKept() {
        BroadcastSettingActivity first = Robolectric.buildActivity(BroadcastSettingActivity.class).setup().get();
        RecyclerView list = first.binding.recycler;
        // Without a measure and layout the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The default of 1 differs from the expected 2, so a missed save fails here.
        assertEquals(2, SpUtils.getInt(RuntimeEnvironment.getApplication(), BroadcastSettingActivity.KEY_SPEED_GRADE, 1));

        // A second page must read the stored grade back into its adapter's selection.
        BroadcastSettingActivity again = Robolectric.buildActivity(BroadcastSettingActivity.class).setup().get();
        assertEquals(2, again.adapter.selected);
    }

    @Test
    public void chosenFontSizeIsSavedOnlyOnSubmit() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        // Every label the dialog reports is collected in told.
        FontSizeDialog dialog = new FontSizeDialog(told::add);
        dialog.showDialog(host.getSupportFragmentManager());
        // Idling the main looper lets the dialog build its views before they are looked up.
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.tv_4).performClick();
        // tv_4 picks size 4; the stored value still equals the default 2 until submit.
        assertEquals("a pick alone saves nothing", 2, SpUtils.getInt(host, "KEY_FONT_SIZE", 2));
        View submit = dialog.findViewById(R.id.submit);
        submit.performClick();

        assertEquals(4, SpUtils.getInt(host, "KEY_FONT_SIZE", 2));
        assertEquals(List.of("特大"), told);
        // After submit the dialog is no longer showing.
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
