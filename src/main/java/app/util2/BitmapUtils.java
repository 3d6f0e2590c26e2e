/*
 * Reads the first frame of a video from a content uri or a file path with MediaMetadataRetriever,
 * and gives null when the source can't be read.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * The first frame of a video, as its cover.
 */
public class BitmapUtils {

    public static Bitmap getVideoThumbnail(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A content: uri needs the context to resolve it; any other text is taken as a file
            // path.
            if (path.startsWith("content:")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
