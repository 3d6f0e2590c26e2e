/*
 * Two-action popup for one channel. Share sends the channel name and shortcut.shareUrl through the
 * system chooser. Pin asks the launcher for a shortcut whose intent views shortcut.linkUrl inside
 * this package. Both actions close the popup afterwards. The activity, channel and shortcut are
 * fixed at construction.
 */
package com.dravator.basic.main.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.appService.AppConfigBean;
import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Menu under a channel tab that has a configured shortcut: share the channel's link, or pin a
 * home-screen shortcut that opens the channel's link in the app.
 */
public class ShareChannelDialog extends BasePopupWindow {
    public final Activity activity;
    public final ChannelBean channel;
    public final AppConfigBean.Shortcut shortcut;

    public ShareChannelDialog(Activity activity, ChannelBean channel, AppConfigBean.Shortcut shortcut) {
        super(activity);
        this.activity = activity;
        this.channel = channel;
        this.shortcut = shortcut;
        findViewById(R.id.ll_share).setOnClickListener(this::onShareClick);
        findViewById(R.id.ll_short_cut).setOnClickListener(this::onShortcutClick);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_share_channel);
    }

    private void onShareClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, channel.getName());
        // Example: for the name "News" the shared text is "News " followed by shareUrl.
        send.putExtra(Intent.EXTRA_TEXT, channel.getName() + " " + shortcut.shareUrl);
        activity.startActivity(Intent.createChooser(send, channel.getName()));
        dismiss();
    }

    private void onShortcutClick(View v) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.linkUrl));
        // Restricting the intent to this package keeps another app that handles the same URI from
        // opening it.
        open.setPackage(activity.getPackageName());
        // The shortcut id derives from the channel alias, so pinning the same channel again reuses
        // that id rather than creating a second one.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, "channel_" + channel.getAlias())
                .setShortLabel(channel.getName())
                .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_home_add))
                .setIntent(open)
                .build();
        // No callback is passed, so nothing here learns whether the user accepted the pin prompt.
        ShortcutManagerCompat.requestPinShortcut(activity, info, null);
        dismiss();
    }
}
