/*
 * Binds a media account row that has a follow button. bindData fills the row and wires two taps:
 * the row opens the account's page, and the button calls toggleFollow. toggleFollow sends follow
 * or unfollow according to the item's isSubscribe flag. Only on success does it flip the flag and
 * redraw the button through showFollowState.
 */
package com.dravator.basic.subscribe.holder;

import android.widget.TextView;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;

import app.comment.BaseItemHolder;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.util.RouteNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subscribe.ui.FollowMoreAdapter;

/**
 * A media account to follow: logo, name, description and the follow button, which follows it (or
 * stops) and shows the new state; the row opens the account's home page.
 */
public class FollowMoreItemHolder extends BaseItemHolder<FollowMoreAdapter, XYBaseViewHolder, SubscribeBean> {

    public FollowMoreItemHolder(FollowMoreAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean item, int position) {
        holder.loadImage(R.id.iv_media_logo, item.getLogo());
        holder.setText(R.id.tv_media_name, item.getName());
        holder.setText(R.id.tv_media_desc, item.getDescription());
        TextView follow = holder.getView(R.id.tv_follow);
        // An isSubscribe of 1 means followed; any other value shows the add-follow state.
        showFollowState(follow, item.getIsSubscribe() == 1);
        // Listeners are set again on every bind because the holder's views are reused for other
        // items.
        follow.setOnClickListener(v -> toggleFollow(follow, item));
        holder.itemView.setOnClickListener(v -> RouteNavigator.openMediaById(item.getId()));
    }

    /**
     * Keeps the selected flag and the text in step: selected with the followed text, or unselected
     * with the add-follow text.
     */
    public static void showFollowState(TextView follow, boolean followed) {
        follow.setSelected(followed);
        follow.setText(followed ? R.string.string_followed : R.string.string_add_follow);
    }

    public void toggleFollow(TextView follow, SubscribeBean item) {
        // The state is read at tap time. The success callback uses this captured value, so the
        // flag and the view flip exactly once for each successful call.
        boolean followed = item.getIsSubscribe() == 1;
        SubscribeApi api = HttpManager.getInstance().createService(SubscribeApi.class);
        (followed ? api.unfollow(item.getId()) : api.follow(item.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse3<Object> data) {
                        // Nothing changes on failure, so the button keeps its old state. For
                        // example, an item with isSubscribe 0 sends follow and becomes 1 only when
                        // the call succeeds.
                        item.setIsSubscribe(followed ? 0 : 1);
                        showFollowState(follow, !followed);
                    }
                });
    }
}
