package com.dravator.luck.picture.lib.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.dravator.luck.picture.lib.PictureSelectionConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the picked media: a local file path for a picked URI, the cut of a picture, and the picker's cache
 * folder.
 */
public final class PictureFileUtils {
    public static final String CACHE_DIR = "picture_selector";

    private PictureFileUtils() {
    }

    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A readable file path for the URI: the path itself for file URIs, otherwise a copy of the content in
     * the picker's cache folder (null when the content can't be read).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        String name = "media_" + Integer.toHexString(uri.toString().hashCode()) + (extension != null ? "." + extension : "");
        File target = new File(cacheDir(context), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return target.getAbsolutePath();
    }

    /**
     * The cut of a picked picture, as the crop screen makes it by default: the centre part of the asked aspect
     * ratio (the whole picture when none was asked), scaled to the asked width and height (kept when none),
     * saved as a JPEG in the picker's cache folder; null when the picture can't be read.
     */
    public static String crop(Context context, Uri uri, PictureSelectionConfig config) {
        Bitmap picture;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            picture = in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            width = Math.min(width, height * config.aspectRatioX / config.aspectRatioY);
            height = Math.min(height, width * config.aspectRatioY / config.aspectRatioX);
        }
        Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            cut = Bitmap.createScaledBitmap(cut, config.cropWidth, config.cropHeight, true);
        }
        File target = new File(cacheDir(context), "cut_" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return target.getAbsolutePath();
    }

    /** Removes the files the picker copied into its cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
