package app.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.appService.FollowItem;
import com.dravator.basic.me.R;

/**
 * Rows of users and media accounts: avatar, name, fans and the follow button. The type tells the
 * list: 1 search results, 2 follows or fans, 3 recommended accounts; on a follow list of someone
 * else (isSelf not 1) the button still follows or unfollows for the viewer.
 */
public class FollowListAdapter extends BaseQuickAdapter<FollowItem, BaseViewHolder> {

    public static final int TYPE_SEARCH = 1, TYPE_LIST = 2, TYPE_RECOMMEND = 3;

    public final int type;
    public final Integer isSelf;

    public FollowListAdapter(int type, Integer isSelf) {
        super(R.layout.item_follow_user);
        this.type = type;
        this.isSelf = isSelf;
        addChildClickViewIds(R.id.tv_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FollowItem item) {
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_desc, type == TYPE_RECOMMEND || item.getDescription().isEmpty()
                ? getContext().getString(R.string.me_fans_num, item.getFansNum()) : item.getDescription());
        ImageView avatar = holder.getView(R.id.iv_avatar);
        if (!item.getAvatar().isEmpty()) {
            Glide.with(avatar).load(item.getAvatar()).into(avatar);
        } else {
            avatar.setImageResource(R.drawable.ic_me_dot);
        }
        TextView follow = holder.getView(R.id.tv_follow);
        follow.setSelected(item.isFollow());
        if (!item.isFollow()) {
            follow.setText(R.string.me_follow);
        } else {
            follow.setText(item.isEachOther() == 1 ? R.string.me_follow_each_other : R.string.me_followed);
        }
        follow.setVisibility(View.VISIBLE);
    }
}
