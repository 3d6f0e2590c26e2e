/*
 * Shows wallet sections as a multi-type list in which each AudioPlayerBinder's type field picks a
 * layout. Type 1 uses item_layout_1 with WalletMenuAdapter and type 2 uses item_layout_2 with
 * Item2Adapter. The adapter also holds a FragmentManager and an ItemClickListener, exposed through
 * its getters and setter.
 */
package app.me;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.Item2Adapter;
import com.dravator.basic.me.adapter.WalletMenuAdapter;

import app.listener.ItemClickListener;
import app.news.adapter.BaseMultiItemAdapter;
import app.wallet.AudioPlayerBinder;

public class WalletMultiAdapter extends BaseMultiItemAdapter<AudioPlayerBinder, XYBaseViewHolder> {

    public ItemClickListener clickListener;
    public final FragmentManager fragmentManager;

    public WalletMultiAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        addItemType(1, R.layout.item_layout_1, WalletMenuAdapter.class);
        addItemType(2, R.layout.item_layout_2, Item2Adapter.class);
    }

    @Override
    public int getItemType(AudioPlayerBinder monthBean) {
        // Only types 1 and 2 have a layout registered here.
        return monthBean.type;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public String getItemKey(AudioPlayerBinder audioPlayerBinder) {
        // The key is the binder's hashCode as text, so it follows whatever hashCode
        // AudioPlayerBinder provides.
        return audioPlayerBinder.hashCode() + "";
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
