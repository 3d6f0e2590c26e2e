package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.core.R;

/**
 * A recorded voice message as a bar: its length in seconds, the bar as wide as that share of the
 * longest allowed message; setUp/startPlayLogic play it through the shared player.
 */
public class XYRecordPlayer extends StandardGSYVideoPlayer {

    public TextView durationView;

    public XYRecordPlayer(Context context) {
        super(context);
    }

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_record_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        durationView = findViewById(R.id.tv_record_duration);
    }

    /** Shows seconds (e.g. 12″) and sizes the bar between a third and all of its width at maxSeconds. */
    public void setDuration(int seconds, int maxSeconds) {
        durationView.setText(getContext().getString(R.string.record_seconds, seconds));
        ViewGroup.LayoutParams params = durationView.getLayoutParams();
        int full = getResources().getDisplayMetrics().widthPixels / 2;
        float share = maxSeconds <= 0 ? 1f : Math.min(1f, Math.max(0f, seconds / (float) maxSeconds));
        params.width = (int) (full / 3f + full * 2f / 3f * share);
        durationView.setLayoutParams(params);
    }

    /** The same for the seconds as the server sends them (text; not a number counts as 0). */
    public void setDuration(String seconds, int maxSeconds) {
        int value = 0;
        try {
            value = (int) Math.round(Double.parseDouble(seconds));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        setDuration(value, maxSeconds);
    }
}
