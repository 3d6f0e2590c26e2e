/*
 * Speed chooser. The saved grade marks one row, and a tap stores the tapped row's position as the
 * new grade and redraws the list. Reading later uses that stored grade.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBroadcastSettingBinding;

import java.util.Arrays;

import app.util2.SpUtils;

/**
 * 播报设置: the speed of the news read-aloud. The chosen grade indexes broadcast_voice_list, whose
 * value the speech engine is given when reading starts (SpeechManager.applySpeed); 1 is the default.
 */
@Route(path = "/me/BroadcastSettingActivity")
public class BroadcastSettingActivity extends BaseTitleActivity<ActivityBroadcastSettingBinding> {

    /**
     * SpUtils key shared with the reader that applies the speed.
     */
    public static final String KEY_SPEED_GRADE = "BROADCAST_VOICE_SPEED_GRADE";

    public SpeedAdapter adapter;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_broadcast_setting));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        adapter = new SpeedAdapter();
        // With nothing stored, the grade defaults to 1, the second row.
        adapter.selected = SpUtils.getInt(this, KEY_SPEED_GRADE, 1);
        // Rows come from broadcast_voice_name_list, and the stored grade is a row index. This
        // array must therefore keep the same order as broadcast_voice_list. Example: tapping the
        // third row stores 2.
        adapter.setList(Arrays.asList(getResources().getStringArray(R.array.broadcast_voice_name_list)));
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
    }

    /**
     * The choice is saved at once; there is no confirm step.
     */
    public void select(int grade) {
        SpUtils.putInt(this, KEY_SPEED_GRADE, grade);
        adapter.selected = grade;
        // The whole list is redrawn so the previous row loses its check mark.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public static class SpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public int selected;

        public SpeedAdapter() {
            super(R.layout.item_broadcast_speed);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            TextView name = holder.getView(R.id.tv_name);
            name.setText(item);
            // A row is checked when its layout position equals selected. A stored grade beyond the
            // list checks no row.
            boolean checked = holder.getLayoutPosition() == selected;
            name.setSelected(checked);
            holder.setVisible(R.id.iv_check, checked);
        }
    }
}
