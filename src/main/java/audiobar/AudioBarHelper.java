/*
 * Shows and refreshes one ongoing notification for audio playback. Each of its buttons fires a
 * package-scoped broadcast, and the helper's own receiver turns that broadcast into an
 * AudioBarListener call. The first update registers the receiver and release unregisters it. The
 * notification id and channel stay the same across calls, so every update replaces the same bar.
 */
package audiobar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

/**
 * The playing-audio bar in the notification area: title, play/pause, previous and next when
 * there are such items, and close. Its buttons reach the listener through broadcasts the helper
 * receives itself.
 */
public class AudioBarHelper {
    private static final String CHANNEL_ID = "audio_bar";
    /**
     * The same id is used by notify and cancel, so update replaces the bar and release removes it.
     */
    private static final int NOTIFICATION_ID = 0x4A0D;
    private static final String ACTION_PLAY_PAUSE = "audiobar.PLAY_PAUSE";
    private static final String ACTION_PREVIOUS = "audiobar.PREVIOUS";
    private static final String ACTION_NEXT = "audiobar.NEXT";
    private static final String ACTION_CLOSE = "audiobar.CLOSE";
    private static final String ACTION_OPEN = "audiobar.OPEN";

    private final Context context;
    private final AudioBarListener listener;
    /**
     * Tracks registration so the receiver is registered once and unregistered only when
     * registered; unregistering an unregistered receiver throws.
     */
    private boolean registered;

    /**
     * Runs on the main thread, since it is registered without a handler. An unknown action is
     * ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (ACTION_PLAY_PAUSE.equals(action)) {
                listener.onPlayPause();
            } else if (ACTION_PREVIOUS.equals(action)) {
                listener.previous();
            } else if (ACTION_NEXT.equals(action)) {
                listener.next();
            } else if (ACTION_CLOSE.equals(action)) {
                listener.close();
            } else if (ACTION_OPEN.equals(action)) {
                listener.onOpenApp();
            }
        }
    };

    public AudioBarHelper(Context context, AudioBarListener listener) {
        // The application context outlives any screen, so the receiver and notifications are not
        // tied to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Shows the bar, or brings it up to date. */
    public void update(boolean playing, boolean hasPrevious, boolean hasNext, String title, String coverUrl) {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_PLAY_PAUSE);
            filter.addAction(ACTION_PREVIOUS);
            filter.addAction(ACTION_NEXT);
            filter.addAction(ACTION_CLOSE);
            filter.addAction(ACTION_OPEN);
            // Not exported, so only broadcasts sent from inside the app reach the receiver.
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on. The channel is created once, with low importance so
        // updates make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放", NotificationManager.IMPORTANCE_LOW));
        }
        // While paused the bar is not ongoing, so the user can swipe it away; setOnlyAlertOnce
        // keeps refreshes quiet.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setContentIntent(action(ACTION_OPEN));
        if (hasPrevious) {
            builder.addAction(0, "上一条", action(ACTION_PREVIOUS));
        }
        // Buttons appear in the order previous, play/pause, next, close, so they shift when
        // previous is missing.
        builder.addAction(0, playing ? "暂停" : "播放", action(ACTION_PLAY_PAUSE));
        if (hasNext) {
            builder.addAction(0, "下一条", action(ACTION_NEXT));
        }
        builder.addAction(0, "关闭", action(ACTION_CLOSE));
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    /** Takes the bar away and stops listening. */
    public void release() {
        // Cancelling works even if update never ran; a later update registers the receiver again.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    /**
     * Builds the PendingIntent for one button.
     */
    private PendingIntent action(String action) {
        // Limiting the intent to this package keeps the broadcast inside the app.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // The action's hash is the request code, so each button gets its own PendingIntent and
        // repeated updates reuse it. FLAG_IMMUTABLE is required on recent Android versions.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
