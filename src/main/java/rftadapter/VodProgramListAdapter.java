/*
 * Binds each episode of a programme to a single layout with one view type. The cover is hidden
 * when rtfType is 2 and shown for any other value, including the default 1. The title's selected
 * state follows the episode's isSelect flag, so the layout can mark the episode in play. Callers
 * set the type before the list is bound. Rows bound earlier keep their cover visibility until they
 * are bound again.
 */
package rftadapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import app.news.adapter.MultiTypeBaseAdapter;
import app.util2.ImageLoader;

/**
 * The episodes of one programme (RftProgramVodListFragment): cover and title, the one playing
 * marked. Radio episodes (rtfType 2) show no cover.
 */
public class VodProgramListAdapter extends MultiTypeBaseAdapter<VodProgramBean, XYBaseViewHolder> {

    public int rtfType = 1;
    public boolean fromNewRft;

    public VodProgramListAdapter(Context context) {
        super(context);
    }

    public void setRtfType(int rtfType) {
        this.rtfType = rtfType;
    }

    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rft_vod;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, VodProgramBean item) {
        ImageView cover = holder.getView(R.id.iv_vod_cover);
        // Only the visibility depends on rtfType; the image is loaded into the cover either way.
        cover.setVisibility(rtfType == 2 ? android.view.View.GONE : android.view.View.VISIBLE);
        ImageLoader.load(ImageLoader.MODE_ROUND, context, cover, item.getCoverImg());
        holder.setText(R.id.tv_vod_title, item.getTitle());
        // Selection is reset on every bind, so a recycled row never keeps another episode's mark.
        holder.getView(R.id.tv_vod_title).setSelected(item.isSelect());
    }
}
