package app.news.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.comment.BaseItemHolder;

/**
 * Multi-type adapter whose row types are registered as (type, layout, holder class). A row's type
 * comes from its item (getItemType(T), or any of the hooks it falls back to); the adapter makes one
 * BaseItemHolder per type and item key (the holder class's constructor takes the adapter) and lets
 * the holder of the type the row's view was made for bind the row.
 */
public abstract class BaseMultiItemAdapter<T, VH extends XYBaseViewHolder> extends MultiTypeBaseAdapter<T, VH> {
    public final SparseIntArray layouts = new SparseIntArray();
    public final SparseArray<Class<? extends BaseItemHolder>> holderClasses = new SparseArray<>();
    public final Map<String, BaseItemHolder> holders = new HashMap<>();

    public BaseMultiItemAdapter(Context context) {
        super(context);
    }

    public BaseMultiItemAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void addItemType(int type, int layoutId, Class<? extends BaseItemHolder> holderClass) {
        layouts.put(type, layoutId);
        holderClasses.put(type, holderClass);
    }

    public void registerItemType(int type, int layoutId, Class<? extends BaseItemHolder> holderClass) {
        addItemType(type, layoutId, holderClass);
    }

    // The row type of an item. Subclasses override one of these hooks; each falls back to the next.
    public int getItemType(T item) {
        return getItemViewType(item);
    }

    public int getItemViewType(T item) {
        return resolveItemType(item);
    }

    public int resolveItemType(T item) {
        return getDefaultItemType(item);
    }

    public int getDefaultItemType(T item) {
        return 0;
    }

    // The key that tells rows of one type apart (null: one holder for the type).
    public String getItemKey(T item) {
        return getStableId(item);
    }

    public String getStableId(T item) {
        return getItemTag(item);
    }

    public String getItemTag(T item) {
        return getItemId(item);
    }

    public String getItemId(T item) {
        return getKey(item);
    }

    public String getKey(T item) {
        return null;
    }

    @Override
    public int getItemType(int position) {
        return getItemType(getItem(position));
    }

    @Override
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convertItem(VH holder, int position, T item) {
        BaseItemHolder itemHolder = getHolder(holder.getItemViewType(), getItemKey(item));
        if (itemHolder != null) {
            itemHolder.bindData(holder, item, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convertItemWithPayloads(VH holder, int position, T item, List<Object> payloads) {
        BaseItemHolder itemHolder = getHolder(holder.getItemViewType(), getItemKey(item));
        if (itemHolder == null) {
            return;
        }
        // A bind without payloads has already gone through convertItem.
        if (payloads != null && !payloads.isEmpty()) {
            itemHolder.bindDataPayloads(holder, item, position, payloads);
        }
    }

    /**
     * The holder of a type and key, made on first use; typed as the caller expects it.
     */
    @SuppressWarnings("unchecked")
    public <H extends BaseItemHolder> H getHolder(int type, String key) {
        String mapKey = type + "|" + key;
        BaseItemHolder holder = holders.get(mapKey);
        if (holder == null) {
            holder = createHolder(type, key);
            if (holder != null) {
                holders.put(mapKey, holder);
            }
        }
        return (H) holder;
    }

    public BaseItemHolder createHolder(int viewType, String id) {
        Class<? extends BaseItemHolder> holderClass = holderClasses.get(viewType);
        if (holderClass == null) {
            return null;
        }
        for (Constructor<?> constructor : holderClass.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isAssignableFrom(getClass())) {
                try {
                    constructor.setAccessible(true);
                    return (BaseItemHolder) constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot make " + holderClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(holderClass.getName() + " has no constructor taking " + getClass().getName());
    }

    public void insertData(int index, T item) {
        addData(index, item);
    }

    public void appendData(T item) {
        addData(item);
    }

    public void onItemClick(T item) {
        handleItemClick(item);
    }

    /**
     * Hands the item and its position to the item click listener, if one is set.
     */
    @SuppressWarnings("unchecked")
    public void handleItemClick(T item) {
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(getItemPosition(item), item, null);
        }
    }
}
