package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ChannelTrack {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean canOpenUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        return new Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * This does not call canOpenUrl. startActivity throws ActivityNotFoundException when nothing
     * handles the URI.
     */
    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * A praise given on a content page, for the distribution channel's attribution service. Nothing
     * is sent.
     */
    public static void onPraise() {
    }
}
