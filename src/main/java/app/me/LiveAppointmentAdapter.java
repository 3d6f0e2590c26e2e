/*
 * Lists live-stream news items with a title, a formatted begin time, a cover image over a blurred
 * copy of itself, a state badge and, outside mode 1, a subscribe icon read from LocalDataManager.
 * The constructor builds one ring drawable shared by all rows and registers iv_operate as a child
 * click view, so taps on it reach the adapter's child click listener. A payload of PAYLOAD_REFRESH
 * rebinds only the subscribe icon, letting a caller refresh subscription state without reloading
 * images.
 */
package app.me;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import storage.LocalDataManager;
import image.GlideHelper;
import app.util.TimeFormatter;
import app.util2.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveAppointmentAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public static final int PAYLOAD_REFRESH = 666;
    /**
     * Fixed for the adapter's life; the value 1 hides the subscribe icon on every row.
     */
    public final int mode;
    public LocalDataManager subscribeHelper;
    /**
     * Created once and set as the background of every row's view_circle: a white oval with a 1.5
     * dp ring in the theme's primary color.
     */
    public GradientDrawable circleDrawable;

    public LiveAppointmentAdapter(Context context, int mode) {
        super(R.layout.item_live_appointment);
        this.mode = mode;
        subscribeHelper = new LocalDataManager(context);
        initCircleDrawable(context);

        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.getView(R.id.view_circle).setBackground(circleDrawable);
        holder.setText(R.id.tv_title, item.getTitle());
        // getLiveBean must be non-null here and in bindStateIcon, since both read from it without
        // a check.
        holder.setText(R.id.tv_time, TimeFormatter.format(item.getLiveBean().getBegintime()));

        RCImageView ivBackgroundImage = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        GlideHelper.Builder builder = GlideHelper.with(getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivImage);
        // The same builder is reused after the first load. The background therefore loads the same
        // URL, without a placeholder or error image and with blur applied.
        builder.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(ivBackgroundImage);

        bindOperateIcon(holder, item);
        bindStateIcon(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only Integer payloads equal to PAYLOAD_REFRESH take effect; all other payloads are
        // ignored.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int intPayload = (int) payload;
                    if (intPayload == PAYLOAD_REFRESH) {
                        bindOperateIcon(holder, item);
                    }
                }
            }
        }
    }

    public final void bindOperateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView ivOperate = holder.getView(R.id.iv_operate);
        if (mode == 1) {
            ivOperate.setVisibility(View.GONE);
        } else {
            // Subscription is looked up by item id on each bind, so the icon follows
            // LocalDataManager's current state.
            boolean isSubscribed = subscribeHelper.isSubscribed(item.getId());
            if (isSubscribed) {
                ivOperate.setImageResource(R.drawable.ic_live_subscribe);
            } else {
                ivOperate.setImageResource(R.drawable.ic_live_no_subscribe);
            }
        }
    }

    public final void bindStateIcon(BaseViewHolder holder, NewsItemBean item) {
        ImageView pivCover = holder.getView(R.id.iv_state);
        int state = item.getLiveBean().getState();
        // States 1 and 2 get their own badges; any other value, including unknown ones, gets the
        // review badge.
        switch (state) {
            case 1:
                pivCover.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                pivCover.setImageResource(R.drawable.ic_live_living2);
                break;
            default:
                pivCover.setImageResource(R.drawable.ic_live_review);
                break;
        }
    }

    public final void initCircleDrawable(Context context) {
        circleDrawable = new GradientDrawable();
        circleDrawable.setStroke((int) DensityUtils.dp2px(1.5f), AppThemeInstance.getInstance().getPrimaryColorValue());
        circleDrawable.setColor(ContextCompat.getColor(context, R.color.white));
        circleDrawable.setShape(GradientDrawable.OVAL);
    }
}
