package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's picture picker: picking opens the platform's picker (ACTION_GET_CONTENT, or the camera) from
 * an activity or a fragment, and obtainMultipleResult turns what it returns into LocalMedia items.
 * When cropping was asked for, each picked picture gets its cut (the centre of the asked aspect ratio at the
 * asked size) as its cutPath; when compression was, a local file copy (of the cut, if any) as its compressPath.
 * Previews open the platform's viewer.
 */
public class PictureSelector {
    /** Application context of the last create(), used to read the picked items' types and content. */
    public static Context appContext;

    public final Activity activity;
    public final Fragment fragment;

    public PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context context = activity != null ? activity : fragment.requireContext();
        appContext = context.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void startViewer(String path, String type) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = path.contains("://") ? Uri.parse(path)
                : FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", new java.io.File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /** Shows the picture at position of the list. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias != null && position >= 0 && position < medias.size()) {
            startViewer(medias.get(position).getPath(), "image/*");
        }
    }

    public void externalPictureVideo(String path) {
        startViewer(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        startViewer(path, "audio/*");
    }

    /** The items the picker returned in data (none for a cancelled pick). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionConfig config = PictureSelectionConfig.current;
        for (Uri uri : uris) {
            LocalMedia media = new LocalMedia();
            // A picked file is handed on as its plain path; content stays an address its callers resolve.
            media.setPath(ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            String type = typeOf(uri, data.getType());
            media.setPictureType(type);
            media.setMimeType(PictureMimeType.isPictureType(type));
            if (config.enableCrop && appContext != null && media.getMimeType() == PictureMimeType.ofImage()) {
                media.setCutPath(PictureFileUtils.crop(appContext, uri, config));
                media.setCut(media.getCutPath() != null);
            }
            if (config.compress && appContext != null) {
                // A cut picture is compressed from its cut, as the crop screen hands it on.
                String file = media.isCut() ? media.getCutPath() : PictureFileUtils.getPath(appContext, uri);
                if (file != null) {
                    media.setCompressPath(file);
                    media.setCompressed(true);
                }
            }
            result.add(media);
        }
        return result;
    }

    public static String typeOf(Uri uri, String fallback) {
        String type = null;
        if (appContext != null && "content".equals(uri.getScheme())) {
            type = appContext.getContentResolver().getType(uri);
        }
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        if (type == null) {
            type = fallback;
        }
        if (type == null) {
            type = "image/jpeg";
        }
        return type;
    }
}
