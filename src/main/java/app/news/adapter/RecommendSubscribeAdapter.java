/*
 * Shows recommended subscription accounts as fixed-width cards, each built from the SubscribeBean
 * inside a news item. Binding fills avatar, name, description and VIP mark and wires two clicks to
 * an outside listener: a card click passes the account, while a follow click that passes the login
 * check also records the pressed button. The caller then reports the follow result through
 * updateFollowState, which writes it into the item and onto that recorded button, so the two calls
 * must come in that order.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import app.channel.FeatureSwitch;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.AppUtils;
import app.util2.CountFormatter;
import app.util2.DensityUtils;
import app.util2.ImageLoader;

import java.util.List;

/**
 * 订阅Adapter(推荐)
 */
public class RecommendSubscribeAdapter extends RecyclerView.Adapter<RecommendSubscribeAdapter.SubscribeViewHolder> {

    /**
     * Backing list; on refresh it becomes the caller's list, so later appends write into that
     * list.
     */
    public List<NewsItemBean> items;
    public Context context;

    public OnSubscribeActionListener listener;
    /**
     * Follow button of the most recent follow click that passed the login check; null until the
     * first one.
     */
    public View lastClickedView;
    /**
     * Used only by the caller through setPosition and getPosition; binding never reads it.
     */
    public int position;
    public SubRecommendPresenter presenter;

    public final WeMediaFont mediaFont;

    public static final int DEFAULT_PAGE_SIZE = 6;

    public RecommendSubscribeAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        mediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
        presenter = new SubRecommendPresenter(AppUtils.getAppContext());
    }

    /**
     * On refresh the caller's list becomes the backing list. Otherwise new items are appended to
     * the current list, which must be mutable. The whole list is re-notified, so the row count
     * follows the new list.
     */
    public void updateItems(boolean refresh, List<NewsItemBean> newItems) {
        if (refresh) {
            items = newItems;
        } else {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getPosition() {
        return position;
    }
    /**
     * Needs a prior follow click, since the button comes from lastClickedView and not from the row
     * at this position; the caller must pass the position of the item that was clicked. State 1
     * means followed.
     */
    public void updateFollowState(int position, int state) {
        items.get(position).getSubscribeBean().setIsSubscribe(state);
        FollowButton button = (FollowButton) lastClickedView;
        button.setFollowed(state == 1);
    }

    @Override
    public void onBindViewHolder(SubscribeViewHolder holder, int position) {
        // Both listeners below capture this bean, so rebinding a recycled holder replaces them
        // with the new item's bean.
        final SubscribeBean subscribeBean = items.get(position).getSubscribeBean();
        final ImageView iv_v = holder.vipIcon;
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onContentClick(subscribeBean);
                }
            }
        });
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the login check rejects, lastClickedView is left as it was and the listener
                // is not called.
                if (RouteNavigator.rejectIfNotLoggedIn()) {
                    return;
                }
                lastClickedView = v;
                if (null != listener) {
                    listener.onFollowClick(subscribeBean, v);
                }
            }

        });

        holder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        // INVISIBLE rather than GONE keeps the button's space, so the user's own card keeps the
        // same layout as the others.
        if (UserManager.getInstance().isCurrentUser(subscribeBean.getId())) {
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(subscribeBean.getName());
        // An empty or null description falls back to the name before formatting.
        String desc = TextUtils.isEmpty(subscribeBean.getDescription()) ? subscribeBean.getName() : subscribeBean.getDescription();
        holder.descText.setText(CountFormatter.format(desc));
        if (subscribeBean.getIsVipAuthentication() == 1) {
            iv_v.setVisibility(View.VISIBLE);
        } else {
            iv_v.setVisibility(View.GONE);
        }

        ImageLoader.load(ImageLoader.MODE_CIRCLE, context, holder.avatar, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // RecyclerView row params extend MarginLayoutParams, so this cast holds; list style 2
        // drops the bottom margin, and any other style uses 12 dp.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.root.getLayoutParams();
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = SizeUtils.dp2px(12);
        }
        holder.root.setLayoutParams(layoutParams);
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the view layout params, which the
        // width write below relies on.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_recommend_type_one, parent, false);
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        // Card width is a fraction of the screen: on 1080 px it is 1080 / 2.7 = 400 px when the
        // feature switch is on, and 1080 / 3.6 = 300 px otherwise.
        int width = (int) (DensityUtils.getScreenWidth(view.getContext()) / (FeatureSwitch.isEnabled() ? 2.7 : 3.6));
        view.getLayoutParams().width = width;
        return new SubscribeViewHolder(view);
    }

    public void setListener(OnSubscribeActionListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public interface OnSubscribeActionListener {
        void onFollowClick(SubscribeBean subscribeBean, View view);

        void onContentClick(SubscribeBean subscribeBean);
    }

    public static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;//头像
        public View root;
        public TextView nameText;//昵称
        public FollowButton followButton;//关注按钮
        public TextView descText; //描述
        public ImageView vipIcon; //vip图标

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            avatar = itemView.findViewById(R.id.img_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descText = itemView.findViewById(R.id.tv_desc);
            vipIcon = itemView.findViewById(R.id.iv_v);
        }

    }


}
