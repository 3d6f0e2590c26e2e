/*
 * Shows picked media as a grid of thumbnails with an optional trailing add cell. getItemCount
 * appends that cell while fewer than maxSelectNum items are held and an add listener exists;
 * getItemViewType and isAddPosition mark it, and onBindViewHolder draws either the add icon or a
 * thumbnail with delete button, duration label and click handler. The media list is shared by
 * reference through setMedias, and removeMedia changes it in place.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.DateUtils;
import com.dravator.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.ImageGridViewHolder> {

    /**
     * TYPE_CAMERA marks the trailing add cell and TYPE_PICTURE every media cell; both inflate the
     * same layout.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public LayoutInflater inflater;
    public List<LocalMedia> medias = new ArrayList<>();
    /**
     * Once medias holds this many items, getItemCount no longer counts the add cell.
     */
    public int maxSelectNum = 9;
    public Context context;
    public OnAddPicClickListener addPicClickListener;
    public GridItemClickListener itemClickListener;
    /**
     * Zero means no custom icon, so the add cell falls back to ic_common_add_photo.
     */
    public int addIconResId;


    public MediaGridAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = onAddPicClickListener;
    }

    private void dispatchAddPicClick(View view) {
        addPicClickListener.onAddPicClick();
    }

    /**
     * Uses the holder's current adapter position rather than the position it was bound with,
     * because earlier removals shift the cells after it.
     */
    private void removeMedia(ImageGridViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // 这里有时会返回 -1 造成数据下标越界异常
        if (position != RecyclerView.NO_POSITION) {
            medias.remove(position);
            notifyItemRemoved(position);
            // Rebinds every cell from the removed index to the end, so the cell that becomes last
            // can change between picture and add type; e.g. removing one of 9 with a max of 9
            // leaves 8 media plus the add cell.
            notifyItemRangeChanged(position, medias.size());
        }
    }

    private void dispatchItemClick(ImageGridViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        itemClickListener.onItemClick(position, view);
    }

    @Override
    public int getItemCount() {
        // Example: 3 media with a max of 9 gives 4 cells, the fourth being the add cell; 9 media
        // gives 9 cells and no add cell. Without an add listener no add cell is ever counted.
        if (medias.size() < maxSelectNum && addPicClickListener != null) {
            return medias.size() + 1;
        }
        return medias.size();
    }

    /**
     * 如果还能继续添加，最后一个为添加item
     */
    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public final boolean isAddPosition(int position) {
        // True only for the index just past the last media item, and only when getItemCount
        // counted an extra cell; with an empty list and a listener, position 0 is the add cell.
        return position == (medias.size() == 0 ? 0 : medias.size()) && getItemCount() != medias.size();

    }

    @Override
    public void onBindViewHolder(ImageGridViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Both view types share one layout and holders are recycled between them, so each
            // branch sets the delete button's visibility itself; INVISIBLE keeps its space in the
            // add cell.
            holder.imageView.setImageResource(addIconResId == 0 ? R.drawable.ic_common_add_photo : addIconResId);
            holder.imageView.setOnClickListener(this::dispatchAddPicClick);
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(view -> removeMedia(holder, view));
            LocalMedia media = medias.get(position);
            int mType = media.getMimeType();
            String path = "";
            // Picks the display path: a cut but uncompressed item shows its cut path, any
            // compressed item its compressed path, and anything else its original path.
            if (media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                path = media.getCompressPath();
            } else {

                path = media.getPath();
            }
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The label is shown only when PictureMimeType.isPictureType returns 2; audio items
            // turn it on below regardless.
            holder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio items get the audio drawable beside their duration and a fixed placeholder
            // instead of a loaded thumbnail; all others get the video drawable and the chosen path
            // loaded in crop mode.
            if (mType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            if (mType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_library_audio_placeholder);
            } else {
                ImageLoader.load(ImageLoader.MODE_CROP, holder.itemView.getContext(), holder.imageView, path, R.color.color_f6,R.color.color_f6);
            }
            // The item click handler is attached only while a listener is set; the add cell
            // dispatches through addPicClickListener instead.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, view));
            }
        }
    }

    @NonNull
    @Override
    public ImageGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_img, parent, false);

        return new ImageGridViewHolder(view);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView durationView;
        public LinearLayout deleteLayout;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

    public void setAddIconResId(int addIconResId) {
        this.addIconResId = addIconResId;
    }

    /**
     * Keeps the caller's list object itself and issues no change notification.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public void setItemClickListener(GridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The new limit changes getItemCount's add-cell decision from the next count onward; this
     * setter notifies nothing.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public interface GridItemClickListener {
        void onItemClick(int position, View view);
    }
}
