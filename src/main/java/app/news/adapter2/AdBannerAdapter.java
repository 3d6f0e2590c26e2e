/*
 * Feeds a banner with ad entries, using a countdown card for type 1 and a plain picture for any
 * other type. getItemViewType reads each entry's type, onCreateHolder inflates the matching
 * layout, and onBindView fills it. Every holder gets the cover image through Glide. A countdown
 * card shows either its three digit fields or, when all three are "0", a title spread over four
 * single-character slots by showCountDown. Each bound item gets a click listener that calls
 * onBannerClick, which reports the click, opens the entry's link and records a tracking event.
 */
package app.news.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BusinessApi;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.news.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.tracking.TrackEvents;

import app.util2.AppUtils;

import app.bridge.WebNavigator;

public class AdBannerAdapter extends BannerAdapter<CountDownRes, RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list reference, the same one handed to the base adapter.
     */
    public final List<CountDownRes> items;

    public AdBannerAdapter(List<CountDownRes> items) {
        super(items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the banner position, which can differ from the list index when the
        // banner loops, to its entry. That entry's type then picks the layout in onCreateHolder.
        CountDownRes countDownRes = getRealData(position);
        return countDownRes.type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 inflates the countdown card; every other type inflates the plain picture.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_countdown, parent, false);
                holder = new CountDownViewHolder(view);
                break;
            case 2:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_normal_pic, parent, false);
                holder = new ImageViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, CountDownRes data, int position, int size) {
        // Tests the holder's own view type rather than data.type, so the cast below matches the
        // holder that onCreateHolder built.
        if (holder.getItemViewType() == 1) {
            // A null entry leaves the countdown card as it was, and only the click listener is
            // attached.
            if (data != null) {
                CountDownViewHolder countDownViewHolder = (CountDownViewHolder) holder;
                // Set visible on every bind so a reused view shows the card whatever state it was
                // left in.
                countDownViewHolder.getRoot().setVisibility(View.VISIBLE);
                // Glide is given the application context, so the load follows the app's lifecycle
                // rather than an activity's.
                Glide.with(AppUtils.getAppContext())
                        .load(data.cover)
                        .into(countDownViewHolder.getBgImage());
                // 设置倒计时
                if ("0".equals(data.countDownList.get(0)) && "0".equals(data.countDownList.get(1)) && "0".equals(data.countDownList.get(2))) {
                    // Reached when all three countdown entries are "0": the digit row is hidden
                    // and the title row shown instead. countDownList must hold at least three
                    // entries, since indexes 0 to 2 are read directly.
                    countDownViewHolder.getTextLayout().setVisibility(View.GONE);
                    countDownViewHolder.getTitleLayout().setVisibility(View.VISIBLE);
                    showCountDown(countDownViewHolder, data.countDownTitle);
                } else {
                    // Any other combination, for example "0", "0", "5", keeps the digit row and
                    // puts each entry in its own field.
                    countDownViewHolder.getDigit1().setText(data.countDownList.get(0));
                    countDownViewHolder.getDigit2().setText(data.countDownList.get(1));
                    countDownViewHolder.getDigit3().setText(data.countDownList.get(2));

                    countDownViewHolder.getTextLayout().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitleLayout().setVisibility(View.GONE);
                }
            }
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            Glide.with(AppUtils.getAppContext())
                    .load(data.cover)
                    .into(imageViewHolder.getBgImage());
        }
        // Replaced on each bind so a click uses this bind's data and position.
        holder.itemView.setOnClickListener((v) -> {
            onBannerClick(data, position, v);
        });
    }

    /**
     * Lays out a title of one to four characters right-aligned in four slots. All slots are hidden
     * first, then the last slots, as many as the title has characters, are shown with one
     * character each. For "ABC", slot 1 stays hidden and slots 2, 3 and 4 show A, B and C. An
     * empty or null title changes nothing, and a title longer than four leaves all four slots
     * hidden.
     */
    public final void showCountDown(CountDownViewHolder countDownViewHolder, String title) {
        if (!TextUtils.isEmpty(title)) {
            int length = title.length();
            countDownViewHolder.getTitle1().setVisibility(View.GONE);
            countDownViewHolder.getTitle2().setVisibility(View.GONE);
            countDownViewHolder.getTitle3().setVisibility(View.GONE);
            countDownViewHolder.getTitle4().setVisibility(View.GONE);
            switch (length) {
                case 4:
                    countDownViewHolder.getTitle1().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitle2().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitle3().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitle4().setVisibility(View.VISIBLE);

                    countDownViewHolder.getTitle1().setText(title.substring(0, 1));
                    countDownViewHolder.getTitle2().setText(title.substring(1, 2));
                    countDownViewHolder.getTitle3().setText(title.substring(2, 3));
                    countDownViewHolder.getTitle4().setText(title.substring(3, 4));
                    break;
                case 3:
                    countDownViewHolder.getTitle2().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitle3().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitle4().setVisibility(View.VISIBLE);

                    countDownViewHolder.getTitle2().setText(title.substring(0, 1));
                    countDownViewHolder.getTitle3().setText(title.substring(1, 2));
                    countDownViewHolder.getTitle4().setText(title.substring(2, 3));
                    break;
                case 2:
                    countDownViewHolder.getTitle3().setVisibility(View.VISIBLE);
                    countDownViewHolder.getTitle4().setVisibility(View.VISIBLE);

                    countDownViewHolder.getTitle3().setText(title.substring(0, 1));
                    countDownViewHolder.getTitle4().setText(title.substring(1, 2));
                    break;
                case 1:
                    countDownViewHolder.getTitle4().setVisibility(View.VISIBLE);

                    countDownViewHolder.getTitle4().setText(title);
                    break;
            }
        }
    }

    /**
     * Uses only its arguments. It reports the click with the entry's requestId, opens linkUrl
     * through WebNavigator with the application context, then sends a tracking event with the
     * position as a string, two fixed labels and the entry's name.
     */
    public static void onBannerClick(CountDownRes data, int position, View v) {
        String clickUrl = data.linkUrl;
        BusinessApi.instance.reportAdClick(data.requestId);
        WebNavigator.open(AppUtils.getAppContext(), "", clickUrl, "", null);
        TrackEvents.trackAdClick(AppUtils.getAppContext(), position + "", "新闻页banner", "首页", data.name);

    }

    /**
     * Holds the countdown card's views, looked up once in the constructor; the getters return
     * these same fields.
     */
    public class CountDownViewHolder extends RecyclerView.ViewHolder {
        public ImageView countDownBg;
        /**
         * digit1 to digit3 show the three countdown entries; title1 to title4 are the
         * single-character slots filled by showCountDown.
         */
        public TextView digit1, digit2, digit3, title1, title2, title3, title4;
        /**
         * countDownTextLayout wraps the digit row and countDownTitleLayout the title row;
         * onBindView shows one and hides the other.
         */
        public View countDownRoot, countDownTextLayout, countDownTitleLayout;

        public CountDownViewHolder(@NonNull View itemView) {
            super(itemView);
            countDownRoot = itemView.findViewById(R.id.rl_count_down);
            countDownTextLayout = itemView.findViewById(R.id.ll_countdown_text);
            countDownTitleLayout = itemView.findViewById(R.id.ll_countdown_title);

            countDownBg = itemView.findViewById(R.id.iv_countdown_bg);
            digit1 = itemView.findViewById(R.id.tv_countdown1);
            digit2 = itemView.findViewById(R.id.tv_countdown2);
            digit3 = itemView.findViewById(R.id.tv_countdown3);
            title1 = itemView.findViewById(R.id.tv_countdown_title1);
            title2 = itemView.findViewById(R.id.tv_countdown_title2);
            title3 = itemView.findViewById(R.id.tv_countdown_title3);
            title4 = itemView.findViewById(R.id.tv_countdown_title4);
        }

        public ImageView getBgImage() {
            return countDownBg;
        }

        public View getRoot() {
            return countDownRoot;
        }

        public View getTextLayout() {
            return countDownTextLayout;
        }

        public View getTitleLayout() {
            return countDownTitleLayout;
        }

        public TextView getDigit1() {
            return digit1;
        }

        public TextView getDigit2() {
            return digit2;
        }

        public TextView getDigit3() {
            return digit3;
        }

        public TextView getTitle1() {
            return title1;
        }

        public TextView getTitle2() {
            return title2;
        }

        public TextView getTitle3() {
            return title3;
        }

        public TextView getTitle4() {
            return title4;
        }
    }

    /**
     * The plain picture layout uses the same image id as the countdown card, so both holders take
     * the cover the same way.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgImage;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_countdown_bg);
        }

        public ImageView getBgImage() {
            return bgImage;
        }
    }

}
