/*
 * Builds share posters in two sizes: type 1 uses the big layout and the share poster image, and
 * type 2 uses the small layout and the cover image. Each poster also shows the share title, an app
 * slogan read from stored settings, the publish date split into year, month and day, and a QR
 * code. Taps on the background view arrive as child clicks.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;

import java.util.Calendar;
import java.util.Date;

import app.channel.DateFormatter;
import json.JsonParser;
import app.util2.DensityUtil;
import app.util2.QrCodeUtils;
import app.util2.SpUtils;

public class SharePosterAdapter extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    public Context context;

    public SharePosterAdapter(Context context) {
        super();
        addItemType(1, R.layout.bottom_poster_share_big);
        addItemType(2, R.layout.bottom_poster_share_small);
        addChildClickViewIds(R.id.view_background);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SharePosterBean item) {
        ShareInfo shareInfo = item.getShareInfo();
        // An item without share info binds nothing.
        if (shareInfo == null) {
            return;
        }
        ImageView posterView = holder.getView(R.id.poster_img);
        if (item.getItemType() == 1) {
            loadImage(posterView, shareInfo.getSharePoster());
        } else {
            loadImage(posterView, shareInfo.getCoverImg());
        }
        // 标题
        holder.setText(R.id.poster_title, shareInfo.getShareTitle());
        TextView tvTimeYear = holder.getView(R.id.tv_poster_time_year);
        TextView tvTimeMonth = holder.getView(R.id.tv_poster_time_month);
        TextView tvTimeDay = holder.getView(R.id.tv_poster_time_day);

        // The slogan comes from JSON stored under "app_mode_last"; if that parses to null, the
        // slogan text is left untouched.
        ExpandInfoResponse expandInfoResponse = JsonParser.fromJson(SpUtils.getString(context, "app_mode_last"), ExpandInfoResponse.class);
        if (expandInfoResponse != null) {
            holder.setText(R.id.tv_slogan, expandInfoResponse.getAppSlogan());
        }

        // The date fields are filled only when a publish time is present, and that time is parsed
        // as yyyy-MM-dd.
        if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
            Date date = DateFormatter.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            int year = instance.get(Calendar.YEAR);
            // Calendar months start at 0, so 1 is added: January reads 0 and shows as "01".
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            tvTimeYear.setText(String.valueOf(year));
            tvTimeMonth.setText(twoDigits(month));
            tvTimeDay.setText(twoDigits(day));
        }
        ImageView qrCodeImageView = holder.getView(R.id.er_img);
        // 二维码
        qrCodeImageView.setImageBitmap(shareInfo.getBitmap() != null ? shareInfo.getBitmap() : QrCodeUtils.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(), DensityUtil.dp2px(45.0F), DensityUtil.dp2px(45.0F), null, null, true));
    }

    /**
     * Pads single digits with a zero: 9 gives "09", and 12 stays "12".
     */
    public final String twoDigits(int i) {
        return i > 9 ? String.valueOf(i) : "0" + i;
    }

    /**
     * Loads the image through Glide as a bitmap, using the context passed at construction.
     */
    public final void loadImage(ImageView imageView, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }
}
