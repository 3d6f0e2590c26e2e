/*
 * Shows the shared AudioPlayerControl.playlist in a bottom list, marks the entry at
 * AudioPlayerControl.currentIndex as playing, and restarts playback from a tapped entry before
 * closing. The per-item play flag is the only highlight state: initWidget, onItemClick and
 * onMp3Change each clear every flag, set one, and the adapter renders it as the title's selected
 * state. onMp3Change keeps the highlight in step with AudioControlEvent indices delivered on the
 * main thread while the dialog is open.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.bean.AudioControlEvent;
import com.dravator.basic.common.bean.AudioNewsItem;
import com.dravator.basic.core.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import ui.dialog.AudioPlayerControl;

import base.BaseBottomDialog;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AudioPlayListDialog extends BaseBottomDialog {


    @Override
    public int getLayoutId() {
        return R.layout.dialog_audio_play_list;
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

        adapter = new PlayListAdapter();
        recycler.setAdapter(adapter);
        adapter.setList(AudioPlayerControl.playlist);
        for (AudioNewsItem audioNewsItem : AudioPlayerControl.playlist) {
            audioNewsItem.setPlay(false);
        }
        // currentIndex must be a valid index into playlist, or this get throws
        // IndexOutOfBoundsException.
        AudioPlayerControl.playlist.get(AudioPlayerControl.currentIndex).setPlay(true);
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<AudioNewsItem> audioNewsItems = adapter.getData();
        // The index and play flag are written into the shared audioParam before startPlayback,
        // which receives that same object along with the adapter's list.
        AudioPlayerControl.getInstance().audioParam.index = i;
        AudioPlayerControl.getInstance().audioParam.isPlay = 1;
        AudioPlayerControl.getInstance().startPlayback(audioNewsItems, AudioPlayerControl.getInstance().audioParam, false);
        for (AudioNewsItem audioNewsItem : audioNewsItems) {
            audioNewsItem.setPlay(false);
        }
        audioNewsItems.get(i).setPlay(true);
        adapter.notifyDataSetChanged();

        dismiss();

    }

    /**
     * Splits whole seconds into minutes and seconds with no hour part, so 125 gives "02:05" and
     * 3725 gives "62:05".
     */
    public static String formatDuration(int seconds) {
        int minutes = seconds / 60; // 1分钟 = 60秒
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    public PlayListAdapter adapter;


    public class PlayListAdapter extends BaseQuickAdapter<AudioNewsItem, BaseViewHolderKt> {

        public PlayListAdapter() {
            super(R.layout.item_audio_play);
        }

        @Override
        public void convert(@NonNull BaseViewHolderKt holder, AudioNewsItem audioNewsItem) {

            String audioPlayDuration = audioNewsItem.getPlayDuration();
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvTitle = holder.getView(R.id.tvTitle);

            tvTitle.setText(audioNewsItem.getTitle());

            // An empty or null duration hides the time; otherwise the string must parse as an int,
            // or Integer.parseInt throws NumberFormatException.
            if (TextUtils.isEmpty(audioPlayDuration)) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(formatDuration(Integer.parseInt(audioPlayDuration)));
                tvTime.setVisibility(View.VISIBLE);
            }

            tvTitle.setSelected(audioNewsItem.isPlay());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMp3Change(AudioControlEvent mp3Event) {

        int curIndex = mp3Event.index;
        List<AudioNewsItem> audioNewsItemList = adapter.getData();
        for (int i = 0; i < audioNewsItemList.size(); i++) {
            AudioNewsItem audioNewsItem = audioNewsItemList.get(i);
            audioNewsItem.setPlay(false);
        }
        // The event index is applied to the adapter's list directly, so it must be within the
        // list's size.
        AudioNewsItem audioNewsItem = audioNewsItemList.get(curIndex);
        audioNewsItem.setPlay(true);

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDialogAnimation() {
        return 0;
    }

}
