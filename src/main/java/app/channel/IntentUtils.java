/*
 * Small helpers around ACTION_VIEW intents, plus access to the device manufacturer string.
 */
package app.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class IntentUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean canOpenUrl(Context context,String url) {
       Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // True when at least one installed activity can handle viewing this URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            return true;
        }
         return false;
    }

    public static void openUrl(Context context,String url){
        Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // Nothing is resolved here first, so startActivity throws ActivityNotFoundException when
        // no app handles the URI; canOpenUrl checks that case.
        context.startActivity(intent);
    }

}
