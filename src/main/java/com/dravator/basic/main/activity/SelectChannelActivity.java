/*
 * Turns the shared picker layout into a channel grid. It hides the search field and lists the
 * ChannelBean entries from the extra "channel" in four columns. A tap posts a
 * ChangeChannelNameEvent with the tapped channel's alias on the default EventBus, then closes the
 * screen.
 */
package com.dravator.basic.main.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.adapter.ChannelSelectAdapter;

/**
 * The channel picker of a channel tab's title bar: the tab's channels as a grid; a tap turns the
 * tab to that channel (by its alias) and closes the picker.
 */
@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_select_location;
    }

    @Override
    public void initView2() {
        TextView title = findViewById(R.id.title_tv);
        title.setText("选择频道");
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        findViewById(R.id.et_search).setVisibility(android.view.View.GONE);
        ArrayList<ChannelBean> channels = getIntent().getParcelableArrayListExtra("channel");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // A missing extra gives an empty grid instead of a null list in the adapter.
        ChannelSelectAdapter adapter = new ChannelSelectAdapter(channels == null ? new ArrayList<>() : channels, 1);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The switch itself is left to whoever receives the event. This screen sends nothing
            // back through setResult.
            EventBus.getDefault().post(new ChangeChannelNameEvent(adapter.getItem(position).getAlias()));
            finish();
        });
        recyclerView.setAdapter(adapter);
    }
}
