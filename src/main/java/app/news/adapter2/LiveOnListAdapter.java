/*
 * Binds news items that carry a live broadcast into rows. Each row shows an HTML-styled title, the
 * formatted begin time, a cover image, a blurred copy of that cover as background, and a state
 * badge. Items without a live bean are skipped entirely, so a reused row keeps the content it
 * showed before.
 */
package app.news.adapter2;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import image.GlideHelper;
import app.util.TimeFormatter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveOnListAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LiveOnListAdapter() {
        super(R.layout.item_live_on_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean newsItemBean) {
        NewsLiveBean liveBean = newsItemBean.getLiveBean();
        if (liveBean != null) {
            // Html.fromHtml turns markup in the title into styled text instead of showing the
            // tags.
            helper.setText(R.id.tv_title, Html.fromHtml(newsItemBean.getTitle()));
            helper.setText(R.id.tv_time, TimeFormatter.format(liveBean.getBegintime()));
            RCImageView ivBackground = helper.getView(R.id.iv_background);
            RCImageView ivImage = helper.getView(R.id.iv_image);
            // One request is reused: first for the cover, then without placeholders for the background
            GlideHelper.Builder coverRequest = GlideHelper.with(getContext()).load(liveBean.getMCoverImg_s())
                    .placeholder(R.drawable.vc_default_image_16_9)
                    .error(R.drawable.vc_default_image_16_9);
            coverRequest.into(ivImage);
            // Order matters here: blur is added only after the cover's into call has been issued,
            // so the sharp cover and the blurred background come from one builder with different
            // settings.
            coverRequest.placeholder(0)
                    .error(0)
                    .blur(3, 3)
                    .into(ivBackground);
            ImageView ivState = helper.getView(R.id.iv_state);
            int liveState = liveBean.getState();
            // States 1, 2 and 3 pick the notice, living and review badges; any other value sets no
            // image, so a reused row keeps its old badge.
            switch (liveState) {
                case 1:
                    ivState.setImageResource(R.drawable.ic_live_notice);
                    break;
                case 2:
                    ivState.setImageResource(R.drawable.ic_live_living2);
                    break;
                case 3:
                    ivState.setImageResource(R.drawable.ic_live_review);
                    break;
            }
        }
    }
}
