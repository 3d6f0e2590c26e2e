package adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.strait.SelectedMediaData;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import net.dravator.topics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The media row of the post form: each picked image or video with its delete button, and the add
 * tile (media type 0) that opens the chooser.
 */
public class MediaAdapter extends BaseQuickAdapter<SelectedMediaData, BaseViewHolder> {

    public MediaAdapter() {
        super(R.layout.item_release_media);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SelectedMediaData item) {
        ImageView image = holder.getView(R.id.iv_image);
        holder.setGone(R.id.iv_del, item.isAddBtn());
        holder.setGone(R.id.tv_add, !item.isAddBtn());
        if (item.isAddBtn()) {
            image.setImageDrawable(null);
        } else {
            Glide.with(image).load(item.getPath()).into(image);
        }
    }

    /** The picked media (the add tile left out), for the preview. */
    public ArrayList<LocalMedia> getSelectMediaList() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (SelectedMediaData item : getData()) {
            if (!item.isAddBtn() && item.media != null) list.add(item.media);
        }
        return list;
    }

    /** The picked media, to preselect them when the picker opens again. */
    public List<LocalMedia> getLocalMediaList() {
        return getSelectMediaList();
    }
}
