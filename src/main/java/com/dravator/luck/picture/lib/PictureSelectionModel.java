/*
 * Builds the options of one pick with chained setters, each writing a field of its own
 * PictureSelectionConfig and returning this, then turns them into a platform intent. The setters
 * come first, then forResult. forResult publishes the config as PictureSelectionConfig.current
 * before starting the activity, so obtainMultipleResult later sees these options. buildIntent
 * chooses between a capture intent and ACTION_GET_CONTENT.
 */
package com.dravator.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one pick, set one by one; forResult opens the platform's picker (or camera) for them.
 * The crop options are applied to the picked pictures (see obtainMultipleResult); the others the platform picker
 * has no notion of (preview, grid, gif ...) are kept but change nothing.
 */
public class PictureSelectionModel {
    public final PictureSelector selector;
    /**
     * After forResult this same instance is the shared current config, so setters called later
     * still change what obtainMultipleResult reads.
     */
    public final PictureSelectionConfig config = new PictureSelectionConfig();

    /**
     * mimeType is one of the kinds in PictureMimeType; camera selects the capture branch of
     * buildIntent.
     */
    public PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        config.mimeType = mimeType;
        config.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        config.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        config.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        config.enablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        config.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    /**
     * When enableCrop is set, obtainMultipleResult hands the whole config, including this ratio,
     * to PictureFileUtils.crop.
     */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        config.aspectRatioX = x;
        config.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        config.cropWidth = width;
        config.cropHeight = height;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        config.circleDimmedLayer = circle;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        config.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        config.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        config.rotateEnabled = enabled;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        config.scaleEnabled = enabled;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        config.freeStyleCropEnabled = enabled;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        config.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        config.minimumCompressSize = kb;
        return this;
    }

    /**
     * Used only for video capture: buildIntent adds it as EXTRA_DURATION_LIMIT when it is above
     * zero, and leaves the extra out otherwise.
     */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        config.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        config.hideBottomControls = hide;
        return this;
    }

    /**
     * A null list becomes an empty one, so readers of selectionMedias need no null check. A
     * non-null list is stored as given.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        config.selectionMedias = selected != null ? selected : new ArrayList<>();
        return this;
    }

    /** The intent of the platform's picker (or camera) for these options. */
    public Intent buildIntent() {
        // In the camera branch a video kind gets ACTION_VIDEO_CAPTURE. Every other kind, including
        // all and audio, gets ACTION_IMAGE_CAPTURE.
        if (config.camera) {
            Intent intent = new Intent(config.mimeType == PictureMimeType.ofVideo()
                    ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (config.mimeType == PictureMimeType.ofVideo() && config.recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordVideoSecond);
            }
            return intent;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(PictureMimeType.filterOf(config.mimeType));
        if (config.mimeType == PictureMimeType.ofAll()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Example: MULTIPLE with maxSelectNum 9 allows several items, while SINGLE, or MULTIPLE
        // with a max of 1, allows one. The max itself is not put in the intent.
        if (config.selectionMode == PictureSelectionConfig.MULTIPLE && config.maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /** Opens the picker; its result arrives in onActivityResult with this request code. */
    public void forResult(int requestCode) {
        // This must run before the picker starts, because obtainMultipleResult reads current when
        // the result arrives. A second forResult before that result would make the first pick use
        // the options of the second.
        PictureSelectionConfig.current = config;
        selector.startForResult(buildIntent(), requestCode);
    }
}
