/*
 * Binds news items into the live-on row. The small cover loads into a foreground view and,
 * blurred, into a background view from one GlideHelper builder, followed by the title and the live
 * start time.
 */
package app.news.adapter2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.util.TimeFormatter;
import image.GlideHelper;
import app.recycler.BaseItemAdapter;
import app.recycler.ItemViewHolder;

public class LiveOnNewsAdapter extends BaseItemAdapter<NewsItemBean> {


    public LiveOnNewsAdapter(List<NewsItemBean> data) {
        super(R.layout.lj_item_live_on, data);
    }

    @Override
    public void convert(@NonNull ItemViewHolder helper,
                           NewsItemBean item) {

        RCImageView mIvImg = helper.itemView.findViewById(R.id.iv_img);
        RCImageView mIvBackground = helper.itemView.findViewById(R.id.iv_background);

        GlideHelper.Builder builder = GlideHelper.with(helper.itemView.getContext())
                .load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        // Issued before placeholder and error are set to 0, so this request carries the 16:9
        // default image.
        builder.into(mIvImg);

        // the background reuses the same request, blurred and without placeholders
        builder.placeholder(0)
                .error(0)
                .blur(3, 3).into(mIvBackground);



        TextView mTvTitle = helper.itemView.findViewById(R.id.tv_live_title);
        mTvTitle.setText(item.getTitle());


        TextView mTvTime = helper.itemView.findViewById(R.id.tv_live_time);

        NewsLiveBean liveBean = item.getLiveBean();
        // The start time is written only when the item carries a live bean; otherwise this method
        // leaves tv_live_time as the view already shows it.
        if(null != liveBean){

            mTvTime.setText(TimeFormatter.formatLiveTime(liveBean.getBegintime()));

        }


    }


}
