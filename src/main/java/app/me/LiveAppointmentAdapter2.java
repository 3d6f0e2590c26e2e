/*
 * Binds live-show rows with a title, a formatted start time, and a cover image loaded at full size
 * and again as a tiny background. An operate icon reflects local subscription state, and a state
 * icon reflects the live state. The type fixed at construction decides which operate icons are
 * used. A partial rebind carrying REFRESH_SUBSCRIBE_PAYLOAD redraws only the operate icon, leaving
 * images and text untouched.
 */
package app.me;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import image.GlideHelper;
import storage.LocalDataManager;
import app.util.TimeFormatter;
import app.util2.DensityUtils;

public class LiveAppointmentAdapter2 extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    /**
     * Built once in the constructor and shared by the circle view of every row.
     */
    public GradientDrawable circleBackground;
    /**
     * 1 hides the operate icon, 2 uses subscribe or no-subscribe icons, and any other value uses
     * subscribe-cancel or no-subscribe icons.
     */
    public final int type;
    /**
     * Answers whether an item id is subscribed; updateOperateIcon consults it on every bind.
     */
    public LocalDataManager subscribeHelper;
    /**
     * An Integer payload with this value makes the payload overload of convert update only the
     * operate icon.
     */
    public static final int REFRESH_SUBSCRIBE_PAYLOAD = 666;

    public LiveAppointmentAdapter2(Context context, int type) {
        super(R.layout.item_live_appointment);

        this.type = type;
        this.subscribeHelper = new LocalDataManager(context);

        initCircleBackground(context);

        // Taps on the operate icon go to the child-click listener, so the host handles
        // subscribing.
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        helper.getView(R.id.view_circle).setBackground(circleBackground);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, TimeFormatter.format(item.getStartTime()));

        RCImageView ivBackground = helper.getView(R.id.iv_background);
        RCImageView ivImage = helper.getView(R.id.iv_image);
        // The same request is reused: first for the cover, then shrunk for the background
        GlideHelper.Builder builder = GlideHelper.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivImage);
        // Clearing placeholder and error leaves the background with no default image, and
        // override(3, 3) asks for a 3 by 3 pixel load.
        builder.placeholder(0)
                .error(0)
                .override(3, 3)
                .into(ivBackground);

        updateOperateIcon(helper, item);
        updateLiveState(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveNewBean item, @NonNull List<?> payloads) {
        // The base call runs first; afterwards each payload is checked and any non-matching
        // payload is ignored here.
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // The instanceof check keeps payloads of other types from failing the int cast.
                if (payload instanceof Integer && (int) payload == REFRESH_SUBSCRIBE_PAYLOAD) {
                    updateOperateIcon(helper, item);
                }
            }
        }
    }

    public final void updateOperateIcon(BaseViewHolder helper, LiveNewBean item) {
        ImageView ivOperate = helper.getView(R.id.iv_operate);
        int res;
        // Type 1 only hides the view; the other branches pick a drawable by subscription state and
        // set it.
        if (type == 1) {
            ivOperate.setVisibility(View.GONE);
        } else if (type == 2) {
            res = subscribeHelper.isSubscribed(item.getId())
                    ? R.drawable.ic_live_subscribe
                    : R.drawable.ic_live_no_subscribe;
            ivOperate.setImageResource(res);
        } else {
            res = subscribeHelper.isSubscribed(item.getId())
                    ? R.drawable.ic_live_subscribe_cancel
                    : R.drawable.ic_live_no_subscribe;
            ivOperate.setImageResource(res);
        }
    }

    public final void updateLiveState(BaseViewHolder helper, LiveNewBean item) {
        ImageView ivLiveState = helper.getView(R.id.iv_state);
        // Live state 1 shows the preview icon, 2 shows the living icon, and any other value,
        // including 0, shows the review icon.
        switch (item.getLiveState()) {
            case 1:
                ivLiveState.setImageResource(R.drawable.ic_live_preview);
                break;
            case 2:
                ivLiveState.setImageResource(R.drawable.ic_live_living2);
                break;
            default:
                ivLiveState.setImageResource(R.drawable.ic_live_review);
                break;
        }
    }

    public final void initCircleBackground(Context context) {
        circleBackground = new GradientDrawable();
        // The outline is 1.5 dp converted to pixels in the theme's primary color, drawn around a
        // white oval.
        circleBackground.setStroke((int) DensityUtils.dpToPx(1.5f), AppThemeInstance.getInstance().getPrimaryColorValue());
        circleBackground.setColor(ContextCompat.getColor(context, R.color.white));
        circleBackground.setShape(GradientDrawable.OVAL);
    }
}
