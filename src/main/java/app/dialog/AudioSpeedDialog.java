/*
 * Offers five fixed playback rates in a bottom list and highlights the one equal to the value
 * ExoAudioPlayerHelper.INSTANCE.getVolume() returns. On a tap it passes the chosen rate to
 * applyVolume, reports the tapped position to an optional SpeedListener and closes. The selected
 * flag on each SpeedItem is set only once, while the list is built, and the adapter shows it as
 * the label's selected state.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ExoAudioPlayerHelper;

import base.BaseBottomDialog;

import app.listener.SpeedListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AudioSpeedDialog extends BaseBottomDialog {


    @Override
    public int getLayoutId() {
        return R.layout.dialog_audio_play_seed;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        rootView.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        RecyclerView recycler = rootView.findViewById(R.id.recycler);

        adapter = new SpeedAdapter();
        recycler.setAdapter(adapter);
        List<SpeedItem> speedItemList = new ArrayList<>();
        speedItemList.add(new SpeedItem(0.7f, "0.7X", false));
        speedItemList.add(new SpeedItem(1.0f, "1.0X", false));
        speedItemList.add(new SpeedItem(1.2f, "1.2X", false));
        speedItemList.add(new SpeedItem(1.5f, "1.5X", false));
        speedItemList.add(new SpeedItem(2.0f, "2.0X", false));

        float volume = ExoAudioPlayerHelper.INSTANCE.getVolume();
        // Exact float comparison: an item is highlighted only when the stored value equals its
        // speed bit for bit, so a stored 1.2f selects "1.2X", while a value not in the list, such
        // as 1.25f, leaves no item selected.
        for (SpeedItem speedItem : speedItemList) {
            if (speedItem.speed == volume) {
                speedItem.selected = true;
            }
        }

        adapter.replaceData(speedItemList);

        adapter.setOnItemClickListener(this::onSpeedClicked);
    }

    private void onSpeedClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<SpeedItem> adapterList = adapter.getData();
        SpeedItem speedItem = adapterList.get(i);

        ExoAudioPlayerHelper exoAudioPlayerHelper = ExoAudioPlayerHelper.INSTANCE;

        exoAudioPlayerHelper.applyVolume(speedItem.speed);
        if (speedListener != null) {
            // The listener receives the list position as text, not the rate: tapping "1.5X" sends
            // "3".
            speedListener.onResult(i + "");
        }
        dismiss();

    }


    public SpeedListener speedListener;

    /**
     * Must be set before an item is tapped; with no listener the rate is still applied and the
     * dialog still closes.
     */
    public void setOnSpeedSelectedListener(SpeedListener listener) {
        this.speedListener = listener;
    }


    public SpeedAdapter adapter;

    public class SpeedAdapter extends BaseQuickAdapter<SpeedItem, BaseViewHolderKt> {

        public SpeedAdapter() {
            super(R.layout.item_audio_seed);
        }

        @Override
        public void convert(@NonNull BaseViewHolderKt baseViewHolder, SpeedItem speedItem) {
            TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
            tvTitle.setText(speedItem.label);
            tvTitle.setSelected(speedItem.selected);
        }
    }

    /**
     * Holds one option: the rate passed to the player, its display label and whether it starts
     * highlighted.
     */
    public class SpeedItem {
        public float speed;
        public String label;
        public boolean selected;

        public SpeedItem(float speed, String label, boolean selected) {
            this.speed = speed;
            this.label = label;
            this.selected = selected;
        }
    }

    @Override
    public int getDialogAnimation() {
        return 0;
    }
}
