/*
 * Image picker grid for a report form. Picked media appear as rounded thumbnails with a delete
 * button. While fewer than maxSelectNum items are picked, one extra cell after the last item acts
 * as the add button. getItemCount includes that cell, and getItemViewType marks the cell at index
 * medias.size() as the add cell. Deletes remove items from the media list in place, and adding is
 * left to the caller through addPicListener.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.VersionUtils;
import app.util2.ImageLoader;

/**
 * explain：图片选择adapter
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    public LayoutInflater inflater;
    public List<LocalMedia> medias = new ArrayList<>();
    /**
     * Limit on picked media; once the list reaches this size the add cell is no longer counted.
     */
    public int maxSelectNum = 3;
    /**
     * Set once from the platform version; on Android Q and later, originals that were neither cut
     * nor compressed are loaded as a Uri.
     */
    public boolean useUri;

    public interface OnItemClickListener2 {
        void onItemClick(int position, View v);
    }

    public OnItemClickListener2 onItemClickListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public OnAddPicClickListener addPicListener;


    public PictureAdapter(Context context, OnAddPicClickListener addPicListener) {
        inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
        useUri = VersionUtils.isAndroidQ();
    }


    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.item_report_img, parent, false);
        return new PictureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
            // The add cell's click goes to addPicListener, which is called without a null check;
            // the delete icon is INVISIBLE, so it keeps its layout space.
            holder.imageView.setOnClickListener(view -> onAddClick(view));
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> onDeleteClick(holder, view));
            String path;
            LocalMedia media = medias.get(position);
            // A null media or empty path stops here, after the delete button has been set up, so
            // no image is loaded for that cell.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getMimeType();

            // Path priority: cut but not compressed uses the cut path, any compressed media uses
            // the compress path (cut plus compressed also lands there), and everything else uses
            // the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // The size is logged in whole kilobytes through integer division; for example,
                // 153600 bytes logs as 150k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            // Only audio sets the duration view to VISIBLE; for other types only its icon is set,
            // and its visibility stays as the layout or an earlier bind left it.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.live_view_num);
            } else {
                // Only unprocessed originals go through Uri.parse on Q and later; cut or
                // compressed paths are passed as plain strings.
                Object path1 = (useUri && !media.isCut() && !media.isCompressed()) ? Uri.parse(path) : path;
                ImageLoader.loadImage(ImageLoader.MODE_ROUND, holder.itemView.getContext(), holder.imageView, path1, R.color.Cr_99, R.color.Cr_99);
            }

            // The item click is attached only if a listener was set before this bind; the position
            // is read when the cell is tapped.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
            }
        }
    }

    @Override
    public int getItemCount() {
        // With maxSelectNum 3, two media give three cells with the last one as the add cell, and
        // three media give three cells with no add cell.
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }


    private void onAddClick(View v) {
        addPicListener.onAddPicClick();
    }

    private void onDeleteClick(PictureViewHolder holder, View v) {
        int deletePosition = holder.getAdapterPosition();
        // The position is read at tap time, so earlier deletes are accounted for; NO_POSITION, or
        // an index at or past the end of the list such as the add cell, is ignored.
        if (deletePosition != RecyclerView.NO_POSITION && medias.size() > deletePosition) {
            medias.remove(deletePosition);
            notifyItemRemoved(deletePosition);
            // Rebinds the cells from the removed index onward so the shifted cells are redrawn for
            // their new positions.
            notifyItemRangeChanged(deletePosition, medias.size());
        }
    }

    private void onItemClick(PictureViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        onItemClickListener.onItemClick(position, v);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    public final boolean isAddPosition(int position) {
        // Both branches give medias.size(), so the add cell sits just after the last media; when
        // the list is full, no valid position reaches it.
        int index = medias.size() == 0 ? 0 : medias.size();
        return position == index;
    }


    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView durationView;
        public ImageView deleteView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);

        }
    }


    public void setMedias(List<LocalMedia> medias) {
        // Keeps the caller's list, which deletes then change in place; no redraw is triggered
        // here.
        this.medias = medias;
    }


    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setMaxSelectNum(int maxSelectNum) {
        // Takes effect the next time the count is read; nothing is redrawn here.
        this.maxSelectNum = maxSelectNum;
    }
}
