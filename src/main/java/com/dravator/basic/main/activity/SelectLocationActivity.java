/*
 * Reads the current area and the local channel from the extras, then lists the channel's areas
 * through ChannelLocationAdapter, filtered as the search text changes. loadAreas fetches the list
 * from the channel's JSON path when one exists; without a path, or when the request fails, it
 * falls back to the channel's sub-channel list. showAreas marks the entry whose id matches the
 * current area. A tap posts a ChangeChannel event with the picked area and closes the screen.
 */
package com.dravator.basic.main.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ChannelLocationAdapter;
import app.api.ChannelApi;
import app.network.HttpManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The area picker of the local channel: the channel's areas (from its channel list), filtered by
 * the typed text, the current area marked. A tap makes the picked area the local channel's area.
 */
@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity {
    /**
     * The area shown now; only its id is read, to mark the matching row.
     */
    public ChannelBean currentChannel;
    public ChannelBean channel;
    public ChannelLocationAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_select_location;
    }

    @Override
    public void initView2() {
        currentChannel = getIntent().getParcelableExtra("current_channel");
        channel = getIntent().getParcelableExtra("channel");
        TextView title = findViewById(R.id.title_tv);
        title.setText("选择地区");
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChannelLocationAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            EventBus.getDefault().post(new ChangeChannel(adapter.getItem(position)));
            finish();
        });
        recyclerView.setAdapter(adapter);
        EditText search = findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters again with the whole current text, not only the changed part.
                adapter.getFilter().filter(s.toString());
            }
        });
        loadAreas();
    }

    @SuppressLint("CheckResult")
    public final void loadAreas() {
        // With no channel, showAreas gets null and the list becomes empty. With a channel but no
        // JSON path, the sub-channel list from the intent is shown directly.
        if (channel == null || TextUtils.isEmpty(channel.getChannelInfoJsonPath())) {
            showAreas(channel == null ? null : channel.getSubChannelList());
            return;
        }
        // The request runs on the io scheduler, and both the result and the error are handled on
        // the main thread, because both paths update the adapter.
        HttpManager.getInstance().createService(ChannelApi.class).getChannelListByJson(channel.getChannelInfoJsonPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showAreas(result.getList()), error -> showAreas(channel.getSubChannelList()));
    }

    /**
     * Builds a new list and sets isSelected on every entry, so a mark left from an earlier call is
     * cleared. For example, with current id 12 and areas 11, 12 and 13, only 12 is marked; with no
     * current channel, none is.
     */
    public final void showAreas(List<ChannelBean> areas) {
        List<ChannelBean> list = new ArrayList<>();
        if (areas != null) {
            for (ChannelBean area : areas) {
                area.isSelected = currentChannel != null && TextUtils.equals(area.getId(), currentChannel.getId());
                list.add(area);
            }
        }
        adapter.setList(list);
    }
}
