/*
 * Holds every option of one pick as public fields with defaults. PictureSelectionModel fills its
 * own instance through its setters, and forResult makes that instance the static current one.
 * PictureSelector.obtainMultipleResult reads current to decide on cropping and compression.
 */
package com.dravator.luck.picture.lib;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of the running pick (one at a time, as the picker screens are): obtainMultipleResult reads
 * them when the result comes back.
 */
public class PictureSelectionConfig {
    /**
     * These are the values of selectionMode. buildIntent allows several items only for MULTIPLE
     * with a maxSelectNum above 1.
     */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public int mimeType;
    public boolean camera;
    public int selectionMode = MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public boolean previewImage;
    public boolean previewVideo;
    public boolean enablePreviewAudio;
    public boolean isCamera;
    public boolean zoomAnim;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int cropWidth;
    public int cropHeight;
    public boolean circleDimmedLayer;
    public boolean compress;
    public boolean synOrAsy;
    public int overrideWidth;
    public int overrideHeight;
    public boolean isGif;
    public boolean rotateEnabled;
    public boolean scaleEnabled;
    public boolean freeStyleCropEnabled;
    public boolean previewEggs;
    public int minimumCompressSize;
    public int recordVideoSecond;
    public boolean hideBottomControls;
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    /**
     * forResult replaces this reference without copying, so the options of the last opened pick
     * apply to the next result read. The default instance has cropping and compression off.
     */
    public static PictureSelectionConfig current = new PictureSelectionConfig();
}
