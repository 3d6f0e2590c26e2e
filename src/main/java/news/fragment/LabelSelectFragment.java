/*
 * Builds the channel-management screen as one flat list of typed LabelSelectionItem rows in a
 * wrapping Flexbox layout. The sections are a my-channel header, fixed channels, subscribed
 * channels, an other-channel header, unsubscribed channels, then an optional district header and
 * district channels. onViewCreated builds this order from fragment arguments, and onChannelsLoaded
 * rebuilds it from callback lists. The adapter reports drags, channel changes and clicks back to
 * this fragment. Drag moves reorder the adapter's item list in place and mark the channel sort as
 * edited, and getSelectedChannels later walks that list to turn row types into subscription flags.
 */
package news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import app.channel.ChannelUtil;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter2.LabelSelectionAdapter;

import ui.dialog.LabelItemTouchCallback;

import listener.ChannelChangeListener;
import listener.DragListener;
import listener.ItemClickListener;

@Route(path = "/news/LabelEerDuoSiFragment")
public class LabelSelectFragment extends BaseChannelFragment implements DragListener, ChannelChangeListener, ItemClickListener {

    /**
     * Created in code by onCreateView rather than inflated; onViewCreated attaches the layout
     * manager, adapter and drag helper to it.
     */
    public RecyclerView recyclerView;
    public LabelSelectionAdapter adapter;
    public ItemTouchHelper touchHelper;
    /**
     * Read from the channel_id argument. It is passed to the adapter and used as the key when the
     * sort is marked as edited.
     */
    public String channelId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        recyclerView = new RecyclerView(getContext());
        // Sets 10dp side padding and 8dp top and bottom padding. With clipping turned off, rows
        // can draw into the padding instead of being cut off at its edge.
        recyclerView.setPadding(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(8f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(8f));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the method returns before the layout manager, adapter and touch helper
        // are created, so the list stays empty.
        if (arguments == null) {
            return;
        }

        // Row order matters because getSelectedChannels reads the channels back in this order.
        // Types used are 3 and 4 for the text headers, 5 for fixed, 2 for subscribed, 1 for
        // unsubscribed, 14 for the district header holding the channel code and 11 for district
        // channels.
        ArrayList<LabelSelectionItem> allItems = new ArrayList<>();

        // 添加已选中标签头部
        allItems.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));

        // 添加固定频道
        List<ChannelBean> alwaysChannels = (List<ChannelBean>) arguments.getSerializable("always_selected_labels");
        // Each list argument is an unchecked cast from a Serializable. A missing key gives null,
        // and that section then gets no rows, while headers 3 and 4 are added regardless.
        if (alwaysChannels != null && alwaysChannels.size() > 0) {
            for (ChannelBean channel : alwaysChannels) {
                allItems.add(new LabelSelectionItem(5, channel));
            }
        }

        // 添加已选中频道
        List<ChannelBean> selectedChannels = (List<ChannelBean>) arguments.getSerializable("selected_labels");
        if (selectedChannels != null && selectedChannels.size() > 0) {
            for (ChannelBean channel : selectedChannels) {
                allItems.add(new LabelSelectionItem(2, channel));
            }
        }

        // 添加其他频道头部
        allItems.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));

        // 添加未选中频道
        List<ChannelBean> unselectedChannels = (List<ChannelBean>) arguments.getSerializable("unselected_labels");
        if (unselectedChannels != null && unselectedChannels.size() > 0) {
            for (ChannelBean channel : unselectedChannels) {
                allItems.add(new LabelSelectionItem(1, channel));
            }
        }

        // 添加区县头部
        if (!TextUtils.isEmpty(ChannelUtil.getSelectedChannelCode())) {
            allItems.add(new LabelSelectionItem(14, ChannelUtil.getSelectedChannelCode()));
        }

        // 添加未选中区县频道
        List<ChannelBean> unselectedExpandLocalLabels = (List<ChannelBean>) arguments.getSerializable("unselected_expand_local_labels");
        if (unselectedExpandLocalLabels != null && !unselectedExpandLocalLabels.isEmpty()) {
            for (ChannelBean channel : unselectedExpandLocalLabels) {
                allItems.add(new LabelSelectionItem(11, channel));
            }
        }


        // 配置FlexboxLayout
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), 0, 1);
        recyclerView.setLayoutManager(layoutManager);

        this.channelId = arguments.getString("channel_id");

        // 设置adapter
        adapter = new LabelSelectionAdapter(allItems, channelId);
        recyclerView.setAdapter(adapter);
        adapter.setDragListener(this);
        adapter.setChannelChangeListener(this);
        adapter.setItemClickListener(this);

        // 配置拖拽
        ItemTouchHelper.Callback callback = new LabelItemTouchCallback(this);
        // LabelItemTouchCallback receives this fragment as its listener. The helper has to be
        // attached before onStartDrag can start drags on this RecyclerView.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter, which has this fragment as its drag listener, to start dragging
        // the given row by hand.
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the rows between the two positions. For example,
        // moving from 2 to 5 takes out the row at 2, old rows 3 to 5 slide down to 2 to 4, and the
        // row lands at 5. notifyItemMoved mirrors this in the view.
        List<LabelSelectionItem> items = adapter.getItems();
        LabelSelectionItem item = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, item);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // Each move step flags the sort for channelId as edited.
        ChannelUtil.setChannelSortEdited(channelId);
    }

    /**
     * 重新加载频道数据
     */
    @Override
    public void onChannelsLoaded(List<ChannelBean> local, List<ChannelBean> unselected, List<ChannelBean> alwaysSelected, ArrayList<ChannelBean> selectedExpandLocalLabels) {
        // Rebuilds the rows in the same section order as onViewCreated, using the callback lists
        // instead of arguments; the last list fills the district section as type 11 rows.
        ArrayList<LabelSelectionItem> allItems = new ArrayList<>();

        // 添加已选中标签头部
        allItems.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));

        // 添加固定频道
        if (alwaysSelected != null && alwaysSelected.size() > 0) {
            for (ChannelBean channel : alwaysSelected) {
                allItems.add(new LabelSelectionItem(5, channel));
            }
        }
        // 添加已选中频道
        if (local != null && local.size() > 0) {
            for (ChannelBean channel : local) {
                allItems.add(new LabelSelectionItem(2, channel));
            }
        }


        // 添加其他频道头部
        allItems.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));

        // 添加未选中频道
        if (unselected != null && unselected.size() > 0) {
            for (ChannelBean channel : unselected) {
                allItems.add(new LabelSelectionItem(1, channel));
            }
        }


        // 添加区县头部
        if (!TextUtils.isEmpty(ChannelUtil.getSelectedChannelCode())) {
            allItems.add(new LabelSelectionItem(14, ChannelUtil.getSelectedChannelCode()));
        }

        // 添加未选中区县频道
        if (selectedExpandLocalLabels != null && selectedExpandLocalLabels.size() > 0) {
            for (ChannelBean channel : selectedExpandLocalLabels) {
                allItems.add(new LabelSelectionItem(11, channel));
            }
        }

        // notifyDataSetChanged redraws every row, because the new list may differ from the old one
        // in length and order.
        adapter.setItems(allItems);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLabelSelected(LabelSelectionItem item) {
        ChannelBean channel = item.getLabel();
        // Header items carry no channel and are ignored. Picking a channel hands a
        // ChannelSelectEvent to org.greenrobot.eventbus.EventBus and finishes the hosting activity.
        if (channel != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChannelSelectEvent(channel));
            getActivity().finish();
        }

    }

    @Override
    public boolean isSelectionChanged() {
        // This check also calls exitEditMode on the adapter and returns that call's result.
        return adapter.exitEditMode();
    }

    @Override
    public List<ChannelBean> getSelectedChannels() {
        // Every channel row is returned in the current list order, not only the subscribed ones;
        // header types 3, 4 and 14 are skipped.
        List<ChannelBean> channels = new ArrayList<>();
        List<LabelSelectionItem> allItems = adapter.getItems();
        if (allItems != null) {
            for (LabelSelectionItem item : allItems) {
                int type = item.getItemType();
                // The flags are set on the ChannelBean objects held by the rows, so callers and
                // the adapter see the same mutated beans. For example, rows [3, 5 a, 2 b, 4, 1 c,
                // 11 d] give [a, b with isDefaultSub 1, c with 0, d with 0]; a keeps whatever flag
                // it already had.
                if (type == 2) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(1);
                    channels.add(label);
                } else if (type == 5) {
                    ChannelBean label = item.getLabel();
                    channels.add(label);
                } else if (type == 1 || type == 11) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(0);
                    channels.add(label);
                }
            }
        }
        return channels;
    }

}
