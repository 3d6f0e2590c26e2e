/*
 * Turns an adapter's picture list into child image views and sizes and places them itself.
 * setAdapter rebuilds the children and the images list together, so the child count, and with it
 * columns(), follows the last adapter given. onMeasure fixes every cell's size, and onLayout then
 * places each child by its index from those measured sizes, so layout relies on measuring having
 * run first.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import app.dialog.NineGridBase;

/**
 * Up to nine pictures in a grid: one picture alone at its own ratio (two thirds of the width), four in
 * two columns, any other number in three. The cells come from the adapter, their pictures from the
 * Loader, and a tap on a cell goes to the adapter's onBindImages with its index.
 */
public class NineGridView extends ViewGroup {

    /**
     * Shows a cell's picture by its URL. Cells already built keep the loader that showed them, so
     * setRounded has to come before setAdapter to affect them.
     */
    public interface Loader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap loadBitmap(String url);
    }

    /**
     * Pictures past this count in the adapter's list are dropped, not shown.
     */
    public static final int MAX_COUNT = 9;

    public NineGridBase adapter;
    public Loader loader = new NineGridImageLoader(false);
    /**
     * Kept in cell order; this same list object, not a copy, is handed to onBindImages on a tap.
     */
    public final List<ImageInfo> images = new ArrayList<>();
    public float singleImageRatio = 1f;
    /**
     * The gap between cells, both across and down: 3dp, so 6px at density 2.
     */
    public int spacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /** Pictures with rounded corners (or not). */
    public void setRounded(boolean rounded) {
        loader = new NineGridImageLoader(rounded);
    }

    /** Width / height of a picture shown alone. */
    public void setSingleImageRatio(float ratio) {
        // A ratio of zero or less falls back to 1 (square), which keeps the division in onMeasure
        // away from zero.
        singleImageRatio = ratio > 0 ? ratio : 1f;
        requestLayout();
    }

    public void setAdapter(NineGridBase adapter) {
        this.adapter = adapter;
        removeAllViews();
        images.clear();
        // A null adapter or a null list leaves images empty, so the loop below never runs and
        // never touches the null adapter. With 12 pictures, only the first 9 are kept.
        List<ImageInfo> list = adapter == null ? null : adapter.getImages();
        if (list != null) {
            images.addAll(list.subList(0, Math.min(MAX_COUNT, list.size())));
        }
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            ImageView imageView = adapter.createImageView(getContext(), false);
            addView(imageView);
            loader.onDisplayImage(getContext(), imageView, images.get(i).getPath());
            // index is fixed per cell, but this.adapter is read at tap time, so the adapter set
            // when the tap happens receives it.
            imageView.setOnClickListener(v -> this.adapter.onBindImages(getContext(), this, index, images));
        }
        requestLayout();
    }

    public int columns() {
        int count = getChildCount();
        // 1 picture gives 1 column, 4 give 2, and 2, 3 or 5 to 9 give 3.
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            // Width 900 gives w 600; with a ratio of 1.5, h is 400.
            int w = width * 2 / 3;
            int h = (int) (w / singleImageRatio);
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 1) {
            int cols = columns();
            // A cell is always a third of the width less two gaps, even with two columns, so four
            // pictures fill two thirds of the width. Width 900 with spacing 6 gives a cell of 296.
            int cell = (width - (3 - 1) * spacing) / 3;
            // The row count rounds up: 5 pictures in 3 columns make 2 rows, so height is 2 * 296 +
            // 6 = 598.
            int rows = (count + cols - 1) / cols;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            height = rows * cell + (rows - 1) * spacing;
        }
        // The width is the spec's size whatever its mode; with no children, only the padding gives
        // height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / cols;
            int col = i % cols;
            // Each step is one measured cell plus spacing, so the columns match the sizes
            // onMeasure gave.
            int left = getPaddingLeft() + col * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
