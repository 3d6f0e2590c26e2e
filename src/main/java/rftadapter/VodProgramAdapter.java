package rftadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader;

/**
 * The grid of radio and TV programmes (RftVodListFragment, RftSearchFragment): cover and name; a tap
 * goes to the item click listener with the programme.
 */
public class VodProgramAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    /** A tap on a programme. */
    public interface ItemClickListener {
        void onItemClick(int position, Object data, View view);
    }

    private final Context context;

    public VodProgramAdapter(Context context) {
        super(R.layout.item_rft_program);
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position, getItem(position), view));
    }

    /** Replaces the programmes on a refresh, otherwise adds the page after them. */
    public void replaceItems(boolean isRefresh, List<ProgramBean> items) {
        if (isRefresh) {
            setList(new ArrayList<>());
        }
        if (items != null) {
            addData(items);
        }
    }

    public List<ProgramBean> getItems() {
        return getData();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProgramBean item) {
        ImageLoader.load(ImageLoader.MODE_ROUND, context, (ImageView) holder.getView(R.id.iv_program_cover), item.getCover());
        holder.setText(R.id.tv_program_name, item.getProgramName());
    }
}
