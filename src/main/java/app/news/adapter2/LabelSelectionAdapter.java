/*
 * Drives a channel-editing grid from one flat list of LabelSelectionItem, where each item's type
 * code picks both its row layout and its section: 1 unselected, 2 selected, 3 title with action
 * button, 4 title without it, 5 always selected, 11 waiting to be added, 14 placeholder header.
 * Taps and drags move channels between sections by changing the type and calling moveItem, which
 * reorders the list, notifies the RecyclerView and marks the sort as edited under cacheKey. Edit
 * mode is toggled by the title button or a long press. Leaving it, or adding a channel, runs
 * saveChannels, which reports the partitioned channels to the ChannelChangeListener.
 */
package app.news.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import app.channel.ChannelUtil;
import listener.ChannelChangeListener;
import listener.DragListener;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道编辑 适配器
 */
public class LabelSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List order is the on-screen order, and section boundaries are found by scanning it for type
     * codes, so sections must stay contiguous.
     */
    public List<LabelSelectionItem> items;
    public ItemClickListener itemClickListener;
    public DragListener dragListener;
    public ChannelChangeListener channelChangeListener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * This holds the most recently created type-3 holder. setEditMode, updateEditButton and
     * onTitleActionClick dereference it, so a type-3 row must have been created before edit mode
     * changes.
     */
    public TitleViewHolder titleHolder;
    public boolean editMode;//是否是编辑模式
    /**
     * Captured from the first parent passed to onCreateViewHolder; setEditMode walks its visible
     * children.
     */
    public RecyclerView recyclerView;
    public String cacheKey;
    /**
     * Time of the last ACTION_DOWN on a selected cell in edit mode. It is reset to 0 on up or
     * cancel.
     */
    public long lastTouchTime;//记录上次事件时间
    public static final long TOUCH_DELAY_MS = 100; // 手势延时阈值（毫秒）
    public static final long ANIMATION_DURATION_MS = 400; // 动画时长
    /**
     * Shared by updateEditButton and TitleViewHolder, so the action button keeps the same rounded
     * outline in every state.
     */
    public static final int CORNER_RADIUS = 130;//圆角
    public static final int STROKE_WIDTH = 4;//边大小

    /**
     * A null list becomes an empty ArrayList so getItemCount works. A list passed in is kept by
     * reference and later mutated by moveItem, so it must support remove and add.
     */
    public LabelSelectionAdapter(List<LabelSelectionItem> items, String cacheKey) {
        this.items = items == null ? new ArrayList<>() : items;
        this.cacheKey = cacheKey;
    }

    /**
     * Replaces the list wholesale and rebinds every row.
     */
    public void setItems(List<LabelSelectionItem> labels) {
        items = labels;
        notifyDataSetChanged();
    }

    /**
     * The view type is the item's own type code, so onCreateViewHolder and onBindViewHolder branch
     * on the same values.
     */
    @Override
    public int getItemViewType(int position) {
        LabelSelectionItem item = items.get(position);
        return item.getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Types 1 and 11 bind the same way, and so do the title types 3, 4 and 14. Title rows cast the
     * action background to GradientDrawable, which relies on TitleViewHolder having installed one,
     * and re-stroke it at width 2 in the theme color.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelSelectionItem item = items.get(position);
        int type = holder.getItemViewType();
        if (type == 1) {
            bindUnselected((UnselectedViewHolder) holder, item);//未选中
        } else if (type == 2) {
            bindSelected((SelectedViewHolder) holder, item);//已选中
        } else if (type == 3 || type == 4) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.getNoteView().setText(item.getTitle());
            GradientDrawable drawable = (GradientDrawable) titleViewHolder.getActionView().getBackground();
            drawable.setStroke(2, AppThemeInstance.getInstance().getPrimaryColorValue());
        } else if (type == 5) {
            bindAlwaysSelected((AlwaysSelectedViewHolder) holder, item);
        } else if (type == 11) {//待添加
            bindUnselected((UnselectedViewHolder) holder, item);//未选中
        } else if (type == 14) {//类型占位符
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.getNoteView().setText(item.getTitle());
            GradientDrawable drawable = (GradientDrawable) titleViewHolder.getActionView().getBackground();
            drawable.setStroke(2, AppThemeInstance.getInstance().getPrimaryColorValue());
        }
    }

    /**
     * Returns null for any type code not listed below.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (recyclerView == null) {
            // Only the first parent is kept; later calls leave recyclerView unchanged.
            recyclerView = (RecyclerView) parent;
        }
        // The context is refreshed on every call, and the bind methods read it for colors and
        // drawables.
        context = parent.getContext();
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        if (viewType == 1) {
            holder = new UnselectedViewHolder(inflater.inflate(R.layout.item_eeds_label_unselected, parent, false));
            // Channel cells are marked not recyclable, while title rows stay recyclable.
            holder.setIsRecyclable(false);
        } else if (viewType == 2) {
            holder = new SelectedViewHolder(inflater.inflate(R.layout.item_eeds_label_selected, parent, false));
            holder.setIsRecyclable(false);
        } else if (viewType == 3) {//带编辑按钮的标题
            // Each type-3 creation replaces titleHolder, so edit-state text always goes to the
            // newest header holder.
            titleHolder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, parent, false));
            titleHolder.getTitleView().setText(context.getString(R.string.news_check_join_channel));
            titleHolder.getActionView().setOnClickListener(this::onTitleActionClick);
            holder = titleHolder;
            holder.setIsRecyclable(true);
        } else if (viewType == 4) {//不带编辑按钮的标题
            holder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, parent, false));
            ((TitleViewHolder) holder).getActionView().setVisibility(View.GONE);
            holder.setIsRecyclable(true);
        } else if (viewType == 5) {
            holder = new AlwaysSelectedViewHolder(inflater.inflate(R.layout.item_eeds_label_always_selected, parent, false));
            ((AlwaysSelectedViewHolder) holder).getNameView().setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            holder.setIsRecyclable(false);
        } else if (viewType == 11) {//待添加频道
            holder = new UnselectedViewHolder(inflater.inflate(R.layout.item_eeds_label_unselected, parent, false));
            //设置不回收
            holder.setIsRecyclable(false);
        } else if (viewType == 14) {//类型占位符
            holder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, parent, false));
            ((TitleViewHolder) holder).getActionView().setVisibility(View.GONE);
            ((TitleViewHolder) holder).getTitleView().setVisibility(View.GONE);
            holder.setIsRecyclable(true);
        }
        return holder;
    }

    /**
     * In both branches the header text is set here as well as inside setEditMode. Going to edit
     * mode, the text is written before setEditMode; leaving it, after.
     */
    private void onTitleActionClick(View view) {
        if (editMode) {//切换到完成
            setEditMode(false);
            titleHolder.getTitleView().setText(R.string.news_check_join_channel);
            titleHolder.getActionView().setText(R.string.news_edit);
        } else {//切换到编辑
            titleHolder.getTitleView().setText(R.string.news_drag_sort);
            titleHolder.getActionView().setText(R.string.news_finish);
            setEditMode(true);
        }
    }

    /**
     * A channel identified by isLocalChannel gets a location icon at the end of its name, tinted
     * to the current text color with 2dp padding. Other channels have their compound drawables
     * cleared, so a rebound holder carries no stale icon. The name is prefixed with "+ ", and only
     * that first character gets the grey span.
     */
    public final void bindUnselected(UnselectedViewHolder holder, LabelSelectionItem item) {
        if (isLocalChannel(item.getLabel())) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, holder.getNameView().getCurrentTextColor()); // 应用文本颜色，确保与文字颜色一致
            }
            holder.getNameView().setCompoundDrawablePadding(ConvertUtils.dp2px(2f));
            holder.getNameView().setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.getNameView().setCompoundDrawables(null, null, null, null);
        }
        SpannableString spannableString = new SpannableString("+ " + item.getLabel().getName());

        // 设置第一个字符 "+" 的颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_cc)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.getNameView().setText(spannableString);
        // Tapping an unselected cell selects it whether or not edit mode is on.
        holder.getNameView().setOnClickListener(v -> onUnselectedItemClick(holder, item, v));
    }

    /**
     * Main-selected channels use the theme color and others use color_tit_22_dd. Any "-img" in the
     * name is removed before display. In edit mode the text becomes "× name" with only the ×
     * coloured grey, marking the cell as removable.
     */
    public final void bindSelected(SelectedViewHolder holder, LabelSelectionItem item) {
        if (isLocalChannel(item.getLabel())) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, holder.getNameView().getCurrentTextColor()); // 应用文本颜色，确保与文字颜色一致
            }
            holder.getNameView().setCompoundDrawablePadding(ConvertUtils.dp2px(2f));
            holder.getNameView().setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.getNameView().setCompoundDrawables(null, null, null, null);
        }
        if (item.getLabel().isMainSelected()) {
            holder.getNameView().setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        } else {
            holder.getNameView().setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }
        if (editMode) {
            String name = item.getLabel().getName().replace("-img", "");
            String prefix = "×";
            SpannableString spannable = new SpannableString(prefix + " " + name);
            // 设置 "×" 颜色 (0~1)
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_cc)),
                    0,  // 起始索引
                    prefix.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.getNameView().setText(spannable);
        } else {
            String name = item.getLabel().getName().replace("-img", "");
            holder.getNameView().setText(name);
        }
        holder.getNameView().setOnClickListener(v -> onSelectedItemClick(holder, item, v));
        // The touch listener returns false, so the click and long-click listeners on the same view
        // still receive their events.
        holder.getNameView().setOnTouchListener((v, event) -> onSelectedTouch(holder, v, event));
        holder.getNameView().setOnLongClickListener(v -> onSelectedLongClick(holder, v));
    }

    /**
     * Always-selected channels get the same local icon handling and "-img" removal as selected
     * ones, with a transparent background and no × prefix. No handler here moves them out of the
     * selected section: a long press only enters edit mode, and a tap opens the channel only
     * outside edit mode.
     */
    public final void bindAlwaysSelected(AlwaysSelectedViewHolder holder, LabelSelectionItem item) {
        if (isLocalChannel(item.getLabel())) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, holder.getNameView().getCurrentTextColor()); // 应用文本颜色，确保与文字颜色一致
            }
            holder.getNameView().setCompoundDrawablePadding(ConvertUtils.dp2px(2f));
            holder.getNameView().setCompoundDrawables(null, null, drawable, null);
        } else {
            holder.getNameView().setCompoundDrawables(null, null, null, null);
        }
        holder.getContentLayout().setBackgroundResource(R.color.transparent);
        String name = item.getLabel().getName();
        if (name.contains("-img")) {
            name = name.replace("-img", "");
        }
        holder.getNameView().setText(name);
        if (item.getLabel().isMainSelected()) {
            holder.getNameView().setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        } else {
            holder.getNameView().setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }
        holder.getNameView().setOnLongClickListener(this::onAlwaysSelectedLongClick);
        holder.getNameView().setOnClickListener(v -> onAlwaysSelectedClick(item, v));
    }

    private boolean onAlwaysSelectedLongClick(View v) {
        if (!editMode) {
            setEditMode(true);
        }
        return true;
    }

    private void onAlwaysSelectedClick(LabelSelectionItem item, View v) {
        if (!editMode) {
            if (itemClickListener != null) {
                itemClickListener.onLabelSelected(item);
            }
        }
    }

    /**
     * Returns whether the call changed anything, so a caller can tell if edit mode was actually
     * left.
     */
    public boolean exitEditMode() {
        if (editMode) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    /**
     * Passing the current mode returns at once, so the save on leaving edit mode runs once per
     * exit. The header is updated first, then channels are saved when leaving. The full rebind is
     * requested before the field changes, but it runs on RecyclerView's next layout pass, after
     * editMode is assigned, so the × prefixes follow the new mode. The loop then gives any visible
     * tv_name with white text a white background while entering edit mode.
     */
    public final void setEditMode(boolean editMode) {
        if (this.editMode == editMode) {
            return;
        }
        updateEditButton(editMode);
        if (editMode) {
            //设置正在编辑的文字
            titleHolder.getTitleView().setText(R.string.news_drag_sort);
        } else {//切换到不可编辑模式
            //设置正在选中的文字
            titleHolder.getTitleView().setText(R.string.news_check_join_channel);

            saveChannels();
        }
        notifyDataSetChanged();
        this.editMode = editMode;
        int itemCount = recyclerView.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            TextView tvTitle = itemView.findViewById(R.id.tv_name);
            if (tvTitle != null) {
                int textColor = tvTitle.getCurrentTextColor();
                int whiteColor = ContextCompat.getColor(context, R.color.white);
                if (textColor == whiteColor && editMode) {
                    tvTitle.setBackgroundResource(R.color.white);
                }
            }
        }
    }

    /**
     * A new rounded drawable is built on each call. While editing, the button reads "finish" with
     * a theme-color fill and white text. Otherwise it reads "edit" with a color_bg_ff_1d1d1e fill
     * and theme-color text. Both states keep the theme-color outline.
     */
    public final void updateEditButton(boolean isEditing) {
        titleHolder.getActionView().setText(isEditing ? R.string.news_finish : R.string.news_edit);
        int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        // 1. 创建圆角描边背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CORNER_RADIUS);
        drawable.setStroke(STROKE_WIDTH, primaryColor);

        if (isEditing) {
            // 2. 完成状态：主题色填充，白色文字
            drawable.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            titleHolder.getActionView().setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // 3. 编辑状态：背景色填充，主题色文字
            drawable.setColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));
            titleHolder.getActionView().setTextColor(primaryColor);
        }
        // 应用背景
        titleHolder.getActionView().setBackground(drawable);
    }

    /**
     * In edit mode a tap removes the channel from the selected section; otherwise it is handed to
     * the click listener as a selection.
     */
    private void onSelectedItemClick(SelectedViewHolder holder, LabelSelectionItem item, View v) {
        if (editMode) {
            //移动到不选中部分
            moveToOtherSection(holder, item);
        } else {
            if (itemClickListener != null) {
                itemClickListener.onLabelSelected(item);
            }
        }
    }

    /**
     * A channel with a study long code goes in front of the first type-11 item and becomes type
     * 11. Any other channel goes in front of the first type-1 item and becomes type 1. If there is
     * no type-1 item and a selected channel code exists, it goes in front of the type-14
     * placeholder instead. With no target found, the position falls back to the list end. The
     * decrement makes up for the removal inside moveItem. For [title, A, B, title, C], moving A
     * from 1 finds C at 4, uses 3, and after removal inserts A just before C.
     */
    public final void moveToOtherSection(SelectedViewHolder holder, LabelSelectionItem item) {
        int pos = holder.getAdapterPosition();
        //查询未选中位置
        int unSelectedPos = -1;
        if (ChannelUtil.hasStudyLongCode(item.getLabel())) {
            //移动到待添加频道前
            int otherTitlePos = findOtherTitleIndex();
            unSelectedPos = otherTitlePos;
            item.setItemType(11);
        } else {
            unSelectedPos = findUnselectedItemIndex();
            item.setItemType(1);

            if (unSelectedPos == -1) {
                if (!TextUtils.isEmpty(ChannelUtil.getSelectedChannelCode())) {
                    // 查找类型占位项位置
                    int placeholderPos = findPlaceholderIndex();
                    unSelectedPos = placeholderPos;
                }
            }
        }
        if (unSelectedPos == -1) {
            //移到最后面
            unSelectedPos = items.size();
        }
        unSelectedPos--;
        moveItem(pos, unSelectedPos);
    }

    /**
     * 取最后一个选中位置
     */
    public final int findLastSelectedIndex() {
        // Scans from the end, and always-selected items count as selected. This gives the end of
        // the selected section.
        for (int i = items.size() - 1; i >= 0; i--) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 2 || item.getItemType() == 5) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找未选中页的位置
     */
    public final int findUnselectedItemIndex() {
        // First type-1 index, or -1 when there are no unselected channels.
        for (int i = 0; i < items.size(); i++) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 1) {
                return i;
            }
        }
        return -1;
    }

    //查询第一个待添加频道的位置
    public final int findOtherTitleIndex() {
        // First type-11 index, or -1 when nothing is waiting to be added.
        for (int i = 0; i < items.size(); i++) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 11) {
                return i;
            }
        }
        return -1;
    }

    // 获取类型占位项位置
    public final int findPlaceholderIndex() {
        // First type-14 placeholder index, or -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 14) {
                return i;
            }
        }
        return -1;
    }

    private void onUnselectedItemClick(UnselectedViewHolder holder, LabelSelectionItem item, View v) {
        selectUnselectedItem(holder, item);
    }

    /**
     * Returning true consumes the long press, so no click follows. Edit mode is switched on before
     * dragging starts.
     */
    private boolean onSelectedLongClick(SelectedViewHolder holder, View v) {
        if (!editMode) {
            setEditMode(true);
        }
        if (dragListener != null) {
            dragListener.onStartDrag(holder);
        }
        return true;
    }

    /**
     * Outside edit mode the event is left to the other listeners. A move more than TOUCH_DELAY_MS
     * after the down starts a drag: a down at 1000 ms and a move at 1150 ms gives 150 > 100, so
     * dragging starts, while a move at 1050 ms does nothing. Each qualifying move calls
     * onStartDrag again.
     */
    private boolean onSelectedTouch(SelectedViewHolder holder, View v, MotionEvent event) {
        if (!editMode) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 记录按压时间
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE: // 按压超过阈值后滑动则开始拖拽
                if (System.currentTimeMillis() - lastTouchTime > TOUCH_DELAY_MS) {
                    if (dragListener != null) {
                        dragListener.onStartDrag(holder);
                    }
                }
                break;
            case MotionEvent.ACTION_UP: // 抬起或取消时重置
            case MotionEvent.ACTION_CANCEL:
                lastTouchTime = 0;
                break;
        }
        return false;
    }

    /**
     * The channel is inserted right after the last selected or always-selected item. For [title,
     * A, B, title, C], tapping C gives 2 + 1 = 3; after C is removed it is inserted at 3, giving
     * [title, A, B, C, title]. With no selected items the index becomes 0 + 1 = 1, just after the
     * first row.
     */
    public final void selectUnselectedItem(UnselectedViewHolder holder, LabelSelectionItem item) {
        int valueStartPos = findLastSelectedIndex();
        if (valueStartPos == -1) {
            valueStartPos = 0;
        }
        valueStartPos++;
        int pos = holder.getAdapterPosition();
        //添加到频道
        item.setItemType(2);
        moveItem(pos, valueStartPos);
        //触发频道管理处理
        saveChannels();
    }

    /**
     * Does nothing without a listener. The channels are grouped by type, and isDefaultSub is set
     * on each bean in place: 1 for selected, 0 for unselected and waiting-to-add. Always-selected
     * beans are passed as they are, and header types 3, 4 and 14 are skipped.
     */
    public final void saveChannels() {
        if (channelChangeListener != null) {
            ArrayList<ChannelBean> actives = new ArrayList<>();
            ArrayList<ChannelBean> inactives = new ArrayList<>();
            ArrayList<ChannelBean> forces = new ArrayList<>();
            ArrayList<ChannelBean> others = new ArrayList<>();
            for (LabelSelectionItem item : items) {
                if (item.getItemType() == 2) {
                    ChannelBean channelBean = item.getLabel();
                    channelBean.setIsDefaultSub(1);
                    actives.add(channelBean);
                } else if (item.getItemType() == 1) {
                    item.getLabel().setIsDefaultSub(0);
                    inactives.add(item.getLabel());
                }else if(item.getItemType() == 11){
                    //待添加频道
                    item.getLabel().setIsDefaultSub(0);
                    others.add(item.getLabel());
                }else if(item.getItemType() == 5){
                    forces.add(item.getLabel());
                }
            }
            channelChangeListener.onChannelsLoaded(actives, inactives,forces,others);
        }
    }

    /**
     * 移动位置
     */
    public final void moveItem(int fromPos, int toPos) {
        if (fromPos < 0 || fromPos >= items.size() || toPos < 0 || toPos > items.size()) {
            return;
        }
        LabelSelectionItem item = items.get(fromPos);
        //移动到新位置
        items.remove(fromPos);
        items.add(toPos, item);
        notifyItemMoved(fromPos, toPos);
        ChannelUtil.setChannelSortEdited(cacheKey);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setChannelChangeListener(ChannelChangeListener channelChangeListener) {
        this.channelChangeListener = channelChangeListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<LabelSelectionItem> getItems() {
        return items;
    }

    /**
     * Channel cell whose width is set on construction to a quarter of the usable screen width.
     */
    public static class UnselectedViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public UnselectedViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Four cells per row: ScreenUtils.getAppScreenWidth() minus ConvertUtils.dp2px(20f), divided by 4 with integer truncation.
            lp.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20f)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public TextView getNameView() {
            return nameView;
        }
    }

    /**
     * Uses the same quarter-width rule as the other channel cells and also exposes the ll_item
     * container, which bindAlwaysSelected clears to transparent.
     */
    public static class AlwaysSelectedViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final FrameLayout contentLayout;

        public AlwaysSelectedViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20f)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
            contentLayout = itemView.findViewById(R.id.ll_item);
        }

        public TextView getNameView() {
            return nameView;
        }

        public FrameLayout getContentLayout() {
            return contentLayout;
        }
    }

    /**
     * Uses the same quarter-width rule as UnselectedViewHolder.
     */
    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public FrameLayout contentLayout;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20f)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
            contentLayout = itemView.findViewById(R.id.ll_item);
        }

        public TextView getNameView() {
            return nameView;
        }
    }

    /**
     * Header row spanning the whole screen width. Its action button starts as "edit" in
     * theme-color text inside a rounded outline. getTitleView returns the tv_note view and
     * getNoteView returns the tv_title view: edit-state prompts go through getTitleView, and
     * onBindViewHolder writes item titles through getNoteView.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView actionView;
        public final TextView noteView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Headers take the full ScreenUtils.getAppScreenWidth() width, against a quarter of the remaining width for
            // channel cells.
            lp.width = ScreenUtils.getAppScreenWidth();
            titleView = itemView.findViewById(R.id.tv_title);
            actionView = itemView.findViewById(R.id.tv_action);
            noteView = itemView.findViewById(R.id.tv_note);
            actionView.setText(R.string.news_edit);
            actionView.setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            // 1. 创建圆角描边背景
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(CORNER_RADIUS);
            drawable.setStroke(STROKE_WIDTH, AppThemeInstance.getInstance().getPrimaryColorValue());
            actionView.setBackground(drawable);
        }

        public TextView getTitleView() {
            return noteView;
        }

        public TextView getActionView() {
            return actionView;
        }

        public TextView getNoteView() {
            return titleView;
        }
    }

    /**
     * Only a non-null channel whose alias equals "local_eerduosi" counts; StringUtils.equals also
     * copes with a null alias.
     */
    public boolean isLocalChannel(ChannelBean channelBean) {
        if (null == channelBean) {
            return false;
        }
        String tyqd = "local_eerduosi";
        if (StringUtils.equals(tyqd, channelBean.getAlias())) {
            return true;
        }
        return false;
    }
}
