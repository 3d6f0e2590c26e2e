/*
 * Binds a user's posts to rows through BaseQuickAdapter, showing the first picture and the text of
 * each post.
 */
package app.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.appService.UgcDetaBean;

/**
 * Users' posts of a media account page: the first picture and the text of each post.
 */
public class UgcListAdapter extends BaseQuickAdapter<UgcDetaBean, BaseViewHolder> {

    public UgcListAdapter() {
        super(R.layout.item_my_news);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UgcDetaBean item) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // Only the first image of a post is shown, for example the first of three.
        if (item.getImgList() != null && !item.getImgList().isEmpty()) {
            Glide.with(getContext()).load(item.getImgList().get(0)).into(imageView);
        } else {
            // With no images, the pending Glide request and the drawable are cleared so a recycled
            // row does not keep another post's picture.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
        holder.setText(R.id.tv_content, item.getContent());
    }
}
