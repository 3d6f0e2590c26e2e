/*
 * Adds typed data to CarouselView3. setData copies the items and installs a PageAdapter, which
 * inflates the binder's layout for each page and binds the item at getRealPosition(position). When
 * looping, setData starts in the middle of a repeated range so the user can page both ways.
 * isLooping, shared by setData and the adapter's count, chooses between data.size() pages and
 * data.size() times LOOP_FACTOR pages. getRealCount is overridden to data.size(), so the dots and
 * the autoplay check count items rather than repeated pages. setScale and setItemInterval each
 * rebuild a single page transformer from both settings.
 */
package com.dravator.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

import java.util.ArrayList;
import java.util.List;

import banner.BannerAdapter2;

/**
 * A carousel of data items: each page is the binder's layout filled with one item. With infinite on
 * (and more than one item) it pages round without end; a tap on a page goes to the
 * OnItemClickListener with the item and its index. Side pages can be shrunk (setScale) and spaced
 * (setItemInterval).
 */
public class CarouselView2<T> extends CarouselView3 {
    /**
     * The number of times the items are repeated when looping; for example, 4 items give 4000
     * pages.
     */
    public static final int LOOP_FACTOR = 1000;

    /**
     * Owned by this view: setData copies into it, so later changes to the caller's list are not
     * seen.
     */
    public final List<T> data = new ArrayList<>();
    public BannerAdapter2<T> binder;
    public OnItemClickListener<T> onItemClickListener;
    public float scale = 1f;
    public int itemInterval;

    public CarouselView2(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView2(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Order matters here. data is filled before setPages, because setPages rebuilds the dots from
     * getRealCount, and the start page is set only after the adapter exists. Null items give an
     * empty carousel.
     */
    public void setData(BannerAdapter2<T> binder, List<T> items) {
        this.binder = binder;
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setPages(new PageAdapter());
        if (isLooping()) {
            // Starts in the middle of the repeated range, on a page showing item 0. With 3 items
            // this is 1000 / 2 * 3 = 1500 of 3000 pages, and 1500 % 3 = 0.
            viewPager.setCurrentItem(LOOP_FACTOR / 2 * data.size(), false);
        }
    }

    /** The pages of the items, each bound by the binder (as setData). */
    public void setPages(BannerAdapter2<T> binder, List<T> items) {
        setData(binder, items);
    }

    @Override
    public void setInfinite(boolean infinite) {
        // Compared before super changes the field.
        boolean changed = this.infinite != infinite;
        super.setInfinite(infinite);
        if (changed && binder != null) {
            // A copy is passed because setData clears data before adding the items; passing data
            // itself would leave it empty. Rebuilding switches the page count between repeated and
            // plain.
            setData(binder, new ArrayList<>(data));
        }
    }

    public boolean isLooping() {
        // A single item never loops, so it gets exactly one page.
        return infinite && data.size() > 1;
    }

    @Override
    public int getRealCount() {
        // Counts items rather than adapter pages, so the dots, getRealPosition and schedulePlay in
        // CarouselView3 all work on items.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** Scale of the pages beside the one shown (1: same size). */
    public void setScale(float scale) {
        this.scale = scale;
        applyTransformer();
    }

    /** Gap between pages, in dp. */
    public void setItemInterval(float intervalDp) {
        // Stored in pixels; for example, 8 dp at density 2 gives dp(8) = 16.
        itemInterval = dp(intervalDp);
        applyTransformer();
    }

    public void setCarouselTopMargin(int marginDp) {
        // Relies on the pager's params being MarginLayoutParams, as the FrameLayout.LayoutParams
        // from CarouselView3 are. The params are set back so the new margin gets laid out.
        MarginLayoutParams params = (MarginLayoutParams) viewPager.getLayoutParams();
        params.topMargin = dp(marginDp);
        viewPager.setLayoutParams(params);
    }

    public void setCarouselBottomMargin(int marginDp) {
        MarginLayoutParams params = (MarginLayoutParams) viewPager.getLayoutParams();
        params.bottomMargin = dp(marginDp);
        viewPager.setLayoutParams(params);
    }

    /**
     * Built fresh from both settings, so calling either setter keeps the other's effect. With
     * neither set, an empty transformer replaces any earlier one, including one from
     * setPageTransformers.
     */
    public void applyTransformer() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (itemInterval > 0) {
            // Added only for a positive gap; MarginPageTransformer takes pixels, which
            // itemInterval already holds.
            transformer.addTransformer(new MarginPageTransformer(itemInterval));
        }
        if (scale != 1f) {
            transformer.addTransformer((page, position) -> {
                // The factor is 1 for the centred page and equals scale for pages one or more
                // away, changing linearly in between. For example, scale 0.8 at position 0.5 gives
                // 0.8 + 0.2 * 0.5 = 0.9. Only the height is scaled.
                float factor = scale + (1 - scale) * (1 - Math.min(1f, Math.abs(position)));
                page.setScaleY(factor);
            });
        }
        viewPager.setPageTransformer(transformer);
    }

    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page uses the binder's layout, forced to fill the pager, because ViewPager2
            // requires pages that match its own size.
            View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutRes(), parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Maps a repeated page back to its item; for example, page 1501 with 3 items is item
            // 1.
            int index = getRealPosition(position);
            T item = data.get(index);
            binder.bind(holder.itemView, item);
            // The listener is read at tap time, so a listener set after binding still receives the
            // tap.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, index);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Must agree with the isLooping check in setData, or the start page would fall outside
            // the page range.
            return isLooping() ? data.size() * LOOP_FACTOR : data.size();
        }
    }
}
