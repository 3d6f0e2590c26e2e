/*
 * Shows the current area name with a switch control and, when the feature switch is on, a
 * two-entry service list. Tapping either the title or the switch control opens an area selection
 * dialog. The dialog is placed using the divider's screen y, which is captured after the first
 * layout. Picking an area makes it current, derives adCode from its alias and forwards it to the
 * registered listener. adCode is then passed along when either service entry is tapped. The dialog
 * only opens after setAreaData has supplied a non-empty list.
 */
package com.dravator.basic.news.widget.header;

import app.unimp.UniManager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import services.ServiceEntry;
import services.ServiceEntryAdapter;

import app.channel.FeatureSwitch;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.bridge.WebNavigator;

public class EerduosiHeader extends FrameLayout {

    public Context context;
    public TextView currentChannelView;
    public TextView selectView;
    public RecyclerView dateRecycler;
    public ServiceEntryAdapter dateAdapter;
    public View dividerView;
    public List<ChannelBean> areaData = new ArrayList<>();
    public ChannelBean currentAreaData;
    /**
     * Receives the divider's on-screen x and y once the runnable posted in initViews has run. Only
     * index 1 (y) is read, by showAreaDialog. Both values stay 0 until then.
     */
    public int[] screenLocation = new int[2];
    public BaseAreaHeader.OnAreaListener listener;
    /**
     * Holds the alias suffix of the current area, set by setCurrentAreaData. It is null before any
     * area is set, or when the alias has no usable suffix.
     */
    public String adCode = null;

    /**
     * Inflation must come before initViews, because initViews looks up children by id and would
     * get null otherwise.
     */
    public EerduosiHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_header_eerduosi, this);
        this.context = context;
        initViews();
    }

    /**
     * The positions follow the insertion order in initViews. Position 0 opens the mini app with
     * adCode as its extra; position 1 opens the web page.
     */
    private void onDateItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            UniManager.getInstance().openAppWithExtra(context, "__UNI__APPID", "", adCode);
        } else if (position == 1) {
            // A query parameter is appended only for a non-null adCode. For example, "x7" yields
            // "&adCode=x7", while null leaves the base address unchanged.
            String extra = adCode == null ? "" : "&adCode=" + adCode;
            String url = "https://activity.portal.example/statics/cloud-venues-h5/index.html#/?lesseeCode=demo" + extra;
            WebNavigator.openUrl(context, url);
        }
    }

    private void onTitleClick(View view) {
        showAreaDialog();
    }

    private void onSelectClick(View view) {
        showAreaDialog();
    }

    public final void initViews() {
        currentChannelView = findViewById(R.id.tv_current_sub_channel);
        selectView = findViewById(R.id.tv_select);
        dateRecycler = findViewById(R.id.rv_date);
        dividerView = findViewById(R.id.view_divider);
        currentChannelView.setOnClickListener(this::onTitleClick);
        selectView.setOnClickListener(this::onSelectClick);
        dateAdapter = new ServiceEntryAdapter();
        dateRecycler.setAdapter(dateAdapter);
        List<ServiceEntry> data = new ArrayList<>();
        // When the switch is off, the list stays empty and the recycler is hidden, so
        // onDateItemClick cannot fire.
        if (FeatureSwitch.isEnabled()) {
            data.add(new ServiceEntry(R.drawable.ic_cloud_recruitment, "云招聘"));
            data.add(new ServiceEntry(R.drawable.ic_cloud_venue, "云场馆"));
            dateRecycler.setVisibility(VISIBLE);
        }else{
            dateRecycler.setVisibility(GONE);
        }
        // Runs in both branches so the adapter holds a list either way, even an empty one.
        dateAdapter.setData(data);
        dateAdapter.setOnItemClickListener(this::onDateItemClick);
        // remember the divider's screen position, the area dialog is placed below it
        dividerView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this read until after layout, when the divider has a real
                // position; reading it in the constructor would give zeros.
                dividerView.getLocationOnScreen(screenLocation);
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    /**
     * Swaps the trailing icon of the select text between the close and change-area drawables.
     * Bounds must be set explicitly, because setCompoundDrawables draws nothing without them.
     */
    public final void updateSelectIcon(boolean isExpand) {
        if (selectView == null) {
            return;
        }
        Drawable drawable = null;
        if (isExpand) {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_close);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_qiqu_change_area);
            selectView.setTextColor(getResources().getColor(R.color.color_center_text_66_dd));
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Stores the caller's list reference as is, so selection flags are later written onto the
     * caller's own objects.
     */
    public void setAreaData(List<ChannelBean> areaData) {
        this.areaData = areaData;
    }

    /**
     * Clears the flag on every item before marking the given one, so at most one item in areaData
     * ends up selected.
     */
    private void setSelectMark(ChannelBean channelBean) {
        if (areaData != null && areaData.size() > 0) {
            for (ChannelBean item : areaData) {
                item.setSelected(false);
            }
        }
        channelBean.setSelected(true);
    }

    /**
     * Unselects only the previous current item, not the whole list. The new area is then marked
     * selected, its alias suffix becomes adCode, and its name is shown in the title view.
     */
    public void setCurrentAreaData(ChannelBean currentAreaData) {
        if (this.currentAreaData != null) {
            this.currentAreaData.setSelected(false);
        }
        this.currentAreaData = currentAreaData;
        currentAreaData.setSelected(true);
        adCode = extractSuffix(this.currentAreaData);
        if (currentChannelView != null && this.currentAreaData != null) {
            currentChannelView.setText(this.currentAreaData.getName());
        }
    }

    // returns the part of the alias after its last "_"
    public String extractSuffix(ChannelBean channelBean) {
        // Examples: "area_x7" gives "x7". "area_" (underscore last) and "area" (no underscore)
        // both give null, as does a null or empty alias.
        String input = channelBean.getAlias();
        if (input == null || input.length() == 0) {
            return null;
        }
        int lastUnderScore = input.lastIndexOf("_");
        if (lastUnderScore != -1 && lastUnderScore != input.length() - 1) {
            try {
                return input.substring(lastUnderScore + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns early without area data. Otherwise it shows the expanded icon, builds the dialog at
     * the stored y, and wires listeners that toggle the select text on show and on dismiss.
     */
    public final void showAreaDialog() {
        if (areaData == null || areaData.size() == 0) {
            return;
        }
        updateSelectIcon(true);
        // y is 0 if the dialog opens before the divider position has been captured.
        int y = screenLocation[1];
        Dialog dialog = new AreaSelectDialog(context, y, areaData).withListener(new BaseAreaHeader.OnAreaListener() {

            @Override
            public void onAreaSelected(ChannelBean channelBean) {
                // The header updates its own state first, so the outer listener receives the newly
                // current area.
                setCurrentAreaData(channelBean);
                if (getListener() != null) {
                    getListener().onAreaSelected(currentAreaData);
                }
            }

            @Override
            public void onDismiss() {
                updateSelectIcon(false);
            }
        });
        // The select text is toggled between the collapse and switch labels by the dialog's own
        // show and dismiss events, apart from the icon change made through the area listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                selectView.setText("收起");
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectView.setText("切换");
            }
        });
        dialog.show();

    }

    public BaseAreaHeader.OnAreaListener getListener() {
        return listener;
    }

    public void setListener(BaseAreaHeader.OnAreaListener listener) {
        this.listener = listener;
    }

    public List<ChannelBean> getAreaData() {
        return areaData;
    }

    public ChannelBean getCurrentAreaData() {
        return currentAreaData;
    }
}
